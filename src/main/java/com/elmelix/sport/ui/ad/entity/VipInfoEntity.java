package com.elmelix.sport.ui.ad.entity;

/**
 * Reply of getVipInfoDetail: the user's plan. dengji 0 is no membership, youxiaoqi 9999 no expiry.
 */
public class VipInfoEntity {
    private int status;
    private String name;
    private int dengji;
    private int youxiaoqi;

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public int getDengji() {
        return dengji;
    }

    public int getYouxiaoqi() {
        return youxiaoqi;
    }
}
