/*
 * Wraps an Android CountDownTimer so that each tick gives subclasses both the time left and a
 * computed percentage; start begins the countdown and onFinish is passed through unchanged.
 */
package com.elmelix.sport.widget;

import android.os.CountDownTimer;

/**
 * Countdown on the main looper whose ticks also carry the elapsed share in percent (0-100).
 */
public abstract class AdvancedCountdownTimer {
    private final CountDownTimer timer;

    public AdvancedCountdownTimer(long millisInFuture, long interval) {
        timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Multiplying by 100 before the integer division keeps whole percents: with 10000
                // ms in all and 7500 left, (2500 * 100) / 10000 = 25.
                AdvancedCountdownTimer.this.onTick(millisUntilFinished,
                        (int) ((millisInFuture - millisUntilFinished) * 100 / millisInFuture));
            }

            @Override
            public void onFinish() {
                AdvancedCountdownTimer.this.onFinish();
            }
        };
    }

    public abstract void onTick(long millisUntilFinished, int percent);

    public abstract void onFinish();

    public void start() {
        timer.start();
    }
}
