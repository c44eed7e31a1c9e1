// Stand-in for the HMS health app's records on the phone: from its first use it records the phone's step counter (Sensor.TYPE_STEP_COUNTER, through SensorManager) as timed steps, as the health app does, and keeps the health authorization.
package com.huawei.hms.hihealth;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

final class Records implements SensorEventListener {
    // One set of records for the app's process.
    private static Records records;

    private final Context app;
    // {time in ms, steps counted then}
    private final List<long[]> steps = new ArrayList<>();
    // The counter's last value (steps since the phone started); -1 before its first event.
    private float counter = -1;
    private boolean recording;
    boolean granted;

    private Records(Context app) {
        this.app = app;
    }

    static Records of(Context context) {
        Context app = context.getApplicationContext();
        if (records == null || records.app != app) {
            records = new Records(app);
        }
        records.record();
        return records;
    }

    private void record() {
        if (recording) {
            return;
        }
        SensorManager sensorManager = app.getSystemService(SensorManager.class);
        Sensor stepCounter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        recording = stepCounter != null && sensorManager.registerListener(this, stepCounter, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float value = event.values[0];
        if (counter >= 0) {
            // The counter starts again from 0 when the phone restarts.
            steps.add(new long[]{System.currentTimeMillis(), (long) (value < counter ? value : value - counter)});
        }
        counter = value;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // Steps recorded from start (inclusive) to end (exclusive), times in ms.
    long steps(long start, long end) {
        long sum = 0;
        for (long[] record : steps) {
            if (record[0] >= start && record[0] < end) {
                sum += record[1];
            }
        }
        return sum;
    }
}
