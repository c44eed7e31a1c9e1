/*
 * Holds a user's profile as read from the user info replies: status and message, ids, names, sex,
 * picture, phone, end time and the list of third-party bindings.
 */
package com.elmelix.sport.ui.user;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the user info calls. Serializable because it travels as an Intent extra.
 */
public class UserInfoEntity implements Serializable {
    private int status;
    private String msg;
    private String uid;
    private String gid;
    private String name;
    private String username;
    private int sex;
    private String userpic;
    private String tel;
    private String endtime;
    /**
     * Null when the reply has no open field. Each entry is one third-party binding.
     */
    private List<OpenBean> open;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getUid() {
        return uid;
    }

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public int getSex() {
        return sex;
    }

    public String getUserpic() {
        return userpic;
    }

    public String getTel() {
        return tel;
    }

    public String getEndtime() {
        return endtime;
    }

    public List<OpenBean> getOpen() {
        return open;
    }

    /**
     * One third-party binding: site "weixin" or "huawei".
     */
    public static class OpenBean implements Serializable {
        /**
         * OpenBean also implements Serializable because serializing a UserInfoEntity writes each
         * entry of its open list too, and an entry that is not Serializable would make that fail.
         */
        private String site;
        private String openid;
        private String openname;

        public String getSite() {
            return site;
        }

        public String getOpenid() {
            return openid;
        }

        public String getOpenname() {
            return openname;
        }
    }
}
