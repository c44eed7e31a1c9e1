/*
 * Drives a once-a-second clock in a TextView from a main-thread Handler, timed with
 * elapsedRealtime. Time banked in elapsed across pauses is added to the span since the latest
 * start.
 */
package com.elmelix.sport.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.elmelix.sport.util.DateTimeUtil;

/**
 * Shows the running time (HH:mm:ss) in a TextView, once a second. pauseTimer pauses and, called
 * again, resumes.
 */
public class TimeView {
    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long elapsed;
    private long start;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The first run comes from post and later ones re-post every 1000 ms; the value is
            // computed afresh each time, so late ticks do not build up drift.
            textView.setText(DateTimeUtil.showTimeCount(elapsed + SystemClock.elapsedRealtime() - start, true));
            handler.postDelayed(this, 1000);
        }
    };

    public TimeView(TextView textView) {
        this.textView = textView;
    }

    public void startTimer() {
        start = SystemClock.elapsedRealtime();
        running = true;
        handler.post(tick);
    }

    public void pauseTimer() {
        if (running) {
            // For example, 65 s banked and a 10 s run leave 75 s banked; stopTimer alone keeps
            // elapsed, so a later startTimer continues from that total.
            elapsed += SystemClock.elapsedRealtime() - start;
            stopTimer();
        } else {
            startTimer();
        }
    }

    public void stopTimer() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
