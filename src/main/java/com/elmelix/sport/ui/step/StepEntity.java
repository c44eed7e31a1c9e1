/*
 * Holds one bar of the step or calorie chart, with its label, date, step count, distance, calorie
 * value and a selection flag.
 */
package com.elmelix.sport.ui.step;

/**
 * One bar of the step and calorie charts; time is the bar's label.
 */
public class StepEntity {
    private String date;
    private String time;
    private int step;
    private double distance;
    private double calorie;
    private boolean chose;

    /**
     * Label only. All numbers start at zero and chose starts at false.
     */
    public StepEntity(String time) {
        this.time = time;
    }

    /**
     * The overloads differ only in the type of the third argument. An int picks this one, so new
     * StepEntity(d, t, 5) sets step to 5, while 5.0 goes to the calorie constructor.
     */
    public StepEntity(String date, String time, int step) {
        this.date = date;
        this.time = time;
        this.step = step;
    }

    /**
     * Sets calorie only; step and distance stay zero.
     */
    public StepEntity(String date, String time, double calorie) {
        this.date = date;
        this.time = time;
        this.calorie = calorie;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getCalorie() {
        return calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
