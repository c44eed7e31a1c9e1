package com.elmelix.sport.ui.drink;

/**
 * One bar of the water chart: water in ml and the number of cups.
 */
public class DrinkEntity {
    private String time;
    private int water;
    private int cup;
    private boolean chose;

    public DrinkEntity(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public int getWater() {
        return water;
    }

    public void setWater(int water) {
        this.water = water;
    }

    public int getCup() {
        return cup;
    }

    public void setCup(int cup) {
        this.cup = cup;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
