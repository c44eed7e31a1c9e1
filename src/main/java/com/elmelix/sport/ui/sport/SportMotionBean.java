/*
 * Holds one sport record from the server list response, with most of its numeric values kept as
 * strings. coverToSportInfo turns it into the SportInfo shown in the list: it parses the type,
 * step, calorie and distance strings, turns the seconds count into a formatted duration, and
 * copies start time, pace and coordinates unchanged.
 */
package com.elmelix.sport.ui.sport;

import com.elmelix.sport.db.SportInfo;
import com.elmelix.sport.util.DateTimeUtil;

public class SportMotionBean {
    private String yid;  //运动的ID
    private String riqi;  //运动的日期
    private String startime;  //开始时间
    private long miao;  //运动时间，秒为单位
    private String endtime;  //结束时间
    private String leixing;  //运动类型
    private String bushu;  //运动的步数
    private String peisu;  //运动的配速
    private String kaluli;  //运动卡路里
    private String juli;  //运动距离
    private String jingweidu;  //运动经纬度
    private String bufu;

    /**
     * Integer.parseInt and Double.parseDouble throw on null or non-numeric text, so leixing, bushu
     * and kaluli must hold valid numbers; only juli gets a fallback for null.
     */
    public SportInfo coverToSportInfo() {
        SportInfo sportInfo = new SportInfo();
        sportInfo.setStartTime(startime);
        // miao counts seconds and is multiplied by 1000 to give milliseconds, so 90 seconds is
        // passed as 90000.
        sportInfo.setTime(DateTimeUtil.showTimeCount(miao * 1000, false));
        sportInfo.setType(Integer.parseInt(leixing));
        sportInfo.setStep(Integer.parseInt(bushu));
        sportInfo.setCalorie(Double.parseDouble(kaluli));
        // A missing distance becomes "0" and is written back into the field, so getJuli and
        // toString report "0" from then on.
        if (juli == null) {
            juli = "0";
        }
        sportInfo.setDistance(Double.parseDouble(juli));

        // Pace and coordinates pass through as the raw strings received.
        sportInfo.setSpeed(peisu);
        sportInfo.setLatLng(jingweidu);
        return sportInfo;
    }


    /**
     * Prints every field for log output.
     */
    @Override
    public String toString() {
        return "SportMotionBean{" +
                "yid='" + yid + '\'' +
                ", riqi='" + riqi + '\'' +
                ", startime='" + startime + '\'' +
                ", miao='" + miao + '\'' +
                ", endtime='" + endtime + '\'' +
                ", leixing=" + leixing +
                ", bushu='" + bushu + '\'' +
                ", peisu='" + peisu + '\'' +
                ", kaluli='" + kaluli + '\'' +
                ", juli='" + juli + '\'' +
                ", jingweidu='" + jingweidu + '\'' +
                ", bufu='" + bufu + '\'' +
                '}';
    }

    public String getYid() {
        return yid;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    public String getRiqi() {
        return riqi;
    }

    public void setRiqi(String riqi) {
        this.riqi = riqi;
    }

    public String getStartime() {
        return startime;
    }

    public void setStartime(String startime) {
        this.startime = startime;
    }

    public long getMiao() {
        return miao;
    }

    public void setMiao(long miao) {
        this.miao = miao;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getBushu() {
        return bushu;
    }

    public void setBushu(String bushu) {
        this.bushu = bushu;
    }

    public String getPeisu() {
        return peisu;
    }

    public void setPeisu(String peisu) {
        this.peisu = peisu;
    }

    public String getKaluli() {
        return kaluli;
    }

    public void setKaluli(String kaluli) {
        this.kaluli = kaluli;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getJingweidu() {
        return jingweidu;
    }

    public void setJingweidu(String jingweidu) {
        this.jingweidu = jingweidu;
    }

    public String getBufu() {
        return bufu;
    }

    public void setBufu(String bufu) {
        this.bufu = bufu;
    }
}
