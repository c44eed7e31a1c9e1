/*
 * Runs a live workout screen: it centres an AMap view on the first location fix, lets the user
 * pick walk, run or ride, and records the route through AMap trace correction. Start opens a
 * SportPop; its start callback begins tracing, and each successful corrected batch replaces the
 * points of one shared polyline. Its finish callback stops tracing, writes the last drawn points
 * into the newest SportInfo row, uploads that row and shows an ad. The isStart and pop fields tie
 * the parts together: while a workout runs, the close and back keys reopen pop instead of leaving.
 */
package com.elmelix.sport.ui.sport;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.LBSTraceClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivity;
import com.elmelix.sport.base.ResultEntity;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.databinding.SportActivityBinding;
import com.elmelix.sport.db.SportInfo;
import com.elmelix.sport.db.SportSQLiteUtils;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.ad.ad.InsertAD2;
import com.elmelix.sport.ui.ad.util.AdSwitchUtil;
import com.elmelix.sport.ui.pop.HuaweiPop;
import com.elmelix.sport.ui.user.UserInfoEntity;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.LoginUtil;
import com.elmelix.sport.util.MainUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.Rom;
import com.elmelix.sport.util.TokenUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 运动
 *
 */
public class SportActivity extends BaseActivity implements AMap.OnMyLocationChangeListener {
    /**
     * Channel id that createNotification registers, at low importance, on API 26 and above.
     */
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    SportActivityBinding binding;
    /**
     * Only the first non-null fix moves the camera, so later fixes never pull the view back while
     * the user pans.
     */
    private boolean isFirstLocation = true;
    private AMap aMap;
    /**
     * The single route line, reused across trace batches; null until the first corrected batch is
     * drawn, and set back to null by clearTracksOnMap.
     */
    private Polyline polyline = null;
    LBSTraceClient lbsTraceClient;
    /**
     * Removed from the map together with the polyline in clearTracksOnMap.
     */
    private List<Marker> markers = new LinkedList<>();//运动点的标记
    /**
     * Set true by SportPop's start callback and false by its finish callback; while true, close
     * and back reopen pop.
     */
    private boolean isStart = false;//是否开始运动
    /**
     * Assigned in showStartPop before isStart can become true, so it is non-null whenever the
     * close or back handlers read it under isStart.
     */
    private SportPop pop;//弹出结束引导弹框
    /**
     * 1 walk, 2 run, 3 ride, as set by the type buttons and labelled in SportAdapter; 3 also
     * switches distance to the track length.
     */
    private int sportType = 2;//运动类型
    private String uid;
    private String deviceId;

