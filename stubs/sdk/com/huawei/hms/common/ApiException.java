// Stand-in for HMS's ApiException: the failure every HMS call gives here, as on a phone without HMS Core.
package com.huawei.hms.common;

public class ApiException extends Exception {
    private static final int HMS_CORE_MISSING = 1;

    public ApiException() {
        super(HMS_CORE_MISSING + ": HMS Core is not installed");
    }

    public int getStatusCode() {
        return HMS_CORE_MISSING;
    }
}
