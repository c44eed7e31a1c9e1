package com.elmelix.sport.ui.user;

/**
 * Reply of the login, register, update and third-party calls: status 0 is success.
 */
public class LoginEntity {
    private int status;
    private String uid;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public String getMsg() {
        return msg;
    }
}
