/*
 * Robolectric tests for a user signed in through HuaweiLoginTest.huaweiLogin. Readings from the
 * phone's step counter are recorded for that user and reach the home tab, its charts and an
 * outdoor session. The @Before adds the step-counter sensor before the sign-in and before
 * MainActivity is built, so the tile and the charts read the steps recorded from it. Readings go
 * through the shadow SensorManager, and the looper is moved on by hand before anything is read.
 */
package com.elmelix.sport.ui.home;

import static com.elmelix.sport.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elmelix.sport.R;
import com.elmelix.sport.ui.MainActivity;
import com.elmelix.sport.ui.sport.SportActivity;
import com.elmelix.sport.ui.user.HuaweiLoginTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

/**
 * A Huawei user's steps, recorded by the HMS health stand-in from the phone's step counter, on the
 * home tab, its charts and an outdoor session.
 */
@RunWith(RobolectricTestRunner.class)
public class HuaweiHealthTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SensorManager sensors;
    private MainActivity main;

    @Before
    public void signIn() {
        sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        HuaweiLoginTest.huaweiLogin();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> true);
    }

    private void count(int sinceBoot) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)).setValues(new float[]{sinceBoot}).build());
    }

    /**
     * Moves the main looper's clock on by ms, running the timed refreshes of the tiles and the
     * session.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the tile's chart and reads its figure on the hour, day, week and month tabs. */
    private String tabs(int tile, int figure) {
        main.findViewById(tile).performClick();
        waitUntil(() -> true);
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        StringBuilder shown = new StringBuilder(text(pop, figure));
        // The hour tab is the one open first. Day, week and month are then clicked in turn, each
        // figure is appended, and the result is four space-separated values.
        for (int tab : new int[]{R.id.rb_day, R.id.rb_week, R.id.rb_month}) {
            pop.findViewById(tab).performClick();
            waitUntil(() -> true);
            shown.append(' ').append(text(pop, figure));
        }
        return shown.toString();
    }

    @Test
    public void stepsShowOnTheTileAndInTheCharts() {
        // 1000 to 1250 counts 250 steps. All of them are today's, so every tab shows 250, and the
        // calorie chart shows 10.
        count(1000);
        count(1250);
        idle(3000);
        assertEquals("250", text(main.getWindow().getDecorView(), R.id.tv_step_num));
        assertEquals("250 250 250 250", tabs(R.id.ll_step, R.id.tv_step));
        assertEquals("10 10 10 10", tabs(R.id.ll_calorie, R.id.tv_calorie));
    }

    @Test
    public void anOutdoorSessionCountsItsOwnSteps() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // 100 steps counted before the session must not belong to it.
        count(1000);
        count(1100);
        main.findViewById(R.id.radio_2).performClick();
        SportActivity a = Robolectric.buildActivity(SportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        a.findViewById(R.id.tv_walk).performClick();
        // After the walk is started, 3 s of looper time pass before the session popup is read.
        a.findViewById(R.id.img_start).performClick();
        idle(3000);
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        // 1100 to 1600 counts 500 session steps, shown with 20 kcal and a distance of 0.35.
        count(1600);
        idle(1000);
        assertEquals("500 20 0.35", text(pop, R.id.tv_step_or_speed_num) + " " + text(pop, R.id.tv_calorie) + " " + text(pop, R.id.tv_distance));
    }
}