    @Override
    protected View getLayoutRes() {
        binding = SportActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {

        setTransparentStatusBar();
        // Keeps the screen awake while the workout screen is showing, so the map and track stay
        // visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The lifecycle overrides further down pass resume, pause, state saving and destroy to the
        // same MapView.
        binding.mapView.onCreate(savedInstanceState);// 此方法必须重写
        aMap = binding.mapView.getMap();
        // Runs after aMap is assigned, because location() configures that map instance.
        location();
    }

    /**
     * 获取userid
     */
    private void getUid() {
        // Looks the user up by package name and deviceId; status 0 stores uid and calls initView,
        // any other status shows the server message.
        RetrofitUtil.getUserRequest().getUserInfoByDeviceId("info", PackageUtil.getPackageName(this), deviceId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    LogUtil.e(string);
                    Type type = new TypeToken<UserInfoEntity>() {
                    }.getType();
                    UserInfoEntity entity = GsonUtil.getInstance().fromJson(string, type);
                    if (entity.getStatus() == 0) {
                        uid = entity.getUid();
                        initView();
                    } else {
                        showShortToast(entity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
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
     * 定位配置
     */
    public void location() {
        //定位
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认是否显示定位按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置缩放按钮是否显示
        // Enabling my-location starts fixes at the style's interval, each delivered to
        // onMyLocationChange via the listener set next.
        aMap.setMyLocationEnabled(true);//可触发定位并显示当前位置
        aMap.setOnMyLocationChangeListener(this);
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location));
        myLocationStyle.strokeColor(getResources().getColor(R.color.location_circle));
        myLocationStyle.strokeWidth(4);
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.location_out));
        myLocationStyle.interval(2000);//连续定位间隔，单位为毫秒
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style

    }


    @Override
    public void onMyLocationChange(Location location) {
        // Null fixes are ignored and do not consume the first-fix flag.
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (isFirstLocation) {
                isFirstLocation = false;
                // Zoom level 15 is applied once, on the first non-null fix.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initView() {


    }

    @Override
    protected void onViewClicked() {
        // Each type button first greys all three labels at size 11 through initTypeView, then
        // marks itself black at size 15 and sets sportType.
        binding.tvWalk.setOnClickListener(v -> {
            initTypeView();
            binding.tvWalk.setTextColor(getResources().getColor(R.color.black));
            binding.tvWalk.setTextSize(15);
            sportType = 1;
        });
        binding.tvRun.setOnClickListener(v -> {
            initTypeView();
            binding.tvRun.setTextColor(getResources().getColor(R.color.black));
            binding.tvRun.setTextSize(15);
            sportType = 2;
        });
        binding.tvBike.setOnClickListener(v -> {
            initTypeView();
            binding.tvBike.setTextColor(getResources().getColor(R.color.black));
            binding.tvBike.setTextSize(15);
            sportType = 3;
        });
        binding.imgStart.setOnClickListener(v -> {
            // Nothing happens when not logged in. On EMUI, unless the login_by_huawei flag is set,
            // AdSwitchUtil decides between HuaweiPop and the start popup.
            if (LoginUtil.isLogin(this)) {
                if (Rom.isEmui()) {
                    if (MainUtil.getInstance().getBoolean("login_by_huawei", false)) {
                        showStartPop();
                    } else {
                        //华为手机要去显示弹框
                        new AdSwitchUtil(this, "20712", false, (entity, isHuawei) -> {
                            if (isHuawei) {
                                new HuaweiPop(this).showPopupWindow();
                            } else {
                                showStartPop();
                            }
                        });
                    }
                } else {
                    showStartPop();
                }
            }
        });
        // Opens the summary popup for the newest stored record; confirming it resets the screen
        // for another workout.
        binding.imgSave.setOnClickListener(v -> {
            showPop();
        });
        //关闭
        binding.imgClose.setOnClickListener(v -> {
            // During a workout the close button reopens the SportPop instead of leaving.
            if (isStart) {
                pop.showPopupWindow();
            } else {
                finish();
            }
        });
        //结束
        binding.imgFinish.setOnClickListener(v -> {
            // Leaving through the finish button deletes the newest stored record before closing.
            SportInfo sportInfo = SportSQLiteUtils.getInstance().queryLastContacts();
            if (sportInfo != null) {
                //结束运动，删除数据库数据
                SportSQLiteUtils.getInstance().deleteContacts(sportInfo);
            }
            finish();
        });
    }

    private void showStartPop() {
        // A new SportPop is built with the type chosen now; the type buttons are hidden once
        // tracing starts, so it stays fixed for the workout.
        pop = new SportPop(this, sportType);
        pop.setOnClickListener(new SportPop.OnClick() {
            @Override
            public void start() {
                // Tracing starts before isStart is set and the start and type controls are hidden.
                traceGrasp();
                isStart = true;
                binding.imgStart.setVisibility(View.INVISIBLE);
                binding.llType.setVisibility(View.GONE);
            }

            @Override
            public void finish() {
                // Tracing stops before the points are read, so the saved track is the last drawn
                // batch. If no corrected batch ever arrived, polyline is null and nothing is saved
                // or uploaded. Tracing never started when SportPop had no step binder.
                isStart = false;
                binding.rlStart.setVisibility(View.GONE);
                binding.llType.setVisibility(View.GONE);
                binding.llFinish.setVisibility(View.VISIBLE);
                if (lbsTraceClient != null) {
                    lbsTraceClient.stopTrace();
                }
                if (polyline != null) {
                    //更新数据库
                    updateDB(polyline.getPoints());
                }
                // The ad is shown whether or not a track was saved.
                showInsertAd();
            }
        });
        pop.showPopupWindow();
    }

    private void showInsertAd() {
        new InsertAD2(this, Constants.INSERT_ID_1);
    }

    private Notification createNotification() {
        Notification.Builder builder = null;
        // From API 26 a notification needs a channel, which is created before the builder uses its
        // id.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING, "app service", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        Intent nfIntent = new Intent(this, SportActivity.class);
        // CLEAR_TOP reuses an existing SportActivity by clearing activities above it; NEW_TASK
        // allows starting it outside an activity task.
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0)) // 设置PendingIntent
                .setSmallIcon(R.mipmap.ic_launcher) // 设置状态栏内的小图标
                .setContentTitle(getResources().getString(R.string.app_name) + "运行中")
                .setContentText(getResources().getString(R.string.app_name) + "运行中");

        return builder.build(); // 获取构建好的Notification
    }

