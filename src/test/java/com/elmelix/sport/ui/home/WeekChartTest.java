/*
 * One Robolectric test checks the step chart's week tab when the phone's date is a day behind the
 * date in GMT+8. The class sets the default time zone to UTC and restores it afterwards.
 * DateTimeUtil is instrumented so that it reads Robolectric's clock, which the test sets to 01:00
 * of today in GMT+8. Two counter readings are sent straight to TodayStepService. Then the week tab
 * of MainActivity's step popup must show one bar, dated the Sunday of the phone's UTC week,
 * holding 500 steps.
 */
package com.elmelix.sport.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.sport.R;
import com.elmelix.sport.step.counter.TodayStepService;
import com.elmelix.sport.ui.MainActivity;
import com.elmelix.sport.ui.step.StepAdapter;
import com.elmelix.sport.ui.step.StepEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.TimeZone;

/**
 * The step chart's week tab on a phone whose date is a day behind GMT+8's: the phone is on UTC and
 * DateTimeUtil, instrumented, reads Robolectric's clock, set to 01:00 of today in GMT+8.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.elmelix.sport.util.DateTimeUtil")
public class WeekChartTest {
    private static TimeZone zone;

    @BeforeClass
    public static void utc() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @AfterClass
    public static void restore() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void todaysStepsShowUnderThisWeeksSunday() {
        // Midnight of today in GMT+8 plus one hour. For example, 01:00 GMT+8 is 17:00 UTC on the
        // previous day.
        ZonedDateTime beijing = ZonedDateTime.now(ZoneOffset.ofHours(8)).truncatedTo(ChronoUnit.DAYS).plusHours(1);
        SystemClock.setCurrentTimeMillis(beijing.toInstant().toEpochMilli());
        TodayStepService steps = Robolectric.setupService(TodayStepService.class);
        // 1000 then 1500 counts 500 steps for the phone's current day.
        for (int value : new int[]{1000, 1500}) {
            steps.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
                    .setValues(new float[]{value}).build());
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_step).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.rb_week).performClick();
        List<StepEntity> bars = ((StepAdapter) ((RecyclerView) pop.findViewById(R.id.recycler_view)).getAdapter()).getData();
        // The phone's date in UTC is the one the week is built from.
        LocalDate phone = beijing.withZoneSameInstant(ZoneOffset.UTC).toLocalDate();
        assertEquals(1, bars.size());
        // getDayOfWeek runs from Monday as 1 to Sunday as 7, so % 7 turns Sunday into 0 and keeps
        // it. A Wednesday (3) goes back 3 days to Sunday. The bar's label is that Sunday in MM.dd.
        assertEquals(phone.minusDays(phone.getDayOfWeek().getValue() % 7).format(DateTimeFormatter.ofPattern("MM.dd")), bars.get(0).getTime());
        assertEquals("500", ((TextView) pop.findViewById(R.id.tv_step)).getText().toString());
    }
}
