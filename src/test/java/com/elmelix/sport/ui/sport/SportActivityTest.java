/*
 * Exercises the outdoor sport flow through the app's real wiring. A logged-in home binds the step
 * service, and its middle button opens the sport screen. Each session is driven by feeding
 * step-counter values to that service and simulated locations to the LocationManager, while the
 * main looper is advanced by fixed spans. The fields carry state between helpers: sport() sets
 * steps, which counter() uses, and start() sets pop, which the asserts read, so those calls must
 * come first. Finished sessions are checked in the local sport table and then, after upload,
 * through the history list and detail screens; paging is tested through a proxy refresh layout.
 */
package com.elmelix.sport.ui.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.elmelix.sport.Billing;
import com.elmelix.sport.R;
import com.elmelix.sport.TestApp;
import com.elmelix.sport.base.MyApp;
import com.elmelix.sport.db.SportInfo;
import com.elmelix.sport.db.SportSQLiteUtils;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.step.counter.TodayStepService;
import com.elmelix.sport.ui.MainActivity;
import com.elmelix.sport.ui.user.HuaweiLoginTest;
import com.elmelix.sport.util.FormulaUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;

/**
 * Outdoor sport: a live session, its finish and upload, the history and its detail, and the rules
 * behind the figures. SportPop is instrumented so that its clock is Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.elmelix.sport.ui.sport.SportPop")
public class SportActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by sport() to the service instance the home binds, so counter() can hand it sensor
     * events directly.
     */
    private TodayStepService steps;
    /**
     * The session pop's content view, captured by start() and read by the session asserts.
     */
    private View pop;

    private SportActivity open() throws Exception {
        TestApp.login();
        return sport();
    }

    /** Opens the home (which binds the step service) and its middle button. */
    private SportActivity sport() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The binder has to be registered before MainActivity is built, because the home binds
        // during setup and would otherwise not reach this service instance.
        steps = Robolectric.setupService(TodayStepService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class), steps.onBind(null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.waitUntil(() -> true);
        main.findViewById(R.id.radio_2).performClick();
        // The sport screen is built from the Intent the middle button started, so it gets whatever
        // extras the home adds.
        return Robolectric.buildActivity(SportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private void start(SportActivity a) {
        a.findViewById(R.id.img_start).performClick();
        // Idles 3 s before reading the latest popup, which by then must be the session pop.
        idle(3000);
        pop = shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private void counter(int value) {
        // Step-counter values are running totals, so a session's steps are a difference: feeding
        // 100 and then 1100 shows 1000 steps.
        steps.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
                .setValues(new float[]{value}).build());
    }

    private void fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // The location is stamped with the current elapsed-realtime clock. Then 2 s are idled so
        // the update is delivered and handled.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(l);
        idle(2000);
    }

    private static void hold(View ring) {
        // A down and an up at the same point, with 1.5 s idled between them, form the long press
        // that the finish and unlock rings need.
        ring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle(1500);
        ring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses, so each
        // name must be declared on the runtime class being read.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static List<?> lines(Activity a) throws Exception {
        // The map's overlays list holds what has been drawn, and the tests read its first entry as
        // the track's Polyline.
        return (List<?>) field(((MapView) a.findViewById(R.id.map_view)).getMap(), "overlays");
    }

    /** Opens the history as the my tab does; its refresh starts after the pull animation. */
    private static SportListActivity history(int shown) {
        SportListActivity l = Robolectric.buildActivity(SportListActivity.class).setup().get();
        idle(1000);
        // This waits for a row count rather than for the refresh to end, so callers pass the size
        // the first page should have: 5 without VIP and 10 with it, as the tests below expect.
        TestApp.waitUntil(() -> l.recyclerView.getAdapter().getItemCount() == shown);
        return l;
    }

    @Test
    public void sessionCountsLiveFiguresAndDrawsTrack() throws Exception {
        SportActivity a = open();
        fix(30, 120);
        Object camera = field(((MapView) a.findViewById(R.id.map_view)).getMap(), "camera");
        // The first location, seen before any session, centres the map on that point at zoom 15.
        assertEquals(15f, field(camera, "zoom"));
        assertEquals(30, ((LatLng) field(camera, "target")).latitude, 0);

        a.findViewById(R.id.tv_walk).performClick();
        start(a);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.img_start).getVisibility());
        assertEquals("步数", text(pop, R.id.tv_step_or_speed_title));
        counter(100);
        counter(1100);
        fix(30.001, 120);
        // Walking distance follows steps, not the track: 1000 steps read as 0.79 km.
        assertEquals("1000", text(pop, R.id.tv_step_or_speed_num));
        assertEquals("0.79", text(pop, R.id.tv_distance));
        assertEquals("38.93", text(pop, R.id.tv_calorie));
        // The track starts at the first location after the start; the point at latitude 30 seen
        // before the start is not part of it.
        assertEquals(30.001, ((Polyline) lines(a).get(0)).getPoints().get(0).latitude, 0);

        pop.findViewById(R.id.img_lock).performClick();
        // Locking hides the control row until the unlock ring is held.
        assertEquals(View.GONE, pop.findViewById(R.id.rl_start).getVisibility());
        hold(pop.findViewById(R.id.circle_bar_unlock));
        assertEquals(View.VISIBLE, pop.findViewById(R.id.rl_start).getVisibility());

        pop.findViewById(R.id.img_pause).performClick();
        String paused = text(pop, R.id.tv_time);
        idle(5000);
        assertEquals(paused, text(pop, R.id.tv_time));
        pop.findViewById(R.id.img_pause).performClick();
        idle(2000);
        // The comparison is lexical, so it orders the times correctly only while both texts keep
        // the same fixed-width form.
        assertTrue(text(pop, R.id.tv_time).compareTo(paused) > 0);
    }

    @Test
    public void finishStoresUploadsAndShowsSessionThenHistoryAndDetail() throws Exception {
        SportActivity a = open();
        start(a);
        counter(100);
        counter(1100);
        fix(30, 120);
        fix(30.01, 120);
        // The long idle stretches the session past a minute, so its pace and duration have minute
        // parts to check.
        idle(76000);
        assertEquals("1'40\"", text(pop, R.id.tv_step_or_speed_num));
        hold(pop.findViewById(R.id.circle_bar_finish));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_finish).getVisibility());
        SportInfo row = SportSQLiteUtils.getInstance().queryLastContacts();
        // The stored track is a JSON list of the two points. The stored distance is still the 0.79
        // km from steps, not the roughly 1.11 km between the points.
        assertEquals("[{\"latitude\":30.0,\"longitude\":120.0},{\"latitude\":30.01,\"longitude\":120.0}]", row.getLatLng());
        assertEquals(0.79, row.getDistance(), 0);

        a.findViewById(R.id.img_save).performClick();
        View info = shadowOf(app).getLatestPopupWindow().getContentView();
        // The summary pop joins distance, start time, duration, pace and calorie. The stored start
        // time is used as is because it depends on the clock.
        assertEquals("0.79 " + row.getStartTime() + " 01:21 1'42\" 49.11", text(info, R.id.tv_distance) + " " + text(info, R.id.tv_time)
                + " " + text(info, R.id.tv_time_long) + " " + text(info, R.id.tv_speed) + " " + text(info, R.id.tv_calorie));
        info.findViewById(R.id.tv_finish).performClick();
        // Finishing from the summary removes the local row, clears the drawn track and shows the
        // start button again.
        assertNull(SportSQLiteUtils.getInstance().queryLastContacts());
        assertTrue(lines(a).isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_start).getVisibility());

        // A second session in the same screen draws its own track; a ride's distance and pace come from it.
        a.findViewById(R.id.tv_bike).performClick();
        start(a);
        fix(31, 120);
        fix(31.01, 120);
        assertEquals(2, ((Polyline) lines(a).get(0)).getPoints().size());
        // A ride measures distance from its track: 0.01 degree of latitude is about 1.112 km, and
        // the live pace reads 0'3" at this point.
        assertEquals("1.112 0'3\"", text(pop, R.id.tv_distance) + " " + text(pop, R.id.tv_step_or_speed_num));
        hold(pop.findViewById(R.id.circle_bar_finish));
        SportInfo ride = SportSQLiteUtils.getInstance().queryLastContacts();
        // The stored pace, read after the hold, is 0'4" rather than the live 0'3". The distance is
        // rounded to two places only for the comparison.
        assertEquals("1.11 0'4\"", Math.round(ride.getDistance() * 100) / 100.0 + " " + ride.getSpeed());
        a.findViewById(R.id.img_finish).performClick();
        assertNull(SportSQLiteUtils.getInstance().queryLastContacts());
        // After a ride, img_finish is used instead of the summary; it closes the screen, and the
        // local row is removed as it was after the walk.
        assertTrue(a.isFinishing());

        SportListActivity l = history(2);
        // Explicit measure and layout give the RecyclerView child views; without them it has none
        // to click.
        l.recyclerView.measure(0, 0);
        l.recyclerView.layout(0, 0, 1000, 3000);
        // The second child is the earlier walk, as the detail's 0.79 km and 01:21 show, so the
        // list puts the newer ride first.
        l.recyclerView.getChildAt(1).performClick();
        SportDetailActivity d = Robolectric.buildActivity(SportDetailActivity.class, shadowOf(l).getNextStartedActivity()).setup().get();
        View v = d.findViewById(android.R.id.content);
        assertEquals("0.79 01:21 49", text(v, R.id.tv_distance) + " " + text(v, R.id.tv_time_long) + " " + text(v, R.id.tv_calorie));
        // The detail screen redraws the stored two-point track.
        assertEquals(2, ((Polyline) lines(d).get(0)).getPoints().size());
    }

    @Test
    public void aHuaweiUsersRideKeepsTheDistanceOfItsTrack() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // Events in this test go to the listeners registered with the SensorManager, not straight
        // to the service as counter() sends them.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        HuaweiLoginTest.huaweiLogin();
        SportActivity a = sport();
        a.findViewById(R.id.tv_bike).performClick();
        start(a);
        for (int i = 0; i < 3; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)).setValues(new float[]{1000 + 40 * i}).build());
            fix(31 + 0.001 * i, 120);
        }
        // Three points 0.001 degree apart span about 0.222 km. That track distance is what shows,
        // whatever the step values 1000, 1040 and 1080 are.
        assertEquals("0.222", text(pop, R.id.tv_distance));
        hold(pop.findViewById(R.id.circle_bar_finish));
        SportInfo ride = SportSQLiteUtils.getInstance().queryLastContacts();
        assertEquals("0.22 0'31\"", Math.round(ride.getDistance() * 100) / 100.0 + " " + ride.getSpeed());
    }

    @Test
    public void historyLoadsMorePagesOnlyForVip() throws Exception {
        String uid = TestApp.login();
        // There are twelve uploaded walks. Without VIP the list stays at its first 5 even after
        // loading more; after Billing.setPaid the first page holds 10 and loading more brings all
        // 12.
        records(uid, 12);
        assertEquals(5, shownAfterLoadMore(history(5)));
        Billing.setPaid(uid, "3");
        assertEquals(12, shownAfterLoadMore(history(10)));
    }

    /** Uploads n walks of 2024-05-01 on. */
    private static void records(String uid, int n) throws Exception {
        for (int i = 1; i <= n; i++) {
            // Each record starts at 08:00:00 on day i of the month. The end time replaces " 08:"
            // with " 08:1", giving 08:10:00. The %02d padding keeps the day part in the first 10
            // characters that substring takes.
            String start = String.format("2024-05-%02d 08:00:00", i);
            RetrofitUtil.getRequest().updateYd("com.elmelix.sport", uid, 2, start.substring(0, 10), start, 600,
                    start.replace(" 08:", " 08:1"), 1000, "6'00\"", 50, 1.5f, "", "").execute();
        }
    }

    private static int shownAfterLoadMore(SportListActivity l) {
        return shownAfter(l, false);
    }

    /** Pulls to refresh (or loads more) and waits until the indicator is told to finish. */
    private static int shownAfter(SportListActivity l, boolean refresh) {
        // A one-element array lets the handler lambda set the flag, which it could not do with a
        // captured local.
        boolean[] answered = {false};
        // The proxy answers every RefreshLayout call with null. It only records whether the finish
        // call matching the chosen action was made, which the activity makes once the request
        // ends, whether it succeeded or failed.
        RefreshLayout r = (RefreshLayout) Proxy.newProxyInstance(RefreshLayout.class.getClassLoader(), new Class<?>[]{RefreshLayout.class},
                (p, m, args) -> {
                    answered[0] |= m.getName().equals(refresh ? "finishRefresh" : "finishLoadMore");
                    return null;
                });
        if (refresh) {
            l.onRefresh(r);
        } else {
            l.onLoadMore(r);
        }
        TestApp.waitUntil(() -> answered[0]);
        // After the finish signal the main looper is idled, so rows posted alongside it reach the
        // adapter before counting.
        shadowOf(Looper.getMainLooper()).idle();
        return l.recyclerView.getAdapter().getItemCount();
    }

    @Test
    public void historyShowsANetworkFailureAndAsksForTheMissedPageAgain() throws Exception {
        String uid = TestApp.login();
        records(uid, 11);
        Billing.setPaid(uid, "3");
        SportListActivity l = history(10);
        // With the server stopped, both refresh and load more keep the 10 rows and toast the load
        // failure. The toast is reset between them, so the second assert sees a fresh toast.
        TestApp.server("stop");
        try {
            assertEquals(10, shownAfter(l, true));
            assertEquals(app.getString(R.string.load_result_fail), ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            assertEquals(10, shownAfter(l, false));
            assertEquals(app.getString(R.string.load_result_fail), ShadowToast.getTextOfLatestToast());
        } finally {
            TestApp.server("start");
        }
        // Once the server is back, load more fetches the page that failed and brings in the 11th
        // record.
        assertEquals(11, shownAfter(l, false));
    }

    @Test
    public void aSessionWithNoStepBinderFinishes() throws Exception {
        // A Huawei phone not signed in to Huawei binds no step service; with the ad switch out of
        // reach the session starts without it.
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_14.0");
        SportActivity a = open();
        TestApp.server("stop");
        try {
            a.findViewById(R.id.img_start).performClick();
            // The session pop may appear later here, so the wait polls until the latest popup is
            // one with a finish ring.
            TestApp.waitUntil(() -> shadowOf(app).getLatestPopupWindow() != null
                    && shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.circle_bar_finish) != null);
            idle(3000);
            hold(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.circle_bar_finish));
        } finally {
            // The server is restarted in finally, so a failure here does not leave later tests
            // without it.
            TestApp.server("start");
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_finish).getVisibility());
    }

    @Test
    public void paceDistanceAndCalorieRules() {
        // As these asserts fix it, 1500000 over 5 renders as 5'0", and a zero second argument
        // gives 00'00".
        assertEquals("5'0\"", FormulaUtil.getSpeed(1500000, 5));
        assertEquals("00'00\"", FormulaUtil.getSpeed(60000, 0));
        // The user height feeds the step-based distance: at 180, 1000 steps give 0.81 km. The
        // three calorie figures for the same 1000 steps differ only by the type argument 1, 2 or
        // 3.
        MyApp.getInstances().setUserHeight(180);
        assertEquals(0.81, FormulaUtil.getDistanceByStep(1000), 0);
        assertEquals("39.92 50.35 29.85", FormulaUtil.getCalorieByStep(1000, 1) + " " + FormulaUtil.getCalorieByStep(1000, 2)
                + " " + FormulaUtil.getCalorieByStep(1000, 3));
    }
}