    /**
     * 运动轨迹抓取,若有多段需分别抓取
     */
    private void traceGrasp() {
        try {
            // The client is kept in a field so the finish callback and onDestroy can stop the same
            // trace.
            lbsTraceClient = LBSTraceClient.getInstance(this);
            // 轨迹纠偏回调监听
            lbsTraceClient.startTrace((locations, rectifications, errorInfo) -> {
                // Only a batch whose errorInfo equals that exact text is drawn; any other batch
                // logs its source and result counts, with 0 for a null list, and is dropped.
                if (!"纠偏成功".equals(errorInfo)) {
                    LogUtil.e("source count->" + (locations == null ? "0" : locations.size()) + "   result count->" + (rectifications != null ? rectifications.size() : "0"));
                    return;
                }
                // Each batch replaces the whole line rather than appending, so the map always
                // shows the latest corrected track.
                drawTrackOnMap(rectifications);
                if (sportType == 3) {
                    // A ride's distance comes from the track, as updateDB saves it.
                    pop.setDistance(trackDistance(rectifications));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes into the newest stored row: points become a JSON array of LatLng, which
     * SportDetailActivity parses back. It saves locally first, then uploads.
     */
    private void updateDB(List<LatLng> points) {
        SportInfo sportInfo = SportSQLiteUtils.getInstance().queryLastContacts();
        if (sportInfo != null) {
            sportInfo.setLatLng(new Gson().toJson(points));
            // Only rides take their distance from the track; walk and run keep the distance
            // already stored in the row.
            if (sportInfo.getType() == 3) {
                sportInfo.setDistance(trackDistance(points));
            }
            SportSQLiteUtils.getInstance().updateContacts(sportInfo);
            updateToNet(sportInfo);
        }
    }

    private static double trackDistance(List<LatLng> points) {
        double distances = 0.0d;
        // Sums the segment lengths in metres and returns kilometres, e.g. segments of 400 m
        // and 600 m give 1.0. With 0 or 1 point the loop never runs and the result is 0.
        for (int i = 0; i < points.size() - 1; i++) {
            // Straight-line distance in metres between neighbouring points.
            double distance = AMapUtils.calculateLineDistance(points.get(i), points.get(i + 1));
            distances += distance;
        }
        return distances / 1000;
    }

    private void updateToNet(SportInfo sportInfo) {
        // The date sent is the first 10 characters of startTime, so startTime must have at least
        // 10 characters or substring throws.
        String date = sportInfo.getStartTime().substring(0, 10);
        // The stored duration text is turned into seconds, and the end time is the start time plus
        // those seconds.
        long timeSec = DateTimeUtil.timeToCount(sportInfo.getTime());
        LogUtil.e("sport start = " + sportInfo.getStartTime());
        String endDate = DateTimeUtil.dateAddSec(sportInfo.getStartTime(), timeSec);
        LogUtil.e("sportinfo = " + sportInfo);
        // The user id comes from TokenUtil; calories are truncated to int, e.g. 123.9 becomes 123,
        // and distance is narrowed to float.
        RetrofitUtil.getRequest().updateYd(PackageUtil.getPackageName(this), TokenUtil.getUid(), sportInfo.getType(), date, sportInfo.getStartTime(), DateTimeUtil.timeToCount(sportInfo.getTime()),
                endDate, sportInfo.getStep(), sportInfo.getSpeed(), (int) sportInfo.getCalorie(), (float) sportInfo.getDistance(), sportInfo.getLatLng(), "").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A rejected or failed upload is shown in a toast. On failure nothing retries, and
                // the local record stays updated.
                try {
                    String string = response.body().string();
                    LogUtil.e("提交成功" + string);
                    ResultEntity entity = parseResult(string);
                    if (!entity.isSuccess()) {
                        showShortToast(entity.getError());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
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
     * 清除轨迹对应的 Marker 和 Polyline
     */
    private void clearTracksOnMap() {
        // Setting polyline to null makes the next drawTrackOnMap create a fresh line.
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * 将轨迹画在地图上
     *
     * @param mTraceList
     */
    private void drawTrackOnMap(List<LatLng> mTraceList) {
        PolylineOptions mPolylineOptions = new PolylineOptions();
        // The options only matter when a line is created; an existing line keeps its original
        // style.
        mPolylineOptions.color(getResources().getColor(R.color.light_blue)).width(20).zIndex(0);
        // The line is created on the first call even when the list is null, so polyline is
        // non-null afterwards.
        if (polyline == null) {
            polyline = aMap.addPolyline(mPolylineOptions);
        }
        if (mTraceList == null) {
            return;
        }
        polyline.setPoints(mTraceList);
    }

    private void showPop() {
        // Confirming the popup clears the map, deletes this same record and restores the start and
        // type controls.
        SportInfo info = SportSQLiteUtils.getInstance().queryLastContacts();
        SportInfoPop pop = new SportInfoPop(this, info, "完成");
        pop.setOnClickListener(() -> {
            clearTracksOnMap();
            SportSQLiteUtils.getInstance().deleteContacts(info);
            binding.imgStart.setVisibility(View.VISIBLE);
            binding.rlStart.setVisibility(View.VISIBLE);
            binding.llType.setVisibility(View.VISIBLE);
            binding.llFinish.setVisibility(View.GONE);
            pop.dismiss();
        });
        pop.showPopupWindow();
    }

    /**
     * Resets all three type labels to the unselected grey at size 11 before a click highlights
     * one.
     */
    private void initTypeView() {
        binding.tvWalk.setTextColor(getResources().getColor(R.color.grey9));
        binding.tvRun.setTextColor(getResources().getColor(R.color.grey9));
        binding.tvBike.setTextColor(getResources().getColor(R.color.grey9));
        binding.tvWalk.setTextSize(11);
        binding.tvRun.setTextSize(11);
        binding.tvBike.setTextSize(11);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the trace here ends correction callbacks before the MapView is destroyed on the
        // next line.
        if (lbsTraceClient != null) {
            lbsTraceClient.stopTrace();
        }
        binding.mapView.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed in both cases; during a workout it reopens the SportPop,
        // otherwise the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
            if (isStart) {
                pop.showPopupWindow();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Same rule as the close button: back during a workout shows the SportPop instead of
        // leaving.
        if (isStart) {
            pop.showPopupWindow();
        } else {
            super.onBackPressed();
        }
    }
}
