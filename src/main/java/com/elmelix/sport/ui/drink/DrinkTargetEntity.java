package com.elmelix.sport.ui.drink;

/**
 * One drink target: a time of day and a text whose first number is the amount in ml.
 */
public class DrinkTargetEntity {
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
