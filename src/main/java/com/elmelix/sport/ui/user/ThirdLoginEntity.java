package com.elmelix.sport.ui.user;

/**
 * EventBus event of a third-party sign-in: type 1 is a WeChat success carrying its openid and
 * nickname.
 */
public class ThirdLoginEntity {
    private int type;
    private String openId;
    private String nickname;

    public ThirdLoginEntity(int type, String openId, String nickname) {
        this.type = type;
        this.openId = openId;
        this.nickname = nickname;
    }

    public int getType() {
        return type;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickname() {
        return nickname;
    }
}
