/*
 * Plain holder for the agreement payload, which VipContextActivity parses from JSON through a Gson
 * TypeToken. Gson matches the field names with the JSON keys, so renaming a field changes which
 * key fills it. VipContextActivity reads only the huiyuan field, the membership terms HTML.
 */
package com.elmelix.sport.ui.setting;

import java.util.List;

public class XieyiEntity {

    /**
     * No field has a serialized-name annotation, so each private field name has to match its JSON
     * key exactly.
     */
    private String xid;
    private String name;
    private String miaoshu;
    private String quanxian;
    private String yinsi;
    private String yinsicontext;
    private String yinsilink;
    private String user;
    private String usercontext;
    private String userlink;
    private String ren;
    private String rencontext;
    private String renlink;
    private String sanfang;
    private String geren;
    /**
     * This HTML may contain the "xxxx" placeholder, which VipContextActivity replaces with the app
     * name before rendering.
     */
    private String huiyuan;     //会员条款
    /**
     * Gson builds the element objects from the declared generic type of this field, so the element
     * type must match the JSON array items.
     */
    private List<PrivateEntity> qxcontext;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getQuanxian() {
        return quanxian;
    }

    public void setQuanxian(String quanxian) {
        this.quanxian = quanxian;
    }

    public List<PrivateEntity> getQxcontext() {
        return qxcontext;
    }

    public void setQxcontext(List<PrivateEntity> qxcontext) {
        this.qxcontext = qxcontext;
    }

    public String getYinsi() {
        return yinsi;
    }

    public void setYinsi(String yinsi) {
        this.yinsi = yinsi;
    }

    public String getYinsicontext() {
        return yinsicontext;
    }

    public void setYinsicontext(String yinsicontext) {
        this.yinsicontext = yinsicontext;
    }

    public String getYinsilink() {
        return yinsilink;
    }

    public void setYinsilink(String yinsilink) {
        this.yinsilink = yinsilink;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUsercontext() {
        return usercontext;
    }

    public void setUsercontext(String usercontext) {
        this.usercontext = usercontext;
    }

    public String getUserlink() {
        return userlink;
    }

    public void setUserlink(String userlink) {
        this.userlink = userlink;
    }

    public String getRen() {
        return ren;
    }

    public void setRen(String ren) {
        this.ren = ren;
    }

    public String getRencontext() {
        return rencontext;
    }

    public void setRencontext(String rencontext) {
        this.rencontext = rencontext;
    }

    public String getRenlink() {
        return renlink;
    }

    public void setRenlink(String renlink) {
        this.renlink = renlink;
    }

    public String getSanfang() {
        return sanfang;
    }

    public void setSanfang(String sanfang) {
        this.sanfang = sanfang;
    }

    public String getGeren() {
        return geren;
    }

    public void setGeren(String geren) {
        this.geren = geren;
    }

    public String getHuiyuan() {
        return huiyuan;
    }

    public void setHuiyuan(String huiyuan) {
        this.huiyuan = huiyuan;
    }

}
