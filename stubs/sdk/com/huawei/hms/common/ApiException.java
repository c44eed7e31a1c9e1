// Stand-in for HMS's ApiException: a failed HMS call and its status code.
package com.huawei.hms.common;

public class ApiException extends Exception {
    private static final int HMS_CORE_MISSING = 1;

    private final int statusCode;

    // The failure of a service that has no stand-in here, as on a phone without HMS Core.
    public ApiException() {
        this(HMS_CORE_MISSING, "HMS Core is not installed");
    }

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
