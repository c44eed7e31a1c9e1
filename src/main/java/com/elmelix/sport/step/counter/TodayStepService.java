package com.elmelix.sport.step.counter;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.elmelix.sport.R;
import com.elmelix.sport.base.MyApp;
import com.elmelix.sport.db.StepInfo;
import com.elmelix.sport.db.StepSQLiteUtils;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.FormulaUtil;
import com.elmelix.sport.util.MainUtil;
import com.today.step.lib.ISportStepInterface;

/**
 * Counts today's steps from the step-counter sensor and stores them as hourly StepInfo rows.
 * The sensor counts since boot: the last reading, today's date and today's steps are kept in
 * the preferences, so the count survives a restart of the service, a reboot and a day change.
 */
public class TodayStepService extends Service implements SensorEventListener {
    private static final String CHANNEL_ID = "today_step";
    private static final String KEY_LAST = "step_last_counter";
    private static final String KEY_DATE = "step_date";
    private static final String KEY_TODAY = "step_today";
    private SensorManager sensorManager;
    // The sport under way (0: none); its steps are also counted as sport steps.
    private int sportType;

    private final ISportStepInterface.Stub stub = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            MainUtil pref = MainUtil.getInstance();
            return DateTimeUtil.getCurrentTime_ymd().equals(pref.getString(KEY_DATE, "")) ? pref.getInt(KEY_TODAY, 0) : 0;
        }

        @Override
        public void startSport(int startStep, int type) {
            sportType = type;
        }

        @Override
        public void stopSport(int step, int type, double distance) {
            sportType = 0;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name)).setOngoing(true).build());
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a boot the sensor starts again from 0.
        if (intent != null && intent.getBooleanExtra("intent_name_boot", false)) {
            MainUtil.getInstance().putInt(KEY_LAST, 0);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return stub;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        MainUtil pref = MainUtil.getInstance();
        int counter = (int) event.values[0];
        int last = pref.getInt(KEY_LAST, -1);
        // No earlier reading: this one is the base. A lower reading means the device rebooted.
        int delta = last < 0 ? 0 : counter >= last ? counter - last : counter;
        String today = DateTimeUtil.getCurrentTime_ymd();
        int steps = (today.equals(pref.getString(KEY_DATE, "")) ? pref.getInt(KEY_TODAY, 0) : 0) + delta;
        pref.putInt(KEY_LAST, counter);
        pref.putString(KEY_DATE, today);
        pref.putInt(KEY_TODAY, steps);
        if (delta > 0) {
            addHourSteps(today, delta);
        }
    }

    /**
     * Adds the steps to the row of the current hour, made when the newest row is of another hour.
     */
    private void addHourSteps(String today, int delta) {
        if (MyApp.getInstances().getDaoSession() == null) {
            MyApp.getInstances().setDatabase();
        }
        String hour = DateTimeUtil.getCurrentTime_Hour0();
        StepInfo info = StepSQLiteUtils.getInstance().queryLastContacts();
        if (info == null || !hour.equals(info.getTime())) {
            info = new StepInfo(null, today, DateTimeUtil.getCurrentTime_ym(), DateTimeUtil.getCurrentTime_y(),
                    DateTimeUtil.getCurrentTime_week(), hour, System.currentTimeMillis(), 0, 0, 0.0, 0.0, 0);
        }
        info.setStep(info.getStep() + delta);
        if (sportType != 0) {
            info.setSportStep(info.getSportStep() + delta);
            info.setSportType(sportType);
        }
        info.setDistance(FormulaUtil.getDistanceByStep(info.getStep()));
        info.setCalorie(FormulaUtil.getCalorieByStep(info.getStep(), 1));
        StepSQLiteUtils.getInstance().addContacts(info);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }
}
