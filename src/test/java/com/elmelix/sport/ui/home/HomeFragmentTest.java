/*
 * Robolectric tests run the home tab as MainActivity hosts it, using the step, sleep, water, plan,
 * weather and sync tiles. setUp adds a step-counter sensor and binds TodayStepService, so readings
 * sent through the shadow SensorManager reach the service that the tab reads. Data is stored
 * beforehand through the SQLite helpers or MyApp, then start() builds the activity. Tiles are
 * tapped or long-pressed, and the helpers read from the latest PopupWindow, so a read refers to
 * whichever popup the last tap opened. Uploads go to the server that TestApp starts and stops.
 */
package com.elmelix.sport.ui.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.sport.R;
import com.elmelix.sport.TestApp;
import com.elmelix.sport.base.MyApp;
import com.elmelix.sport.db.DrinkInfo;
import com.elmelix.sport.db.DrinkSQLiteUtils;
import com.elmelix.sport.db.DrinkWaterInfo;
import com.elmelix.sport.db.PlanInfo;
import com.elmelix.sport.db.PlanNoInfo;
import com.elmelix.sport.db.PlanNoSQLiteUtils;
import com.elmelix.sport.db.PlanSQLiteUtils;
import com.elmelix.sport.db.SleepInfo;
import com.elmelix.sport.db.SleepSQLiteUtils;
import com.elmelix.sport.db.SportInfo;
import com.elmelix.sport.db.SportSQLiteUtils;
import com.elmelix.sport.db.StepInfo;
import com.elmelix.sport.db.StepSQLiteUtils;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.step.counter.TodayStepService;
import com.elmelix.sport.ui.MainActivity;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.MainUtil;
import com.elmelix.sport.util.TokenUtil;
import com.today.step.lib.ISportStepInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The home tab's jobs, run from HomeFragment as MainActivity hosts it, with the stand-in server up.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * One minute in milliseconds, used to move a sleep start back in time.
     */
    private static final long MINUTE = 60 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();
    private SensorManager sensors;
    private TodayStepService service;
    private MainActivity main;

    @Before
    public void setUp() {
        sensors = app.getSystemService(SensorManager.class);
        // Without this sensor, getDefaultSensor returns null, and count() and the step service
        // would have no counter to use.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        // setupService creates the service; the shadow bind below hands its binder to anything
        // that binds to TodayStepService, including MainActivity.
        service = Robolectric.setupService(TodayStepService.class);
        // As the system does on bindService: the connection gets the service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class), service.onBind(null));
    }

    private void start() {
        // The ad that MainActivity shows at start is closed, so taps reach the home tab.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.closeAd(main);
    }

    /**
     * The value is the counter's total since boot, not a step count. The service counts
     * differences between readings, so sending 1000 and then 1500 adds 500 steps.
     */
    private void count(int sinceBoot) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)).setValues(new float[]{sinceBoot}).build());
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private PopupWindow latest() {
        return shadowOf(app).getLatestPopupWindow();
    }

    private View pop(int id) {
        return latest().getContentView().findViewById(id);
    }

    private String popText(int id) {
        return ((TextView) pop(id)).getText().toString();
    }

    private static void tap(View view) {
        view.performClick();
        TestApp.waitUntil(() -> true);
    }

    private void tap(int id) {
        tap(main.findViewById(id));
    }

    private void press(int id) {
        main.findViewById(id).performLongClick();
        TestApp.waitUntil(() -> true);
    }

    /**
     * Today's date in the ymd format, moved by offset days: -1 is yesterday, and -15 is fifteen
     * days back.
     */
    private static String day(int offset) {
        return DateTimeUtil.getDayByDate(DateTimeUtil.getCurrentTime_ymd(), Calendar.DATE, offset);
    }

    @Test
    public void sensorStepsFillTheTilesAndCharts() {
        // The activity-recognition grant is what lets start() launch TodayStepService; without it
        // no service starts, as checked below.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        start();
        assertEquals(TodayStepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        count(1000);
        count(1500);
        // Readings 1000 then 1500 give 500 steps. The tile refreshes on a timer, so the looper is
        // run on for 3 s before reading 500 steps and 19.22 kcal.
        shadowOf(getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals("500", text(R.id.tv_step_num));
        assertEquals("19.22", text(R.id.tv_calorie_num));
        tap(R.id.ll_step);
        assertEquals("500", popText(R.id.tv_step));
        assertEquals("0.39", popText(R.id.tv_distance));
        assertEquals("19.22", popText(R.id.tv_calorie));
        // A row for yesterday holding 800 steps and 30.5 kcal, dated in this month. The day tab
        // still shows only today's 500, while the month tab adds 19.22 + 30.5 = 49.72.
        StepSQLiteUtils.getInstance().addContacts(new StepInfo(null, day(-1), DateTimeUtil.getCurrentTime_ym(), "", "", day(-1) + " 09:00:00", 0, 800, 0, 0.62, 30.5, 0));
        tap(pop(R.id.rb_day));
        assertEquals("500", popText(R.id.tv_step));
        tap(R.id.ll_calorie);
        assertEquals("19.22", popText(R.id.tv_calorie));
        tap(pop(R.id.rb_month));
        assertEquals("49.72", popText(R.id.tv_calorie));
    }

    @Test
    public void stepCounterKeepsTodaysStepsOverRebootDayAndSport() throws Exception {
        // The service's binder is wrapped as the AIDL interface, so the test calls the service the
        // same way a client would.
        ISportStepInterface steps = ISportStepInterface.Stub.asInterface(service.onBind(null));
        count(1000);
        count(1200);
        // 1000 to 1200 counts 200. The drop to 50 is taken as a restart of the counter and counts
        // 50. After the boot intent, 30 counts as 30 from zero. That gives 280.
        count(50);
        service.onStartCommand(new Intent().putExtra("intent_name_boot", true), 0, 1);
        count(30);
        assertEquals(280, steps.getCurrentTimeSportStep());
        // The sport starts at 280. The reading 130 adds 100, which stopSport records as 100 sport
        // steps of type 2. Then 140 adds 10, so today has 390.
        steps.startSport(280, 2);
        count(130);
        steps.stopSport(100, 2, 0.5);
        count(140);
        assertEquals(390, steps.getCurrentTimeSportStep());
        StepInfo hour = StepSQLiteUtils.getInstance().queryLastContacts();
        assertEquals(DateTimeUtil.getCurrentTime_Hour0(), hour.getTime());
        assertEquals(390, hour.getStep());
        assertEquals(100, hour.getSportStep());
        assertEquals(2, hour.getSportType());
        assertEquals(1, StepSQLiteUtils.getInstance().queryByDay(DateTimeUtil.getCurrentTime_ymd()).size());
        // Setting the stored step date to yesterday makes the service treat now as a new day:
        // today reads 0, and 150 after 140 counts 10.
        MainUtil.getInstance().putString("step_date", day(-1));
        assertEquals(0, steps.getCurrentTimeSportStep());
        count(150);
        assertEquals(10, steps.getCurrentTimeSportStep());
    }

    @Test
    public void withoutTheGrantNoStepServiceStarts() {
        // Without the grant, start() launches no service, so the tile keeps 0.
        start();
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("0", text(R.id.tv_step_num));
    }

    @Test
    public void sleepIsStartedEndedAndCharted() {
        start();
        // The confirm button on the sleep popup starts a session, and the tile then runs a timer
        // from 00:00:00.
        tap(R.id.ll_sleep);
        tap(pop(R.id.tv_pos));
        assertEquals("00:00:00", text(R.id.tv_sleep_time));
        // With the start moved back 120 minutes, the popup offers 2 h 0 min. Confirming saves 2
        // hours, shows "2" and clears the start time to 0.
        MyApp.getInstances().setSleepStartTime(System.currentTimeMillis() - 120 * MINUTE);
        tap(R.id.ll_sleep);
        assertEquals("2", popText(R.id.tv_hour));
        assertEquals("0", popText(R.id.tv_minute));
        tap(pop(R.id.tv_pos));
        shadowOf(getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals("2", text(R.id.tv_sleep_time));
        assertEquals(0, MyApp.getInstances().getSleepStartTime());
        // A long press opens the sleep history, which shows the session just saved.
        press(R.id.ll_sleep);
        assertEquals("2", popText(R.id.tv_hour));
        assertEquals("0", popText(R.id.tv_minute));
    }

    @Test
    public void sleepEndsAfterARestartOrATabSwitch() {
        // A session of 1 h 10 min that ran before the app started again: 15 min less is saved.
        MyApp.getInstances().setSleepStartTime(System.currentTimeMillis() - 70 * MINUTE);
        // The saved time is 70 − 15 = 55 min, which is 0.92 h, so the tile shows 0.92.
        start();
        tap(R.id.ll_sleep);
        tap(pop(R.id.tv_sub));
        assertEquals("0.92", text(R.id.tv_sleep_time));
        // Started, the tab left and shown again, then discarded: the tile stops ticking.
        tap(R.id.ll_sleep);
        tap(pop(R.id.tv_pos));
        // As MainActivity's tab switch does to the home tab.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        // Hiding and showing the fragment must not leave a second timer running. After the session
        // is deleted, the tile keeps 0.92 across 2 s of looper time.
        main.getSupportFragmentManager().beginTransaction().hide(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().show(home).commitNow();
        tap(R.id.ll_sleep);
        tap(pop(R.id.tv_del));
        shadowOf(getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals("0.92", text(R.id.tv_sleep_time));
        // Too short to take 15 min off.
        tap(R.id.ll_sleep);
        // This session is seconds old, so taking 15 minutes off is refused with a toast.
        tap(pop(R.id.tv_pos));
        tap(R.id.ll_sleep);
        tap(pop(R.id.tv_sub));
        assertEquals("不能再少了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void waterTargetsFollowTheWeightAndCupsAreLogged() {
        // With a weight of 80, the water tile waits for 530. One cup brings it to 350, the history
        // lists 8 entries, and the hour tab shows 530 over 1 cup.
        MyApp.getInstances().setUserWeight(80);
        start();
        TestApp.waitUntil(() -> text(R.id.tv_drink_num).equals("530"));
        tap(R.id.ll_drink);
        tap(pop(R.id.tv_pos));
        assertEquals("350", text(R.id.tv_drink_num));
        press(R.id.ll_drink);
        assertEquals(8, ((RecyclerView) pop(R.id.recycler_view_detail)).getAdapter().getItemCount());
        tap(pop(R.id.rb_hour));
        assertEquals("530", popText(R.id.tv_num));
        assertEquals("1", popText(R.id.tv_cup));
    }

    @Test
    public void afterTheLastCupWaterIsDone() {
        start();
        // With the default weight the tile shows 390. Eight cups bring it to 0, and a ninth tap
        // only toasts that water is done.
        TestApp.waitUntil(() -> text(R.id.tv_drink_num).equals("390"));
        for (int i = 0; i < 8; i++) {
            tap(R.id.ll_drink);
            tap(pop(R.id.tv_pos));
        }
        assertEquals("0", text(R.id.tv_drink_num));
        tap(R.id.ll_drink);
        assertEquals("今天已经完成喝水任务了哦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plansAreAddedSignedAndShown() {
        start();
        // A 7-day plan that needs 2 sign-ins. Each confirm on the plan popup signs in once, and
        // the history shows it unfinished after one and finished after two.
        addPlan("跑步", "2");
        assertEquals("跑步", text(R.id.tv_plan_title));
        tap(R.id.ll_plan);
        tap(pop(R.id.tv_pos));
        press(R.id.ll_plan);
        assertEquals("跑步", popText(R.id.tv_title));
        assertEquals("2", popText(R.id.tv_num));
        assertEquals("7", popText(R.id.tv_day));
        assertEquals("未完成", popText(R.id.tv_state));
        tap(pop(R.id.img_back));
        tap(R.id.ll_plan);
        tap(pop(R.id.tv_pos));
        // A finished period takes no more sign-ins.
        PopupWindow before = latest();
        tap(R.id.ll_plan);
        assertSame(before, latest());
        press(R.id.ll_plan);
        assertEquals("已完成", popText(R.id.tv_state));
    }

    /** Adds a 7-day plan through the plan tile's add pop. */
    private void addPlan(String title, String num) {
        tap(R.id.ll_plan);
        ((EditText) pop(R.id.et_title)).setText(title);
        ((EditText) pop(R.id.et_num)).setText(num);
        ((EditText) pop(R.id.et_day)).setText("7");
        tap(pop(R.id.tv_pos));
    }

    /**
     * The new plan's id is read back as the last stored row and used for its first period,
     * numbered 1, which starts on the plan's start date.
     */
    private static void plan(String title, int num, int day, String start) {
        PlanSQLiteUtils.getInstance().addContacts(new PlanInfo(null, start, title, num, day));
        long id = PlanSQLiteUtils.getInstance().queryLastContacts().getId();
        PlanNoSQLiteUtils.getInstance().addContacts(new PlanNoInfo(null, id, 1, start, 0, false));
    }

    @Test
    public void plansRollForwardAndTheNextOneIsShown() {
        // A 7-day plan started 15 days ago gains periods at start: −15, −8 and −1, which gives 3
        // periods with the last one starting yesterday. A 1-day plan started today keeps its
        // single period.
        plan("读书", 3, 7, day(-15));
        plan("早睡", 9, 1, DateTimeUtil.getCurrentTime_ymd());
        start();
        List<PlanNoInfo> periods = PlanSQLiteUtils.getInstance().queryContacts().get(0).getPlanNoInfoList();
        assertEquals(3, periods.size());
        assertEquals(day(-1), periods.get(2).getStartTime());
        assertEquals(1, PlanSQLiteUtils.getInstance().queryContacts().get(1).getPlanNoInfoList().size());
        assertEquals("读书", text(R.id.tv_plan_title));
        // The next-plan icon switches between the two plans and comes back to the first.
        tap(R.id.img_plan);
        assertEquals("早睡", text(R.id.tv_plan_title));
        assertEquals("0/9", text(R.id.tv_plan_num));
        tap(R.id.img_plan);
        assertEquals("读书", text(R.id.tv_plan_title));
    }

    @Test
    public void aLocationFixBringsTheWeather() {
        // With both location grants and GPS enabled, the tile shows a locating message until a fix
        // arrives. The fix triggers the weather fetch, and the details become visible.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        start();
        assertEquals("定位中...", text(R.id.tv_weather_permission));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        shadowOf(locations).simulateLocation(fix);
        TestApp.waitUntil(() -> main.findViewById(R.id.ll_weather_detail).getVisibility() == View.VISIBLE);
        String temperature = text(R.id.tv_temperature);
        assertTrue(temperature.matches("-?\\d+℃"));
        // The popup may not be ready on the first tap, so the tile is tapped again on every check
        // until the future tab exists.
        TestApp.waitUntil(() -> {
            tap(R.id.ll_weather);
            return pop(R.id.rb_future) != null;
        });
        // The popup shows the tile's temperature with ° instead of ℃, and the tile's quality as
        // the second word of its own quality text.
        assertEquals(temperature.replace("℃", "°"), popText(R.id.tv_temperature));
        assertEquals(text(R.id.tv_quality), popText(R.id.tv_quality).split(" ")[1]);
        tap(pop(R.id.rb_future));
        assertEquals(View.VISIBLE, pop(R.id.ll_chart).getVisibility());
        assertTrue(popText(R.id.tv_wind_chart).matches(".+风\\d级"));
    }

    @Test
    public void weatherAsksForLocationAndWaitsForBothAnswers() {
        start();
        // With no location grant and no weather yet, the tile toasts a wait message. The
        // permission text opens a dialog saying that the permission was refused.
        tap(R.id.ll_weather);
        assertEquals("正在努力获取天气信息，请稍候！", ShadowToast.getTextOfLatestToast());
        tap(R.id.tv_weather_permission);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("您拒绝了所需的权限，相关功能将无法使用。可在设置中开启权限。",
                ((TextView) details.findViewById(R.id.txt_msg)).getText().toString());
    }

    /**
     * Stores one sport session. Two of them upload as 8000 in the server's totals, twice the 4000
     * each session carries.
     */
    private static void session(String start) {
        SportSQLiteUtils.getInstance().addContacts(new SportInfo(null, start, "30:00", 2, 4000, 200, 3.5, "8'34\"", ""));
    }

    @Test
    public void storedSessionsAreUploadedAtStart() throws Exception {
        String uid = TestApp.login();
        session("2024-05-01 08:00:00");
        session("2024-05-02 08:00:00");
        start();
        Dialog offer = ShadowDialog.getLatestDialog();
        // At start, the app offers to sync the 2 stored sessions. Confirming uploads them and
        // deletes them from SQLite, after which the success toast shows.
        assertTrue(((TextView) offer.findViewById(R.id.txt_msg)).getText().toString().startsWith("您还有2条数据未同步"));
        tap(offer.findViewById(R.id.btn_pos));
        TestApp.waitUntil(() -> SportSQLiteUtils.getInstance().queryContacts().isEmpty());
        assertEquals("同步成功", ShadowToast.getTextOfLatestToast());
        String totals = RetrofitUtil.getRequest().getYdInfo("com.elmelix.sport", uid).execute().body().string();
        assertTrue(totals.contains("\"bushu\":\"8000\""));
    }

    @Test
    public void aRefusedUploadKeepsTheSessions() {
        // The server refuses uid 999999, so the upload fails with a toast, the session stays
        // stored and the progress dialog closes.
        TokenUtil.setUid("999999");
        session("2024-05-01 08:00:00");
        start();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        TestApp.waitUntil(() -> "数据异常，同步失败，请稍后重试~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, SportSQLiteUtils.getInstance().queryContacts().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The latest pop's figure on its day tab, then on its hour tab. */
    private String dayThenHour(int figure) {
        tap(pop(R.id.rb_day));
        String day = popText(figure);
        tap(pop(R.id.rb_hour));
        return day + " " + popText(figure);
    }

    @Test
    public void anEmptyHourTabShowsNothingOfTheDayTab() {
        start();
        // Rows for yesterday only. Each day tab shows yesterday's figure, and each hour tab, which
        // covers today, must show 0. The sleep row's 7.5 shows 7 in the hour field.
        String y = day(-1), week = DateTimeUtil.getTime_week_start_end(y), ym = y.substring(0, 7);
        DrinkSQLiteUtils.getInstance().addContacts(new DrinkInfo(null, y, ym, "", week, 0, 2, 500));
        SleepSQLiteUtils.getInstance().addContacts(new SleepInfo(null, y, ym, "", week, 0, 0, 7.5));
        StepSQLiteUtils.getInstance().addContacts(new StepInfo(null, y, ym, "", week, y + " 09:00:00", 0, 800, 0, 0.62, 30.5, 0));
        press(R.id.ll_drink);
        assertEquals("500 0", dayThenHour(R.id.tv_num));
        press(R.id.ll_sleep);
        assertEquals("7 0", dayThenHour(R.id.tv_hour));
        tap(R.id.ll_step);
        assertEquals("800 0", dayThenHour(R.id.tv_step));
        tap(R.id.ll_calorie);
        assertEquals("30.5 0", dayThenHour(R.id.tv_calorie));
    }

    @Test
    public void aCommaDecimalLocaleCountsStepsAndShowsSleep() {
        Locale locale = Locale.getDefault();
        // In a locale with a decimal comma, the calories read "19,22", and a 90-minute sleep must
        // still come out as 1 h 30 min. The finally block restores the default locale for the
        // other tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
            start();
            count(1000);
            count(1500);
            shadowOf(getMainLooper()).idleFor(3, TimeUnit.SECONDS);
            assertEquals("19,22", text(R.id.tv_calorie_num));
            MyApp.getInstances().setSleepStartTime(System.currentTimeMillis() - 90 * MINUTE);
            tap(R.id.ll_sleep);
            tap(pop(R.id.tv_pos));
            press(R.id.ll_sleep);
            assertEquals("1 30", popText(R.id.tv_hour) + " " + popText(R.id.tv_minute));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aPlanOfNoSignInsDrawsNoMarks() {
        start();
        addPlan("休息", "0");
        assertEquals("休息", text(R.id.tv_plan_title));
        // A plan that needs 0 sign-ins must draw its marks row without throwing.
        main.findViewById(R.id.plan_list).draw(new Canvas(Bitmap.createBitmap(300, 40, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aFailedUploadClosesTheProgress() throws Exception {
        TokenUtil.setUid("999999");
        session("2024-05-01 08:00:00");
        start();
        // The server is stopped, so the upload fails on the network and not through a refusal. The
        // dialog must still close with the row kept, and the finally block restarts the server.
        TestApp.server("stop");
        try {
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
            TestApp.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(1, SportSQLiteUtils.getInstance().queryContacts().size());
        } finally {
            TestApp.server("start");
        }
    }

    @Test
    public void moreCupsThanTargetsMeanWaterDone() {
        String today = DateTimeUtil.getCurrentTime_ymd();
        // 9 cups of 300 against 9 targets, which makes 2700. The tile is tapped until the done
        // toast shows, and the count left is 0.
        DrinkSQLiteUtils.getInstance().addContacts(new DrinkInfo(null, today, "", "", "", 0, 9, 2700));
        long id = DrinkSQLiteUtils.getInstance().queryLastContacts().getId();
        for (int i = 0; i < 9; i++) {
            DrinkSQLiteUtils.getInstance().addContacts(new DrinkWaterInfo(null, id, today, i, 300));
        }
        start();
        TestApp.waitUntil(() -> {
            tap(R.id.ll_drink);
            return "今天已经完成喝水任务了哦！".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals("0", text(R.id.tv_drink_num));
    }

    @Test
    public void aRunningSleepAndA0DayPlanShowAtStart() {
        // A sleep started 70 minutes before start shows as a running timer from 01:10. A plan of 0
        // days is still shown as the current plan.
        MyApp.getInstances().setSleepStartTime(System.currentTimeMillis() - 70 * MINUTE);
        plan("喝水", 1, 0, DateTimeUtil.getCurrentTime_ymd());
        start();
        assertTrue(text(R.id.tv_sleep_time).startsWith("01:10"));
        assertEquals("喝水", text(R.id.tv_plan_title));
    }

    @Test
    public void beforeConsentTheNextPlanIconShowsNoPlan() {
        // With show_private set to true, the next-plan icon shows the no-plan text.
        MainUtil.getInstance().putBoolean("show_private", true);
        start();
        tap(R.id.img_plan);
        assertEquals("暂无目标", text(R.id.tv_plan_title));
    }
}
