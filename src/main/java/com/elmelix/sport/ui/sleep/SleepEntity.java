/*
 * Holds one bar of the sleep chart: its label, end time, duration and selection flag, all but the
 * label set by callers after construction.
 */
package com.elmelix.sport.ui.sleep;

/**
 * One bar of the sleep chart: duration in hours; endTime in ms for the hourly view.
 */
public class SleepEntity {
    private String time;
    private long endTime;
    private double duration;
    /**
     * Starts false; only setChose changes it.
     */
    private boolean chose;

    /**
     * Only the label is set; endTime and duration start at zero.
     */
    public SleepEntity(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
