package com.elmelix.sport.base;

/**
 * The common head of every reply: status 0 is success, msg tells why otherwise.
 */
public class ResultEntity {
    private int status;
    private String msg;

    public boolean isSuccess() {
        return status == 0;
    }

    public String getError() {
        return msg;
    }

    public String getMsg() {
        return msg;
    }
}
