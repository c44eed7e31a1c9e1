/*
 * Drives the home dashboard's six tiles (sleep, plan, weather, drinking water, steps and calories)
 * from local SQLite helpers, HTTP calls through RetrofitUtil, an AMap location lookup and one of
 * two step sources. initHeaderView runs the first pass: it writes the date header, then, unless
 * the stored "show_private" flag is true, back-fills empty day rows, draws today's sleep and plan
 * data and chooses between Health Kit polling and the bound TodayStepService. loadData fetches the
 * drink targets, and onResume repeats the location, weather, plan and step work on later visits.
 * onViewClicked sends each tile tap through resetView, a chose* highlight method and that tile's
 * action. Fields such as planInfoList, curPlanPosition, waterTarget, drinkPosition, mStepSum and
 * isFromHuawei carry state between these paths.
 */
package com.elmelix.sport.ui.home;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.Field;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.data.Value;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseFragment;
import com.elmelix.sport.base.MyApp;
import com.elmelix.sport.base.ResultEntity;
import com.elmelix.sport.base.SuperActivity;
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
import com.elmelix.sport.db.SportInfoBean;
import com.elmelix.sport.db.SportSQLiteUtils;
import com.elmelix.sport.db.StepInfo;
import com.elmelix.sport.db.StepSQLiteUtils;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.step.counter.TodayStepManager;
import com.elmelix.sport.step.counter.TodayStepService;
import com.elmelix.sport.ui.ad.util.AdSwitchUtil;
import com.elmelix.sport.ui.drink.DrinkListPop;
import com.elmelix.sport.ui.drink.DrinkTargetEntity;
import com.elmelix.sport.ui.plan.PlanAddPop;
import com.elmelix.sport.ui.plan.PlanInfoPop;
import com.elmelix.sport.ui.pop.HuaweiPop;
import com.elmelix.sport.ui.pop.InfoPop;
import com.elmelix.sport.ui.setting.PermissionEntity;
import com.elmelix.sport.ui.setting.PermissionPop;
import com.elmelix.sport.ui.setting.PermissionPopUtil;
import com.elmelix.sport.ui.sleep.SleepListPop;
import com.elmelix.sport.ui.sleep.SleepPop;
import com.elmelix.sport.ui.step.CalorieListPop;
import com.elmelix.sport.ui.step.CalorieListPopHuawei;
import com.elmelix.sport.ui.step.StepListPop;
import com.elmelix.sport.ui.step.StepListPopHuawei;
import com.elmelix.sport.ui.weather.WeatherAllEntity;
import com.elmelix.sport.ui.weather.WeatherEntity;
import com.elmelix.sport.ui.weather.WeatherPop;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.FormulaUtil;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.MD5Util;
import com.elmelix.sport.util.MainUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.Rom;
import com.elmelix.sport.util.StringUtil;
import com.elmelix.sport.util.TokenUtil;
import com.elmelix.sport.util.WeatherUtil;
import com.elmelix.sport.widget.CircleSeekBar;
import com.elmelix.sport.widget.ListBar;
import com.elmelix.sport.widget.dialog.AlertDialog;
import com.elmelix.sport.widget.dialog.DetailsDialog;
import com.elmelix.sport.widget.dialog.MyProgressDialog;
import com.today.step.lib.ISportStepInterface;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * BaseFragment supplies the hooks overridden below; of these, only getLayoutRes, initHeaderView
 * and loadData do work here, and initStateBar, initView and setData are left empty.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Host activity, cast in initHeaderView; the popups and the battery-settings intent use it, so
     * it must be set before any of them runs.
     */
    private SuperActivity activity;

    //睡眠
    @BindView(R.id.img_sleep)
    ImageView imgSleep;
    @BindView(R.id.tv_sleep_title)
    TextView tvSleepTitle;
    @BindView(R.id.tv_sleep_time)
    TextView tvSleepTime;
    @BindView(R.id.tv_sleep_time_unit)
    TextView tvSleepTimeUnit;
    @BindView(R.id.ll_sleep)
    LinearLayout llSleep;
    //计划
    @BindView(R.id.img_plan)
    ImageView imgPlan;
    @BindView(R.id.tv_plan_title)
    TextView tvPlanTitle;
    @BindView(R.id.tv_plan_num)
    TextView tvPlanNum;
    @BindView(R.id.plan_list)
    ListBar planList;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    //天气
    @BindView(R.id.img_weather)
    ImageView imgWeather;
    @BindView(R.id.tv_weather_title)
    TextView tvWeatherTitle;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_quality_title)
    TextView tvQualityTitle;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.tv_weather_permission)
    TextView tvWeatherPermission;
    @BindView(R.id.ll_weather_detail)
    LinearLayout llWeatherDetail;
    @BindView(R.id.ll_weather)
    LinearLayout llWeather;
    //喝水
    @BindView(R.id.img_drink)
    ImageView imgDrink;
    @BindView(R.id.tv_drink_title)
    TextView tvDrinkTitle;
    @BindView(R.id.drink_list)
    ListBar drinkList;
    @BindView(R.id.tv_drink_num)
    TextView tvDrinkNum;
    @BindView(R.id.tv_drink_unit)
    TextView tvDrinkUnit;
    @BindView(R.id.ll_drink)
    LinearLayout llDrink;
    //步数
    @BindView(R.id.img_step)
    ImageView imgStep;
    @BindView(R.id.sk_step)
    CircleSeekBar skStep;
    @BindView(R.id.tv_step_title)
    TextView tvStepTitle;
    @BindView(R.id.tv_step_num)
    TextView tvStepNum;
    @BindView(R.id.tv_step_unit)
    TextView tvStepUnit;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    //卡路里
    @BindView(R.id.img_calorie)
    ImageView imgCalorie;
    @BindView(R.id.tv_calorie_unit)
    TextView tvCalorieUnit;
    @BindView(R.id.tv_calorie_num)
    TextView tvCalorieNum;
    @BindView(R.id.tv_calorie_title)
    TextView tvCalorieTitle;
    @BindView(R.id.sk_calorie)
    CircleSeekBar skCalorie;
    @BindView(R.id.ll_calorie)
    LinearLayout llCalorie;
    /**
     * Shows the month/day text and the weekday, joined by a full-width comma in initHeaderView.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;

    //************************data start*************************//
    private WeatherEntity mDataWeather;
    /**
     * Set by the "all" weather response; the weather popup opens only when this and mDataWeather
     * are both present.
     */
    private WeatherAllEntity mDataWeatherAll;
    /**
     * Drink target list from loadDrink, passed as it stands to DrinkListPop on a long press; it
     * stays null until a drink response has been parsed.
     */
    private List<DrinkTargetEntity> mDataDrinkTarget;

    //************************data end*************************//
    @Override
    protected int getLayoutRes() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initStateBar() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initHeaderView() {
        // The cast runs first because the long-press popups registered below take this reference.
        activity = (SuperActivity) getActivity();
        //针对步数首次启动进行初始化
        initStepPermissionsBefore();
        //初始化布局
        tvTime.setText(DateTimeUtil.getCurrentTime_md_c() + "，" + DateTimeUtil.getCurWeek());
        // Records the day the tiles were built; onResume compares it with the current date to
        // choose between re-reading plans and rolling their periods forward.
        MyApp.getInstances().setTodayData(DateTimeUtil.getCurrentTime_ymd());
        // "show_private" defaults to true when unset, so until it is stored as false only the date
        // header is filled; initStepPermissionsBefore and onResume test the same flag.
        boolean isPrivate = MainUtil.getInstance().getBoolean("show_private", true);
        if (isPrivate) {
            return;
        }
        // Back-filling runs before setSleepView, so days without a sleep record get zero-duration
        // rows before today's total is summed.
        initSleepData();
        setSleepView();
        // A non-zero start time kept in MyApp means a sleep session is still open, for example
        // from before the fragment was rebuilt, so the live counter resumes instead of the stored
        // total.
        if (MyApp.getInstances().getSleepStartTime() != 0) {
            showSleepTime();
        }
        llSleep.setOnLongClickListener(v -> {
            new SleepListPop(mContext, activity).showPopupWindow();
            return true;
        });
        // Periods must be rolled forward and the list sorted before setPlanView(0) reads index 0,
        // which then shows the first unfinished plan.
        getOrAddPlanNoData();
        setPlanView(0);
        llPlan.setOnLongClickListener(v -> {
            // The detail popup opens only when at least one plan is loaded, and it receives the
            // index currently on the tile.
            if (planInfoList != null) {
                if (planInfoList.size() > 0) {
                    new PlanInfoPop(mContext, activity, planInfoList, curPlanPosition).showPopupWindow();
                }
            }
            return true;
        });
        // Only fills missing day rows; the drink tile itself is drawn by setDrinkView once
        // loadDrink has returned targets.
        initDrinkData();
        llDrink.setOnLongClickListener(v -> {
            new DrinkListPop(mContext, activity, mDataDrinkTarget).showPopupWindow();
            return true;
        });
        // Back-fills zero step rows for skipped days, the same pattern as sleep and drink.
        initStepData();
        // Runs last, after the tiles are drawn, so the sync prompt appears over a filled screen.
        checkSys();
    }


    /**
     * Offers an upload of the locally stored sport rows when a user id is present. Each row left
     * in the SportSQLiteUtils table is one not yet accepted by the server, because doSys deletes
     * rows as uploads succeed.
     */
    private void checkSys() {
        //同步数据到后台
        if (StringUtil.isEmpty(TokenUtil.getUid())) {
            return;
        }
        // The size of this list is both the trigger and the count shown in the prompt; with zero
        // rows no dialog appears.
        List<SportInfo> sportInfos = SportSQLiteUtils.getInstance().queryContacts();
        if (sportInfos.size() > 0) {
            AlertDialog alertDialog = new AlertDialog(getContext());
            alertDialog.builder();
            alertDialog.setTitle("提示");
            alertDialog.setMsg(String.format("您还有%d条数据未同步，是否立即同步?（未同步的数据将不纳入图表统计）", sportInfos.size()));
            alertDialog.setNegativeButton("取消", v -> {
                alertDialog.dismiss();
            });
            alertDialog.setPositiveButton("同步", v -> {
                alertDialog.dismiss();
                doSys();
            });
            alertDialog.show();
        }
    }

    /**
     * Sends one request per stored sport row, all enqueued at once and sharing one progress
     * dialog. The dialog closes when a successful delete leaves the table empty, or on the first
     * error or network failure, whichever comes first.
     */
    private void doSys() {
        MyProgressDialog pd = new MyProgressDialog(getContext(), getResources().getString(R.string.sys_tip));
        pd.show();
        // Queried again rather than reused from checkSys, so rows added while the prompt was open
        // are included.
        List<SportInfo> sportInfos = SportSQLiteUtils.getInstance().queryContacts();
        for (int i = 0; i < sportInfos.size(); i++) {
            final SportInfo sportInfo = sportInfos.get(i);
            // The first ten characters of the start time are sent as the date, so each start time
            // must be at least ten characters long or substring throws.
            String date = sportInfo.getStartTime().substring(0, 10);
            // The stored duration text is converted by timeToCount and added to the start time as
            // seconds to build the end time that is sent.
            long second = DateTimeUtil.timeToCount(sportInfo.getTime());
            LogUtil.e("sport start = " + sportInfo.getStartTime());
            String end_time = DateTimeUtil.dateAddSec(sportInfo.getStartTime(), second);
            // The same converted duration is sent again as its own argument; calorie is truncated
            // to int and distance narrowed to float before sending.
            RetrofitUtil.getRequest().updateYd(PackageUtil.getPackageName(getContext()), TokenUtil.getUid(), sportInfo.getType(), date, sportInfo.getStartTime(), DateTimeUtil.timeToCount(sportInfo.getTime()), end_time, sportInfo.getStep(), sportInfo.getSpeed(), (int) sportInfo.getCalorie(), (float) sportInfo.getDistance(), sportInfo.getLatLng(), "").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit gives a null body for non-2xx responses, and calling string()
                        // on it raises the NullPointerException handled in the catch below.
                        String responseNews = response.body().string();
                        LogUtil.e("提交成功" + responseNews);
                        ResultEntity result = parseResult(responseNews);
                        if (result.isSuccess()) {
                            //删除本地数据
                            SportSQLiteUtils.getInstance().deleteContacts(sportInfo);
                            // Each success deletes its row and counts what is left. With three
                            // rows, the first two successes leave the dialog open and the third
                            // closes it with the success toast.
                            List<SportInfo> sportInfos = SportSQLiteUtils.getInstance().queryContacts();
                            if (sportInfos.size() <= 0) {
                                pd.dismiss();
                                showShortToast("同步成功");
                            }
                        } else {
                            String msg = result.getError();
                            pd.dismiss();
                            showShortToast("数据异常，同步失败，请稍后重试~");
                        }
                    } catch (IOException | NullPointerException | JsonSyntaxException e) {
                        // Reached on an unreadable body, a null body or result, or malformed JSON;
                        // the dialog closes even if other uploads are still pending.
                        e.printStackTrace();
                        pd.dismiss();
                        showShortToast("数据异常，同步失败，请稍后重试~");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    pd.dismiss();
                    showShortToast(R.string.load_result_fail);
                }
            });
        }
    }

    /**
     * Fetches the server totals for the signed-in user and writes the calorie and step text; with
     * no user id nothing is requested.
     */
    private void getTotalInfo() {
        if (isEmpty(TokenUtil.getUid())) {
            return;
        }
        RetrofitUtil.getRequest().getYdInfo(PackageUtil.getPackageName(getContext()), TokenUtil.getUid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String responseNews = response.body().string();
                    LogUtil.e("获取list yd list " + responseNews);
                    ResultEntity result = parseResult(responseNews);
                    if (result.isSuccess()) {
                        // The whole response, not a nested member, is parsed into SportInfoBean.
                        Type type = new TypeToken<SportInfoBean>() {
                        }.getType();
                        SportInfoBean sportInfoBean = GsonUtil.getInstance().fromJson(responseNews, type);
                        // Missing totals become "0" before display, so the tiles never show the
                        // text "null".
                        if (sportInfoBean.getKaluli() == null) {
                            sportInfoBean.setKaluli("0");
                        }
                        tvCalorieNum.setText(sportInfoBean.getKaluli() + "");

                        if (sportInfoBean.getJuli() == null) {
                            sportInfoBean.setJuli("0.00");
                        }

                        // Steps are written straight into the step text; the step ring is not
                        // changed here.
                        String bushu = sportInfoBean.getBushu() != null ? sportInfoBean.getBushu() : "0";
                        tvStepNum.setText(bushu);

                    } else {
                        String msg = result.getError();
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    //***运动步数logic start***//
    private boolean isFromHuawei = false;

    /**
     * Picks the step source on first display. On EMUI with a stored Huawei login and a user id it
     * signs in and starts Health Kit polling; on EMUI without one it may show HuaweiPop; elsewhere
     * it goes through the activity-recognition permission flow.
     */
    private void initStepPermissionsBefore() {
        boolean isPrivate = MainUtil.getInstance().getBoolean("show_private", true);
        if (isPrivate) {
            return;
        }
        if (Rom.isEmui()) {
            // Both the stored login flag and a non-empty user id are required; either missing
            // leads to the promotion branch instead of polling.
            boolean loginByHuawei = MainUtil.getInstance().getBoolean("login_by_huawei", false);
            if (loginByHuawei && !isEmpty(TokenUtil.getUid())) {
                //已授权
                HuaWeiUtil.signIn(getActivity());
                isFromHuawei = true;
                startStepTask();
            } else {
                if (Rom.isEmui()) {
                    // The stored date of the last promotion is compared with today's date, so the
                    // check runs at most once per calendar day as long as that key is kept
                    // current.
                    String lastShowHuaWeiTime = MainUtil.getInstance().getString("last_show_huawei_time");
                    String today = DateTimeUtil.getCurrentTime_ymd();
                    if (!lastShowHuaWeiTime.equals(today)) {
                        // AdSwitchUtil is asked with the key "20712", and its callback shows
                        // HuaweiPop only when it reports true.
                        new AdSwitchUtil(mContext, "20712", false, (entity, result) -> {
                            if (result) {
                                new HuaweiPop(mContext).showPopupWindow();
                            }
                        });
                    }
                }
            }
        } else {
            initStepPermissionsDialog();
        }
    }


    /**
     * ACTIVITY_RECOGNITION is a runtime permission from API 29; on older systems the step service
     * starts without asking.
     */
    private void initStepPermissionsDialog() {
        if (Build.VERSION.SDK_INT >= 29) {
            initStepPermissions();
        } else {
            initStep();
        }
    }

    private void initStepPermissions() {
        // "first_activity" is cleared before the request is made, so the explanation and system
        // prompt appear at most once. Later visits start counting only if the permission is
        // already granted and never ask again.
        if (!MainUtil.getInstance().getBoolean("first_activity", true)) {
            //有则走默认逻辑
            if (XXPermissions.isGranted(mContext, Manifest.permission.ACTIVITY_RECOGNITION)) {
                initStep();
            }
            return;
        }
        //第一次进入走Dialog
        MainUtil.getInstance().putBoolean("first_activity", false);
        PermissionEntity permissionEntity = new PermissionEntity("运动数据", "安卓10以上系统需要您授予该权限，我们才能使用手机传感器，用于对您的运动步数、步频、户外运动速度、加速度进行计算，以保证首页步数信息的正确展示。");
        List<PermissionEntity> data = new ArrayList<>(Arrays.asList(permissionEntity));
        // The explanation pop stays on screen while the system prompt runs and is dismissed only
        // when every requested permission is granted.
        PermissionPop permissionPop = PermissionPopUtil.showPermissionPop(mContext, data, Manifest.permission.ACTIVITY_RECOGNITION);
        // Denial is ignored here; the step service then stays off until a later visit finds the
        // permission granted.
        XXPermissions.with(this)
                .permission(Manifest.permission.ACTIVITY_RECOGNITION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted, which for
                        // this single permission means it was granted.
                        if (all) {
                            //权限授予成功后
                            initStep();
                            if (permissionPop != null) {
                                permissionPop.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    /**
     * Runs once per install, tracked by "first_background", and only from API 23, showing a pop
     * that explains why battery optimisation should be switched off for the app.
     */
    private void checkBackground() {
        boolean isFirst = MainUtil.getInstance().getBoolean("first_background", true);
        if (!isFirst) {
            return;
        }
        // The flag is cleared even before the API check, so devices below API 23 never reach this
        // prompt later either.
        MainUtil.getInstance().putBoolean("first_background", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionEntity permissionEntity = new PermissionEntity("后台运行权限", "我们需要获得后台运行的权限，以确保您在未使用本app时的步数数据仍能被我们有效统计，保证首页的步数信息准确展示。");
            List<PermissionEntity> data = new ArrayList<>(Arrays.asList(permissionEntity));
            // PermissionPopUtil is given the current exemption state, and a null return means no
            // listener is attached.
            PermissionPop permissionPop = PermissionPopUtil.showPermissionPop(mContext, data, isIgnoringBatteryOptimizations());
            if (permissionPop != null) {
                // The system request opens only if the app is still not exempt when the button is
                // pressed; otherwise the pop is left as it is.
                permissionPop.setOnClickListener(() -> {
                    if (!isIgnoringBatteryOptimizations()) {
                        requestIgnoreBatteryOptimizations();
                        permissionPop.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Reports whether the app is exempt from battery optimisation; both callers sit inside the API
     * 23 check, the level where this PowerManager method exists.
     */
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(mContext.getPackageName());
        }
        return isIgnoring;
    }

    /**
     * Opens the system dialog that asks to exempt this package; any exception from startActivity,
     * such as no activity handling the action, is printed and ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestIgnoreBatteryOptimizations() {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // NEW_TASK lets the settings screen start as its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + mContext.getPackageName()));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //***运动步数logic end***//

    //***定位logic start***//

    private void initLocationPermissions() {
        // Reached from the weather permission text. Coarse and fine location are requested
        // together, and location() starts only when both are granted.
        PermissionEntity permissionEntity = new PermissionEntity("定位", "访问您的当前位置获取天气信息，需要开启定位权限");
        List<PermissionEntity> data = new ArrayList<>(Arrays.asList(permissionEntity));
        PermissionPop permissionPop = PermissionPopUtil.showPermissionPop(mContext, data, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            location();
                            if (permissionPop != null) {
                                permissionPop.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial sends the user to the app's permission settings; an
                        // ordinary denial shows DetailsDialog instead.
                        if (never) {
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else {
                            DetailsDialog.showDetailsDialog(getActivity());
                        }
                    }
                });
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error code 0 is AMap's success code. Only then are the coordinates stored, the
                // weather requested and the client released; other codes leave latLng unchanged
                // and the client in place for the next location() call to destroy.
                if (aMapLocation.getErrorCode() == 0) {
                    latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    loadWeather();
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();
                }
            }
        }
    };

    /**
     * Starts a single AMap location request unless base weather is already loaded. A new client is
     * created on every call, and its listener drives loadWeather once a result arrives.
     */
    public void location() {
        if (mDataWeather != null) {
            return;
        }
        // Shown in place of the weather details until setWeatherView hides this text.
        tvWeatherPermission.setText("定位中...");
        try {
            // The client of an earlier call, e.g. one still waiting for a fix, is released first.
            if (mLocationClient != null) {
                // Releasing before reassigning keeps at most one live client per fragment.
                mLocationClient.onDestroy();
            }
            //初始化定位
            mLocationClient = new AMapLocationClient(mContext);
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            // The SignIn purpose preset together with once-location asks AMap for a single quick
            // position rather than continuous updates.
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            if (mLocationClient != null) {
                mLocationClient.setLocationOption(mLocationOption);
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //***定位logic end***//

    //***睡眠logic start***//
    private void initSleepData() {
        // Inserts one zero-duration sleep row for each day after the newest stored row up to
        // today. If the newest row is dated three days ago, diff is 3 and rows for the next three
        // days, today included, are added; with no rows, or diff of 0 or less, nothing is written.
        SleepInfo infoLast = SleepSQLiteUtils.getInstance().queryLastContacts();
        if (infoLast != null) {
            int diff = DateTimeUtil.getDifferDay(infoLast.getData(), DateTimeUtil.getCurrentTime_ymd());
            if (diff > 0) {
                String lastDate = infoLast.getData();
                //按天填充数据
                for (int i = 0; i < diff; i++) {
                    final String date = DateTimeUtil.getDayByDate(lastDate, Calendar.DATE, i + 1);
                    // Each filler row gets its date, year-month, year and week range, both
                    // timestamps set to that date's midnight, and a duration of 0.
                    SleepInfo info1 = new SleepInfo(null, date, DateTimeUtil.changeDateType(DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_ym, date),
                            DateTimeUtil.changeDateType(DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_y, date), DateTimeUtil.getTime_week_start_end(date),
                            DateTimeUtil.date2Timestamp_ymd(date), DateTimeUtil.date2Timestamp_ymd(date), 0d);
                    SleepSQLiteUtils.getInstance().addContacts(info1);
                }
            }
        }
    }

    /**
     * Wall-clock end of the session being closed; set when the end popup opens and moved back 15
     * minutes by the shorten action.
     */
    private long endSleepTime;
    /**
     * Created with the no-argument constructor, so ticks run on the thread that created the
     * fragment.
     */
    private Handler sleepTimeHandler = new Handler();
    /**
     * The repeating counter runnable; showSleepTime replaces it, and ending or cancelling a
     * session removes it from the handler.
     */
    private Runnable mTicker;

    /**
     * Sums every sleep row dated today, so several sessions on one day add together, and shows the
     * unit label that the live counter hides.
     */
    private void setSleepView() {
        List<SleepInfo> sleepInfoList = SleepSQLiteUtils.getInstance().queryContacts(DateTimeUtil.getCurrentTime_ymd());
        double time = 0;
        for (SleepInfo sleepInfo : sleepInfoList) {
            time += sleepInfo.getDuration();
        }
        tvSleepTimeUnit.setVisibility(View.VISIBLE);
        tvSleepTime.setText(df.format(time));
    }

    //***睡眠logic end***//

    //***运动步数logic start***//
    private void initStepData() {
        // Same back-fill as sleep: one zero step row for each missing day up to today.
        StepInfo infoLast = StepSQLiteUtils.getInstance().queryLastContacts();
        if (infoLast != null) {
            int diff = DateTimeUtil.getDifferDay(infoLast.getData(), DateTimeUtil.getCurrentTime_ymd());
            if (diff > 0) {
                String lastDate = infoLast.getData();
                //按天填充数据
                for (int i = 0; i < diff; i++) {
                    final String date = DateTimeUtil.getDayByDate(lastDate, Calendar.DATE, i + 1);
                    StepInfo info1 = new StepInfo(null, date, DateTimeUtil.changeDateType(DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_ym, date),
                            DateTimeUtil.changeDateType(DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_y, date), DateTimeUtil.getTime_week_start_end(date),
                            DateTimeUtil.changeDateType(DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_ymdhms_0, date), DateTimeUtil.date2Timestamp_ymd(date), 0, 0, 0.0, 0.0, 0);
                    StepSQLiteUtils.getInstance().addContacts(info1);
                }
            }
        }
    }

    //***运动步数logic end***//


    //***运动步数SDK logic start***//
    private boolean isFirst = true;
    /**
     * Static, so the binder outlives this fragment instance. onServiceConnected sets it,
     * getISportStepInterface exposes it, and onResume binds again only while it is still null.
     */
    private static ISportStepInterface iSportStepInterface;
    /**
     * Latest step count from whichever source is active; updateStepCount draws both the step and
     * calorie tiles from it.
     */
    private int mStepSum;
    /**
     * Drives the service poll loop through TodayStepCounterCall, one REFRESH_STEP_WHAT message per
     * interval.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());
    /**
     * Both intervals are 3000 ms: this one paces the service poll, TIME_SPACE paces the Health Kit
     * poll.
     */
    private long TIME_INTERVAL_REFRESH = 3000;
    private Handler mHandler = new Handler();
    private final int TIME_SPACE = 3000;
    /**
     * Reads Health Kit once and posts itself again after TIME_SPACE, forming a loop that ends only
     * when stopStepTask removes the pending post.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            loadStep(mContext);
            mHandler.postDelayed(runnable, TIME_SPACE);
        }
    };

    /**
     * On connection the current count is read and drawn at once, then the 3-second poll loop is
     * started.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
            try {
                mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                updateStepCount();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // The first poll is scheduled only here; TodayStepCounterCall schedules each later
            // one, so nothing starts the loop without a connection.
            mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    private static final int REFRESH_STEP_WHAT = 0x00;

    /**
     * Gives other classes the shared step binder; it stays null until a service connection has
     * been made.
     */
    public static ISportStepInterface getISportStepInterface() {
        return iSportStepInterface;
    }

    /**
     * Starts the step service through TodayStepManager, starts and binds TodayStepService so it
     * keeps running without a client, then runs the one-time battery prompt.
     */
    public void initStep() {
        TodayStepManager.startTodayStepService(MyApp.getInstances());
        Intent intent = new Intent(mContext, TodayStepService.class);
        mContext.startService(intent);
        mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        //只有后台不被杀死，才能统计步数
        checkBackground();
    }


    /**
     * @description 刷新步数
     */
    private void updateStepCount() {
        // The step ring is capped at 6000 and the calorie ring at 100. With 7500 steps the text
        // shows 7500 while the ring is set to 6000; the calorie text uses FormulaUtil's
        // step-to-calorie result.
        LogUtil.e("mStepSum:" + mStepSum);
        tvStepNum.setText(mStepSum + "");
        if (mStepSum <= 6000) {
            skStep.setProgress(mStepSum);
        } else {
            skStep.setProgress(6000);
        }
        double progress = FormulaUtil.getCalorieProgress(mStepSum);
        double calorie = FormulaUtil.getCalorieByStep(mStepSum, 1);
        tvCalorieNum.setText(df.format(calorie));
        if (progress <= 100) {
            skCalorie.setProgress((float) progress);
        } else {
            skCalorie.setProgress(100);
        }
    }

    /**
     * Polling starts only when Health Kit is the source, and run() is called directly, so the
     * first read happens now instead of after 3 seconds.
     */
    public void startStepTask() {
        if (isFromHuawei) {
            runnable.run();
        }
    }

    /**
     * Cancels only the next scheduled read; a request already sent can still finish and update the
     * tiles.
     */
    public void stopStepTask() {
        mHandler.removeCallbacks(runnable);
    }

    /**
     * Asks Health Kit for today's summed steps. Only sample points whose type is the total-steps
     * type are read, each set field overwrites mStepSum and redraws, and the last one wins.
     */
    private void loadStep(Context context) {
        try {
            //实时获取步数
            Task<SampleSet> todaySummation = HuaWeiUtil.getDataController(context).readTodaySummation(DataType.DT_CONTINUOUS_STEPS_DELTA);
            todaySummation.addOnSuccessListener(new OnSuccessListener<SampleSet>() {
                @Override
                public void onSuccess(SampleSet sampleSet) {
                    //读取今日步数成功，返回信息中包含步数
                    if (sampleSet != null) {
                        for (SamplePoint samplePoint : sampleSet.getSamplePoints()) {
                            for (Field field : samplePoint.getDataType().getFields()) {
                                // The comparison is by data type name, so only points of the total
                                // type are used even though the delta type is what was requested.
                                if (samplePoint.getDataType().getName().equals(DataType.DT_CONTINUOUS_STEPS_TOTAL.getName())) {
                                    Value value = samplePoint.getFieldValue(field);
                                    String valueStr = value.toString();
                                    // A field with no value prints this text; it is skipped rather
                                    // than read as an int.
                                    if (valueStr.equals("Value has not set")) {
                                        continue;
                                    }
                                    mStepSum = value.asIntValue();
                                    updateStepCount();
                                }
                            }
                        }
                    }
                }
            });
            // A failed read hands the error to HuaWeiUtil and ends polling, so after an error
            // nothing is read again until startStepTask is called.
            todaySummation.addOnFailureListener(e -> {
                HuaWeiUtil.onFailure(getActivity(), e);
                stopStepTask();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //***运动步数SDK logic end***//

    //***计划logic start***//
    private List<PlanInfo> planInfoList;
    /**
     * Index into the sorted planInfoList of the plan on the tile; the plan icon increments it and
     * setPlanView wraps it back to 0.
     */
    private int curPlanPosition = 0;
    /**
     * Decides what a tap on the plan tile does: sign in to the shown plan when true, add a new
     * plan when false.
     */
    private boolean isHavePlan = false;

    /**
     * Re-reads and sorts plans without adding periods; used when the day has not changed and after
     * a plan is added.
     */
    private void queryPlan() {
        planInfoList = PlanSQLiteUtils.getInstance().queryContacts();
        planInfoList = sortPlanData(planInfoList);
    }

    /**
     * For each plan, the newest period decides whether more periods are due, and the list is
     * sorted at the end. Plans with no period rows are skipped here.
     */
    private void getOrAddPlanNoData() {
        planInfoList = PlanSQLiteUtils.getInstance().queryContacts();
        for (PlanInfo planInfo : planInfoList) {
            List<PlanNoInfo> planNoInfos = planInfo.getPlanNoInfoList();
            if (planNoInfos != null && planNoInfos.size() > 0) {
                PlanNoInfo planNoInfo = planNoInfos.get(planNoInfos.size() - 1);
                long cid = planInfo.getId();
                int no = planNoInfo.getNo();
                int day = planInfo.getDay();
                int diff = DateTimeUtil.getDifferDay(planNoInfo.getStartTime(), DateTimeUtil.getCurrentTime_ymd());
                // Rolls a repeating plan forward. diff is the number of days since the latest
                // period started. If at least one full period of day days has passed, diff / day
                // new periods are added. For example, day = 7 and diff = 16 add two periods:
                // number no+1 starting 7 days after the last start, and no+2 starting 14 days
                // after it. The list is re-read only when something was added. A plan of 0 days
                // keeps its one period.
                if (day > 0 && (diff - day) >= 0) {
                    for (int i = 0; i < (diff / day); i++) {
                        int number = i + 1;
                        PlanNoInfo info = new PlanNoInfo(null, cid, no + number, DateTimeUtil.getDayByDate(planNoInfo.getStartTime(), Calendar.DATE, day * (i + 1)), 0, false);
                        PlanNoSQLiteUtils.getInstance().addContacts(info);
                    }
                    // Reassigning the field inside the loop does not change the iteration, which
                    // continues over the list it started with.
                    planInfoList = PlanSQLiteUtils.getInstance().queryContacts();
                }
            }
        }
        planInfoList = sortPlanData(planInfoList);
    }

    /**
     * A position past the end wraps back to the first plan, which is how tapping the plan icon
     * cycles through them. An empty list, or none loaded yet, shows the placeholder title and
     * marks that there is no plan, so tapping the tile adds one instead of signing in.
     */
    private void setPlanView(int position) {
        if (planInfoList != null && planInfoList.size() > 0) {
            isHavePlan = true;
            if (position > planInfoList.size() - 1) {
                curPlanPosition = 0;
            } else {
                curPlanPosition = position;
            }
            PlanInfo planInfo = planInfoList.get(curPlanPosition);
            tvPlanTitle.setText(planInfo.getTitle());
            // The plan's required sign-ins per period; progress is taken only from the newest
            // period.
            int numTotal = planInfo.getNum();
            int numDone = 0;
            List<PlanNoInfo> planNoInfos = planInfo.getPlanNoInfoList();
            if (planNoInfos != null && planNoInfos.size() > 0) {
                PlanNoInfo planNoInfo = planNoInfos.get(planNoInfos.size() - 1);
                numDone = planNoInfo.getSignInNum();
            }
            // Above seven sign-ins the tile shows text, for example 3/10; otherwise it shows one
            // ListBar slot per sign-in, so 5 required and 2 done gives [1,1,0,0,0].
            if (numTotal > 7) {
                tvPlanNum.setVisibility(View.VISIBLE);
                planList.setVisibility(View.GONE);
                tvPlanNum.setText(numDone + "/" + numTotal);
            } else {
                tvPlanNum.setVisibility(View.GONE);
                planList.setVisibility(View.VISIBLE);
                List<Integer> data = new ArrayList<>();
                for (int i = 0; i < numTotal; i++) {
                    if (i < numDone) {
                        data.add(1);
                    } else {
                        data.add(0);
                    }
                }
                planList.setData(data);
            }
        } else {
            isHavePlan = false;
            tvPlanTitle.setText("暂无目标");
        }
    }

    //已完成的排到后面
    private List<PlanInfo> sortPlanData(List<PlanInfo> infoList) {
        // An empty list comes back as the same object.
        if (infoList.size() == 0) {
            return infoList;
        }
        List<PlanInfo> successList = new ArrayList<>();
        List<PlanInfo> unSuccessList = new ArrayList<>();
        // Plans with no period rows are left out of the result. Unfinished plans keep their query
        // order, and finished ones follow in their own order.
        for (PlanInfo info : infoList) {
            List<PlanNoInfo> planNoInfos = info.getPlanNoInfoList();
            if (planNoInfos != null && planNoInfos.size() > 0) {
                PlanNoInfo planNoInfo = planNoInfos.get(planNoInfos.size() - 1);
                if (planNoInfo.getIsFinish()) {
                    successList.add(info);
                } else {
                    unSuccessList.add(info);
                }
            }
        }
        unSuccessList.addAll(successList);
        return unSuccessList;
    }

    //***计划logic end***//

    //***喝水logic start***//
    private int drinkPosition = 0;
    /**
     * One target amount per cup, parsed from the digits of each drink target text; null until
     * loadDrink succeeds, and water() does nothing while it is null.
     */
    private List<Integer> waterTarget;

    /**
     * Back-fills one drink row for each missing day with zero cups and zero total, like the sleep
     * and step versions.
     */
    private void initDrinkData() {
        DrinkInfo infoLast = DrinkSQLiteUtils.getInstance().queryLastContacts();
        if (infoLast != null) {
            int diff = DateTimeUtil.getDifferDay(infoLast.getData(), DateTimeUtil.getCurrentTime_ymd());
            if (diff > 0) {
                String lastDate = infoLast.getData();
                //按天填充数据
                for (int i = 0; i < diff; i++) {
                    final String date = DateTimeUtil.getDayByDate(lastDate, Calendar.DATE, i + 1);
                    DrinkInfo info1 = new DrinkInfo(null, date, DateTimeUtil.changeDateType(DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_ym, date),
                            DateTimeUtil.changeDateType(DateTimeUtil.date_Format_ymd, DateTimeUtil.date_Format_y, date), DateTimeUtil.getTime_week_start_end(date),
                            DateTimeUtil.date2Timestamp_ymd(date), 0, 0);
                    DrinkSQLiteUtils.getInstance().addContacts(info1);
                }
            }
        }
    }

    /**
     * Draws the cup bar from today's logged amounts and shows the next cup's target; with no
     * targets loaded nothing changes.
     */
    private void setDrinkView() {
        if (waterTarget == null || waterTarget.size() == 0) {
            return;
        }
        // Starts at 0 so a day with no row or no cup list points at the first target.
        drinkPosition = 0;
        List<Integer> data = new ArrayList<>();
        for (int i = 0; i < waterTarget.size(); i++) {
            data.add(0);
        }
        DrinkInfo drinkInfo = DrinkSQLiteUtils.getInstance().queryContacts(DateTimeUtil.getCurrentTime_ymd());
        if (drinkInfo == null) {
            drinkList.setData(data);
            tvDrinkNum.setText(waterTarget.get(drinkPosition) + "");
            return;
        }
        List<DrinkWaterInfo> drinkWaterInfoList = drinkInfo.getDrinkWaterInfoList();
        if (drinkWaterInfoList == null) {
            drinkList.setData(data);
            tvDrinkNum.setText(waterTarget.get(drinkPosition) + "");
            return;
        }
        // drinkPosition becomes the number of cups already logged today, which is also the index
        // of the next cup's target. The loop copies each logged amount into its slot, and slots
        // past that number stay 0. Cups logged beyond the targets have no slot.
        drinkPosition = drinkWaterInfoList.size();
        for (int i = 0, len = drinkPosition; i < len; i++) {
            if (i < data.size()) {
                data.set(i, drinkWaterInfoList.get(i).getWater());
            }
        }
        drinkList.setData(data);
        // Once every target cup is logged the next amount shows "0", and water() then refuses
        // further logs.
        if (drinkPosition >= waterTarget.size()) {
            tvDrinkNum.setText("0");
        } else {
            tvDrinkNum.setText(waterTarget.get(drinkPosition) + "");
        }
    }

    /**
     * BaseFragment's load hook; only the drink targets are requested here, because weather waits
     * for a location result.
     */
    @Override
    protected void loadData(View view) {
        loadDrink();
    }

    private void loadDrink() {
        // The weight-change flag is cleared before the request, so onResume does not fetch again
        // unless the weight changes after this.
        MyApp.getInstances().setWeightChange(false);
        // Targets depend on the user's weight, which is the only request argument.
        RetrofitUtil.getRequest().getDrink(MyApp.getInstances().getUserWeight()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String responseNews = response.body().string();
                    LogUtil.e(responseNews);
                    ResultEntity result = parseResult(responseNews);
                    if (result == null) {
                        showShortToast(R.string.data_fail);
                        return;
                    }
                    if (result.isSuccess()) {
                        Type type = new TypeToken<List<DrinkTargetEntity>>() {
                        }.getType();
                        List<DrinkTargetEntity> entityList = parseData(responseNews, type);
                        if (entityList == null) {
                            showShortToast(R.string.data_fail);
                            return;
                        }
                        mDataDrinkTarget = entityList;
                        waterTarget = new ArrayList<>();
                        for (DrinkTargetEntity entity : mDataDrinkTarget) {
                            // Takes the first run of digits in each target text; a text such as
                            // "cup 250 ml" yields 250. find() is not checked, so every text must
                            // contain a digit or group() throws IllegalStateException.
                            Pattern p = Pattern.compile("\\d+");
                            Matcher m = p.matcher(entity.getContext());
                            m.find();
                            waterTarget.add(Integer.valueOf(m.group()));
                        }
                        if (waterTarget.size() > 0) {
                            int maxWater = waterTarget.get(0);
                            int minWater = waterTarget.get(0);
                            for (int i : waterTarget) {
                                if (i > maxWater) {
                                    maxWater = i;
                                }
                                if (i < minWater) {
                                    minWater = i;
                                }
                            }
                            // Spread values for the bar are derived from the extremes with integer
                            // division. For targets 150, 200 and 300, average is (300+150)/2 = 225
                            // and diff is (300-150)*2 = 300.
                            drinkList.setDrinkAverage((maxWater + minWater) / 2);
                            drinkList.setDrinkDiff((maxWater - minWater) * 2);
                            setDrinkView();
                        }
                    } else {
                        String msg = result.getError();
                    }
                } catch (IOException | NullPointerException e) {
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    //***喝水logic end***//

    //***天气logic start***//
    private LatLng latLng;

    /**
     * Sends two weather requests for the stored coordinates, "base" for the tile and "all" for the
     * popup. Before the first location result latLng is null and the method does nothing, even
     * though onResume calls it on every visit.
     */
    private void loadWeather() {
        if (latLng == null) {
            return;
        }
        // The timestamp is in seconds and is both hashed into the sign and sent, so the two must
        // come from the same value.
        long timestamp = System.currentTimeMillis() / 1000;
        // The sign is the MD5 of longitude, latitude, mode, timestamp and a fixed key string,
        // concatenated in that order.
        String sign = MD5Util.encode(String.valueOf(latLng.longitude) + String.valueOf(latLng.latitude) + "base" + timestamp + "YOUR_WEATHER_SIGN_KEY");
        RetrofitUtil.getRequest().getWeather(sign, timestamp, "base", latLng.longitude, latLng.latitude).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String responseNews = response.body().string();
                    LogUtil.e(responseNews);
                    ResultEntity result = parseResult(responseNews);
                    if (result == null) {
                        showShortToast(R.string.data_fail);
                        return;
                    }
                    if (result.isSuccess()) {
                        Type type = new TypeToken<WeatherEntity>() {
                        }.getType();
                        // parseData is handed the "result" key to pick the weather object out of
                        // the response.
                        WeatherEntity weatherEntity = parseData(responseNews, type, "result");
                        if (weatherEntity == null) {
                            showShortToast(R.string.data_fail);
                            return;
                        }
                        // Storing this also stops later location() calls, which check it first.
                        mDataWeather = weatherEntity;
                        setWeatherView();
                    } else {
                        String msg = result.getError();

                    }
                } catch (IOException | NullPointerException e) {
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
        // The second request takes its own timestamp and sign, because the mode string is part of
        // what is hashed.
        long timestamp2 = System.currentTimeMillis() / 1000;
        String sign2 = MD5Util.encode(String.valueOf(latLng.longitude) + String.valueOf(latLng.latitude) + "all" + timestamp2 + "YOUR_WEATHER_SIGN_KEY");
        RetrofitUtil.getRequest().getWeather(sign2, timestamp2, "all", latLng.longitude, latLng.latitude).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String responseNews = response.body().string();
                    LogUtil.e(responseNews);
                    ResultEntity result = parseResult(responseNews);
                    if (result == null) {
                        showShortToast(R.string.data_fail);
                        return;
                    }
                    if (result.isSuccess()) {
                        Type type = new TypeToken<WeatherAllEntity>() {
                        }.getType();
                        WeatherAllEntity weatherAllEntity = parseData(responseNews, type, "result");
                        if (weatherAllEntity == null) {
                            showShortToast(R.string.data_fail);
                            return;
                        }
                        // Only stored here; it is read when the weather tile is tapped.
                        mDataWeatherAll = weatherAllEntity;
                    } else {
                        String msg = result.getError();
                    }
                } catch (IOException | NullPointerException e) {
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    /**
     * Swaps the permission prompt for the detail block, guarding each nested part, since the
     * weather and PM2.5 sections can each be missing.
     */
    private void setWeatherView() {
        tvWeatherPermission.setVisibility(View.GONE);
        llWeatherDetail.setVisibility(View.VISIBLE);
        if (mDataWeather.getWeather() != null) {
            tvTemperature.setText(mDataWeather.getWeather().getTemperature() + "℃");
            tvWeather.setText(mDataWeather.getWeather().getWeather());
            setWeatherImage();
        }
        if (mDataWeather.getPm25() != null) {
            tvQuality.setText(mDataWeather.getPm25().getQuality());
        }
    }

    /**
     * Every tile tap resets all highlights, highlights the tapped tile and then runs its action,
     * so at most one tile looks selected afterwards.
     */
    @OnClick({R.id.ll_sleep, R.id.ll_drink, R.id.ll_step, R.id.ll_plan, R.id.ll_weather, R.id.ll_calorie, R.id.img_plan, R.id.tv_weather_permission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sleep:
                resetView();
                choseSleep();
                sleep();
                break;
            case R.id.ll_drink:
                resetView();
                choseDrink();
                water();
                break;
            case R.id.ll_step:
                resetView();
                choseStep();
                // The list popup matches the active step source, Health Kit or the local step
                // service.
                if (isFromHuawei) {
                    //华为
                    new StepListPopHuawei(activity).showPopupWindow();
                } else {
                    new StepListPop(activity).showPopupWindow();
                }
                break;
            case R.id.ll_plan:
                resetView();
                chosePlan();
                // isHavePlan is set by setPlanView, so the tap signs in to the shown plan or opens
                // the add dialog.
                if (isHavePlan) {
                    signPlan();
                } else {
                    addPlan();
                }
                break;
            case R.id.ll_weather:
                resetView();
                choseWeather();
                // Both weather responses must have arrived; returning here ends the method just as
                // the break would.
                if (mDataWeather == null || mDataWeatherAll == null) {
                    showShortToast("正在努力获取天气信息，请稍候！");
                    return;
                }
                new WeatherPop(mContext, activity, mDataWeather, mDataWeatherAll).showPopupWindow();
                break;
            case R.id.ll_calorie:
                resetView();
                choseCalorie();
                if (isFromHuawei) {
                    //华为
                    new CalorieListPopHuawei(activity).showPopupWindow();
                } else {
                    new CalorieListPop(activity).showPopupWindow();
                }
                break;
            case R.id.img_plan:
                // setPlanView wraps an index past the end back to 0, so repeated taps cycle
                // through the plans.
                curPlanPosition++;
                setPlanView(curPlanPosition);
                break;
            case R.id.tv_weather_permission:
                initLocationPermissions();
                break;
        }
    }

    /**
     * Logs the next cup after the user confirms. The first confirmation of a day creates today's
     * row; later ones append to it and add the cup's target to the total.
     */
    private void water() {
        if (waterTarget == null) {
            return;
        }
        // drinkPosition equals the cups logged today, so reaching the target count ends the day's
        // logging.
        if (drinkPosition >= waterTarget.size()) {
            showShortToast("今天已经完成喝水任务了哦！");
            return;
        }
        InfoPop infoPop = new InfoPop(mContext, "喝水签到", "您本次已经喝完水了吗?", "是的", "没有");
        infoPop.setOnClickListener(() -> {
            // Today's row is looked up inside the confirm callback, so a row created since the
            // popup opened is still found.
            DrinkInfo drinkInfo = DrinkSQLiteUtils.getInstance().queryContacts(DateTimeUtil.getCurrentTime_ymd());
            if (drinkInfo == null) {
                // With no row today, setDrinkView has left drinkPosition at 0, so the
                // pre-increment stores a cup count of 1 and the total starts at the first target.
                DrinkInfo info = new DrinkInfo(null, DateTimeUtil.getCurrentTime_ymd(), DateTimeUtil.getCurrentTime_ym(),
                        DateTimeUtil.getCurrentTime_y(), DateTimeUtil.getCurrentTime_week(), System.currentTimeMillis(), ++drinkPosition, waterTarget.get(0));
                DrinkSQLiteUtils.getInstance().addContacts(info);
                // The new row's id is read back as the newest row and becomes the parent id of the
                // cup entry; if none is found it stays 0.
                DrinkInfo drinkInfo1 = DrinkSQLiteUtils.getInstance().queryLastContacts();
                long dcid = 0;
                if (drinkInfo1 != null) {
                    dcid = drinkInfo1.getId();
                }
                DrinkWaterInfo waterInfo = new DrinkWaterInfo(null, dcid, DateTimeUtil.getCurrentTime_ymd(), System.currentTimeMillis(), waterTarget.get(0));
                DrinkSQLiteUtils.getInstance().addContacts(waterInfo);
            } else {
                // Later cups use the target at drinkPosition, the index of the next cup, for both
                // the log entry and the running total.
                long dcid = drinkInfo.getId();
                DrinkWaterInfo waterInfo = new DrinkWaterInfo(null, dcid, DateTimeUtil.getCurrentTime_ymd(), System.currentTimeMillis(), waterTarget.get(drinkPosition));
                DrinkSQLiteUtils.getInstance().addContacts(waterInfo);
                drinkInfo.setCupNum(drinkInfo.getCupNum() + 1);
                drinkInfo.setWaterTotal(drinkInfo.getWaterTotal() + waterTarget.get(drinkPosition));
                // The updated count and total are written back through the same addContacts helper
                // that inserted the row.
                DrinkSQLiteUtils.getInstance().addContacts(drinkInfo);
            }
            // Redrawing recomputes drinkPosition from the stored cup list.
            setDrinkView();
        });
        infoPop.showPopupWindow();
    }

    /**
     * Adds one sign-in to the newest period of the shown plan after confirmation; reaching the
     * plan's required count marks that period finished, and a finished period ignores further
     * taps.
     */
    private void signPlan() {
        List<PlanNoInfo> noInfos = planInfoList.get(curPlanPosition).getPlanNoInfoList();
        // Returns before the popup when the newest period is already finished, so a done plan
        // cannot be signed again.
        if (noInfos != null && noInfos.size() > 0 && noInfos.get(noInfos.size() - 1).getIsFinish()) {
            return;
        }
        InfoPop infoPop = new InfoPop(mContext, "签到", "完成了吗，立即签到？", "确认签到", "再等等");
        infoPop.setOnClickListener(() -> {
            // The plan is looked up again when confirmed, using the position at that moment.
            PlanInfo planInfo1 = planInfoList.get(curPlanPosition);
            List<PlanNoInfo> noInfos1 = planInfo1.getPlanNoInfoList();
            if (noInfos1 != null && noInfos1.size() > 0) {
                PlanNoInfo no1 = noInfos1.get(noInfos1.size() - 1);
                int signNum = no1.getSignInNum();
                signNum += 1;
                no1.setSignInNum(signNum);
                // Equality is tested, so with num 3 the third sign-in sets finished and signPlan's
                // guard stops a fourth.
                if (signNum == planInfo1.getNum()) {
                    no1.setIsFinish(true);
                }
                PlanNoSQLiteUtils.getInstance().updateContacts(no1);
                // The list is not re-sorted here, so a newly finished plan stays at its index
                // until the next query.
                setPlanView(curPlanPosition);
            }
        });
        infoPop.showPopupWindow();
    }

    /**
     * Saves a plan dated today from the dialog values, gives it period 1 starting today with no
     * sign-ins, then re-reads, sorts and shows the first plan.
     */
    private void addPlan() {
        PlanAddPop planAddPop = new PlanAddPop(mContext);
        planAddPop.setOnClickListener((title, num, day) -> {
            PlanInfo info = new PlanInfo(null, DateTimeUtil.getCurrentTime_ymd(), title, num, day);
            PlanSQLiteUtils.getInstance().addContacts(info);
            // The new plan's id comes from reading back the newest row; 0 is used if none is
            // found.
            PlanInfo infoLast = PlanSQLiteUtils.getInstance().queryLastContacts();
            long cid = 0;
            if (infoLast != null) {
                cid = infoLast.getId();
            }
            PlanNoInfo no = new PlanNoInfo(null, cid, 1, DateTimeUtil.getCurrentTime_ymd(), 0, false);
            PlanNoSQLiteUtils.getInstance().addContacts(no);
            queryPlan();
            setPlanView(0);
        });
        planAddPop.showPopupWindow();
    }

    /**
     * One tile both starts and ends a session: a start time of 0 in MyApp means none is open.
     */
    private void sleep() {
        endSleepTime = 0;
        if (MyApp.getInstances().getSleepStartTime() == 0) {
            InfoPop infoPop = new InfoPop(mContext, "开始睡眠", "确定现在开始睡眠吗?", "现在开始", "再等等");
            infoPop.setOnClickListener(() -> {
                tvSleepTime.setText("00:00:00");
                MyApp.getInstances().setSleepStartTime(System.currentTimeMillis());
                showSleepTime();
            });
            infoPop.showPopupWindow();
        } else {
            // The end time is fixed when the popup opens, so time spent deciding is not counted.
            endSleepTime = System.currentTimeMillis();
            Date d1 = new Date(MyApp.getInstances().getSleepStartTime());
            Date d2 = new Date(endSleepTime);
            // 毫秒ms
            long duration = d2.getTime() - d1.getTime();
            // Whole minutes. For example, 5,430,000 ms / 1000 / 60 = 90, which gives hour 1 and
            // minute 30 below.
            long minutes = duration / 1000 / 60;
            int hour = (int) (minutes / 60);
            int minute = (int) (minutes % 60);
            // The popup shows the elapsed whole hours and minutes; its three actions save, shorten
            // and save, or discard.
            SleepPop sleepPop = new SleepPop(mContext, hour, minute);
            sleepPop.setOnClickListener(new SleepPop.OnClick() {
                @Override
                public void onPos() {
                    // The saved row is dated by the day it ends, and its duration comes from
                    // DateTimeUtil.getDuration over start and end.
                    SleepInfo info = new SleepInfo(null, DateTimeUtil.getCurrentTime_ymd(), DateTimeUtil.getCurrentTime_ym(), DateTimeUtil.getCurrentTime_y()
                            , DateTimeUtil.getCurrentTime_week(), MyApp.getInstances().getSleepStartTime(), endSleepTime, DateTimeUtil.getDuration(MyApp.getInstances().getSleepStartTime(), endSleepTime));
                    SleepSQLiteUtils.getInstance().addContacts(info);
                    // Stopping the ticker and clearing the start time close the session, then
                    // setSleepView shows the new daily total.
                    sleepTimeHandler.removeCallbacks(mTicker);
                    MyApp.getInstances().setSleepStartTime(0);
                    setSleepView();
                }

                @Override
                public void onSub() {
                    // Shortening is allowed only when the hour count is at least 1 or the minute
                    // count is above 15. When allowed, it moves the end back by 15 minutes
                    // (900,000 ms) before saving. This pop is dismissed here on success; on a
                    // refusal it stays open.
                    if (hour >= 1 || minute > 15) {
                        endSleepTime = endSleepTime - 15 * 60 * 1000;
                        SleepInfo info = new SleepInfo(null, DateTimeUtil.getCurrentTime_ymd(), DateTimeUtil.getCurrentTime_ym(), DateTimeUtil.getCurrentTime_y()
                                , DateTimeUtil.getCurrentTime_week(), MyApp.getInstances().getSleepStartTime(), endSleepTime, DateTimeUtil.getDuration(MyApp.getInstances().getSleepStartTime(), endSleepTime));
                        SleepSQLiteUtils.getInstance().addContacts(info);
                        sleepTimeHandler.removeCallbacks(mTicker);
                        MyApp.getInstances().setSleepStartTime(0);
                        setSleepView();
                        sleepPop.dismiss();
                    } else {
                        showShortToast("不能再少了！");
                    }
                }

                @Override
                public void onDel() {
                    // Discarding clears the session without writing a row.
                    sleepTimeHandler.removeCallbacks(mTicker);
                    MyApp.getInstances().setSleepStartTime(0);
                    setSleepView();
                }
            });
            sleepPop.showPopupWindow();
        }
    }

    /**
     * Starts the live counter, which shows time elapsed since the stored start and refreshes on
     * each second boundary.
     */
    private void showSleepTime() {
        tvSleepTimeUnit.setVisibility(View.INVISIBLE);
        // A ticker already running is stopped, so only the newest one ticks.
        sleepTimeHandler.removeCallbacks(mTicker);
        mTicker = () -> {
            // Elapsed time is taken from the wall-clock start in MyApp, so the counter stays right
            // after the fragment is rebuilt.
            long sleepTime = System.currentTimeMillis() - MyApp.getInstances().getSleepStartTime();
            String timeStr = DateTimeUtil.showTimeCount(sleepTime, true);
            tvSleepTime.setText(timeStr);
            // Posts on the next whole second of uptime, the clock postAtTime uses. At now = 12,345
            // ms, next = 13,000.
            long now = SystemClock.uptimeMillis();
            long next = now + (1000 - now % 1000);
            sleepTimeHandler.postAtTime(mTicker, next);
        };
        mTicker.run();
    }

    /**
     * Puts every tile except steps back to the white, unselected look; the step tile has no
     * selected look to undo.
     */
    private void resetView() {
        //默认状态，背景白色
        llSleep.setBackgroundResource(R.drawable.corner_white_out_white_in_big);
        llPlan.setBackgroundResource(R.drawable.corner_white_out_white_in_big);
        llWeather.setBackgroundResource(R.drawable.corner_white_out_white_in_big);
        llDrink.setBackgroundResource(R.drawable.corner_white_out_white_in_big);
        llCalorie.setBackgroundResource(R.drawable.corner_white_out_white_in_big);
        tvSleepTitle.setTextColor(mContext.getResources().getColor(R.color.grey9));
        imgSleep.setImageResource(R.mipmap.sleep);
        tvSleepTime.setTextColor(mContext.getResources().getColor(R.color.black));
        tvSleepTimeUnit.setTextColor(mContext.getResources().getColor(R.color.grey9));
        tvPlanTitle.setTextColor(mContext.getResources().getColor(R.color.grey9));
        tvPlanNum.setTextColor(mContext.getResources().getColor(R.color.black));
        imgPlan.setImageResource(R.mipmap.plan);
        planList.setColor(mContext.getResources().getColor(R.color.background_grey), mContext.getResources().getColor(R.color.reddish_orange));
        tvWeatherTitle.setTextColor(mContext.getResources().getColor(R.color.grey9));
        // Clearing the flag before setWeatherImage picks the plain icon set.
        isWeatherChose = false;
        setWeatherImage();
        tvTemperature.setTextColor(mContext.getResources().getColor(R.color.black));
        tvWeather.setTextColor(mContext.getResources().getColor(R.color.grey9));
        tvQualityTitle.setTextColor(mContext.getResources().getColor(R.color.black));
        tvQuality.setTextColor(mContext.getResources().getColor(R.color.grey9));
        tvDrinkTitle.setTextColor(mContext.getResources().getColor(R.color.grey9));
        imgDrink.setImageResource(R.mipmap.drink);
        drinkList.setColor(mContext.getResources().getColor(R.color.background_grey), mContext.getResources().getColor(R.color.reddish_orange));
        tvDrinkNum.setTextColor(mContext.getResources().getColor(R.color.black));
        tvDrinkUnit.setTextColor(mContext.getResources().getColor(R.color.grey9));
        tvCalorieTitle.setTextColor(mContext.getResources().getColor(R.color.grey9));
        imgCalorie.setImageResource(R.mipmap.calorie);
        skCalorie.setProgressColor(mContext.getResources().getColor(R.color.reddish_orange));
        skCalorie.setSProgressColor(mContext.getResources().getColor(R.color.background_grey));
        tvCalorieUnit.setTextColor(mContext.getResources().getColor(R.color.grey9));
        tvCalorieNum.setTextColor(mContext.getResources().getColor(R.color.black));
    }

    private void choseSleep() {
        //选中状态，背景橘色，内容均为白色
        llSleep.setBackgroundResource(R.drawable.corner_orange_out_orange_in_big);
        tvSleepTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        imgSleep.setImageResource(R.mipmap.sleep_selected);
        tvSleepTime.setTextColor(mContext.getResources().getColor(R.color.white));
        tvSleepTimeUnit.setTextColor(mContext.getResources().getColor(R.color.white));
    }

    /**
     * Left empty, so tapping the step tile changes no colours and only opens the list popup.
     */
    private void choseStep() {
    }

    private void choseCalorie() {
        //选中状态，背景橘色，内容均为白色
        llCalorie.setBackgroundResource(R.drawable.corner_orange_out_orange_in_big);
        tvCalorieTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        imgCalorie.setImageResource(R.mipmap.calorie_selected);
        skCalorie.setProgressColor(mContext.getResources().getColor(R.color.white));
        skCalorie.setSProgressColor(mContext.getResources().getColor(R.color.white_t60));
        tvCalorieUnit.setTextColor(mContext.getResources().getColor(R.color.white));
        tvCalorieNum.setTextColor(mContext.getResources().getColor(R.color.white));
    }

    private void chosePlan() {
        //选中状态，背景橘色，内容均为白色
        llPlan.setBackgroundResource(R.drawable.corner_orange_out_orange_in_big);
        tvPlanTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        tvPlanNum.setTextColor(mContext.getResources().getColor(R.color.white));
        imgPlan.setImageResource(R.mipmap.plan_selected);
        planList.setColor(mContext.getResources().getColor(R.color.white_t60), mContext.getResources().getColor(R.color.white));
    }

    private void choseDrink() {
        //选中状态，背景橘色，内容均为白色
        llDrink.setBackgroundResource(R.drawable.corner_orange_out_orange_in_big);
        tvDrinkTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        imgDrink.setImageResource(R.mipmap.drink_selected);
        drinkList.setColor(mContext.getResources().getColor(R.color.white_t60), mContext.getResources().getColor(R.color.white));
        tvDrinkNum.setTextColor(mContext.getResources().getColor(R.color.white));
        tvDrinkUnit.setTextColor(mContext.getResources().getColor(R.color.white));
    }

    /**
     * Chooses between WeatherUtil's selected and plain icon sets; it is kept as a field because
     * setWeatherView redraws the icon when data arrives.
     */
    private boolean isWeatherChose = false;

    private void choseWeather() {
        //选中状态，背景橘色，内容均为白色
        llWeather.setBackgroundResource(R.drawable.corner_orange_out_orange_in_big);
        tvWeatherTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        isWeatherChose = true;
        setWeatherImage();
        tvTemperature.setTextColor(mContext.getResources().getColor(R.color.white));
        tvWeather.setTextColor(mContext.getResources().getColor(R.color.white));
        tvQualityTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        tvQuality.setTextColor(mContext.getResources().getColor(R.color.white));
    }

    /**
     * Does nothing until base weather with a weather section has loaded.
     */
    private void setWeatherImage() {
        if (mDataWeather != null && mDataWeather.getWeather() != null) {
            imgWeather.setImageResource(WeatherUtil.getWeatherImg(mDataWeather.getWeather().getWeather(), isWeatherChose));
        }
    }

    /**
     * Showing or hiding through a fragment transaction does not call onResume or onPause, so the
     * two are called here to start and stop the same work.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    /**
     * Later visits refresh location, weather, drink targets, plans and the step source; the first
     * resume after setup stops after the location step.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean isPrivate = MainUtil.getInstance().getBoolean("show_private", true);
        if (isPrivate) {
            return;
        }
        // Hidden fragments skip the refresh, which also covers onHiddenChanged sending onPause.
        if (isHidden()) {
            return;
        }
        // With location already granted, a new request starts unless base weather is loaded.
        if (XXPermissions.isGranted(mContext, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            location();
        }
        // initHeaderView has just done this work on the first resume, so the rest is skipped once.
        if (isFirst) {
            isFirst = false;
            return;
        }
        if (MyApp.getInstances().getSleepStartTime() != 0) {
            showSleepTime();
        }
        // A weight change elsewhere in the app sets this flag, and the targets are fetched again.
        if (MyApp.getInstances().isWeightChange()) {
            loadDrink();
        }
        loadWeather();
        if (MyApp.getInstances() == null) {
            return;
        }
        // Same day as initHeaderView: plans are only re-read; a new day rolls their periods
        // forward first.
        if (MyApp.getInstances().getTodayData().equals(DateTimeUtil.getCurrentTime_ymd())) {
            queryPlan();
        } else {
            getOrAddPlanNoData();
        }
        setPlanView(curPlanPosition);
        // The step source is chosen again on each visit from the stored Huawei login, so a login
        // made elsewhere takes effect on return.
        boolean loginByHuawei = MainUtil.getInstance().getBoolean("login_by_huawei", false);
        if (loginByHuawei) {
            //华为
            isFromHuawei = true;
            startStepTask();
        } else {
            isFromHuawei = false;
            // The local service is bound only when no binder exists yet and the device is not
            // EMUI.
            if (iSportStepInterface == null && !Rom.isEmui()) {
                //基础版SDK
                initStep();
            }
        }
    }

    /**
     * Only Health Kit polling stops here; the service poll loop keeps running until onDestroy
     * removes its messages.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopStepTask();
    }

    /**
     * Unbinds only when a connection was made, then cancels the sleep ticker, the service poll and
     * the location client.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (iSportStepInterface != null) {
            mContext.unbindService(conn);
        }
        // The sleep ticker, step polling and location client stop with the fragment.
        sleepTimeHandler.removeCallbacks(mTicker);
        mDelayHandler.removeMessages(REFRESH_STEP_WHAT);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * Handles the service poll tick: when Health Kit is not the source it reads the bound
     * service's count, redraws only on change and schedules the next tick.
     */
    class TodayStepCounterCall implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_STEP_WHAT:
                    //定时获取计步数据刷新UI
                    if (!isFromHuawei) {
                        //华为的情况下，不用基础版
                        int step = 0;
                        // Without a binder the count is not read, but the next tick is still
                        // scheduled.
                        if (iSportStepInterface != null) {
                            try {
                                step = iSportStepInterface.getCurrentTimeSportStep();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            //步数数据有变化时，更新步数显示
                            if (mStepSum != step) {
                                mStepSum = step;
                                updateStepCount();
                            }
                        }
                        // Scheduling sits inside the non-Huawei branch, so once Health Kit becomes
                        // the source the loop ends and only a new service connection starts it
                        // again.
                        mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run too; the Handler here is
            // created with no subclass.
            return false;
        }
    }
    //***运动步数SDK logic end***//
}
