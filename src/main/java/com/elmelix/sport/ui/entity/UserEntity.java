package com.elmelix.sport.ui.entity;

/**
 * One bar of the body-data chart: a date label and its value.
 */
public class UserEntity {
    private String time;
    private double num;
    private boolean chose;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
