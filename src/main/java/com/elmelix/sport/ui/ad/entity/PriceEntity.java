/*
 * Data holder for one entry of the price response. ADCloseModeActivity gets a list of these
 * through parseData, keeps only the first, and copies its fangan texts into the screen in setData.
 * It also passes the whole object as the "data" extra to CommentUploadActivity. That extra is why
 * this class and its nested FanganBean implement Serializable: every field reachable from the
 * extra has to be serializable for the Intent to carry it. All fields are plain Strings except
 * fangan, and any of them may be null when the source has no value.
 */
package com.elmelix.sport.ui.ad.entity;

import java.io.Serializable;

public class PriceEntity implements Serializable {

    private String sid;
    private String name;
    /**
     * A String here, while VipGroupEntity.VipBean keeps its own jiage as a double, so the two
     * cannot be handled interchangeably.
     */
    private String jiage;
    /**
     * May be null. ADCloseModeActivity.setData checks it and leaves the title, info and comment
     * texts unset when it is missing.
     */
    private FanganBean fangan;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJiage() {
        return jiage;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public FanganBean getFangan() {
        return fangan;
    }

    public void setFangan(FanganBean fangan) {
        this.fangan = fangan;
    }

    /**
     * Nested object that travels inside PriceEntity's Intent extra. It therefore has to stay
     * Serializable, and so does any new field added to it, or putting the parent into the Intent
     * fails.
     */
    public static class FanganBean implements Serializable{

        private String fid;
        private String name;
        /**
         * Shown as the screen title in ADCloseModeActivity.setData.
         */
        private String spbiaoti;
        /**
         * Passed through Html.fromHtml before display, so the value may contain HTML markup, which
         * is rendered rather than shown as text.
         */
        private String spmiaoshu;
        private String tu;
        private String tu2;
        /**
         * Used as the title text of the comment panel.
         */
        private String anniu;
        /**
         * Used as the description text under the comment panel title.
         */
        private String zhushi;
        private String jietumiaoshu;
        private String zhushi1;
        private String zhushi2;
        private String biaoti;

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSpbiaoti() {
            return spbiaoti;
        }

        public void setSpbiaoti(String spbiaoti) {
            this.spbiaoti = spbiaoti;
        }

        public String getSpmiaoshu() {
            return spmiaoshu;
        }

        public void setSpmiaoshu(String spmiaoshu) {
            this.spmiaoshu = spmiaoshu;
        }

        public String getTu() {
            return tu;
        }

        public void setTu(String tu) {
            this.tu = tu;
        }

        public String getTu2() {
            return tu2;
        }

        public void setTu2(String tu2) {
            this.tu2 = tu2;
        }

        public String getAnniu() {
            return anniu;
        }

        public void setAnniu(String anniu) {
            this.anniu = anniu;
        }

        public String getZhushi() {
            return zhushi;
        }

        public void setZhushi(String zhushi) {
            this.zhushi = zhushi;
        }

        public String getJietumiaoshu() {
            return jietumiaoshu;
        }

        public void setJietumiaoshu(String jietumiaoshu) {
            this.jietumiaoshu = jietumiaoshu;
        }

        public String getZhushi1() {
            return zhushi1;
        }

        public void setZhushi1(String zhushi1) {
            this.zhushi1 = zhushi1;
        }

        public String getZhushi2() {
            return zhushi2;
        }

        public void setZhushi2(String zhushi2) {
            this.zhushi2 = zhushi2;
        }

        public String getBiaoti() {
            return biaoti;
        }

        public void setBiaoti(String biaoti) {
            this.biaoti = biaoti;
        }
    }
}
