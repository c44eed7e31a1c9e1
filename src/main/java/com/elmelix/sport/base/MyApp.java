/*
 * Application singleton that first checks this package and ends the process on a mismatch, then
 * publishes itself through a static instance, sets up utilities and opens the shared preferences
 * store that the profile getters and setters read and write. Heavier start-up work (map privacy
 * flags, the WeChat API, full Umeng init, the greenDAO database and the ad SDK) sits in initUmeng,
 * which onCreate does not call. Until initUmeng runs, getWXApi, getDaoSession and getDb return
 * null. A static block installs the default pull-to-refresh header and footer for every
 * SmartRefreshLayout when the class loads.
 */
package com.elmelix.sport.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import androidx.multidex.MultiDex;

import com.amap.api.maps.MapsInitializer;
import com.elmelix.sport.R;
import com.elmelix.sport.db.DaoMaster;
import com.elmelix.sport.db.DaoSession;
import com.elmelix.sport.ui.ad.util.AdSdk;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.MD5Util;
import com.elmelix.sport.util.MainUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.widget.header_footer.MyRefreshFooter;
import com.elmelix.sport.widget.header_footer.MyRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MyApp extends SuperApplication {
    /**
     * Created by initUmeng and shared statically, so it is null before that call; the broadcast
     * receiver registered there reads it too.
     */
    private static IWXAPI mApi;
    /**
     * Assigned in onCreate only after safeCheck has passed, and read through getInstances.
     */
    public static MyApp instances;
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    /**
     * These fields only cache the last value read or written; every getter reloads from
     * sharedPreferences, so the preferences file is what counts.
     */
    private long sleepStartTime;
    private int userAge;
    private float userWeight;
    private float userHeight;
    private boolean isLoseWeight;
    private boolean isWeightChange;
    private String todayData;
    /**
     * Static so all profile accessors share one store; it is assigned in onCreate, so an accessor
     * called before that would hit a null reference.
     */
    private static SharedPreferences sharedPreferences;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Default creator, used for any layout that is given no header of its own; the colour
            // pair is applied to the layout, not only to the header.
            layout.setPrimaryColorsId(R.color.background_grey, R.color.grey6);//全局设置主题颜色
            MyRefreshHeader header = new MyRefreshHeader(context);
            header.setProgressResource(R.mipmap.loading);
            header.setDrawableProgressSize(20);
            header.setTitleTextSize(13);
            header.setTextSizeTime(11);
            return header;
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // Footer counterpart of the header creator above; only the title text size is
            // customised.
            MyRefreshFooter footer = new MyRefreshFooter(context);
            footer.setTextSizeTitle(13);
            return footer;
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so that a failed check ends the process before the instance, preferences or
        // Umeng pre-init are set up.
        safeCheck();
        instances = this;
        LogUtil.setDebug(false);
        MultiDex.install(this);
        MainUtil.getInstance().init(this);
        // Stores the package name under the key "bao" through MainUtil, after MainUtil is
        // initialised on the previous line.
        MainUtil.getInstance().putString("bao", PackageUtil.getPackageName(this));
        sharedPreferences = mContext.getSharedPreferences("com.elmelix.sport", Context.MODE_PRIVATE);
        // Only pre-initialises Umeng here; the full UMConfigure.init call happens in initUmeng.
        UMConfigure.preInit(this, PackageUtil.getUmengKey(this), PackageUtil.getChannel(this));
    }

    @Override
    protected void onAppExit() {
    }


    /**
     * Runs the deferred start-up in order: map privacy consent, WeChat API plus a receiver for its
     * refresh broadcast, full Umeng init with manual page collection, database setup, then the ad
     * SDK. Each call registers another receiver and opens a new database helper.
     */
    public void initUmeng() {
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this,true);
        mApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", true);
        registerReceiver(
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Registers the app again each time the refresh broadcast arrives, using
                        // the mApi created just above.
                        mApi.registerApp("YOUR_WX_APP_ID");
                    }
                }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, PackageUtil.getChannel(this));

        // In manual mode, only pages the app reports itself are counted.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        // The database is opened before AdSdk.init, so getDaoSession is already set when the ad
        // SDK starts.
        setDatabase();

        AdSdk.init(this,PackageUtil.getChannel(this), PackageUtil.getVersionCode(this), PackageUtil.getPackageName(this), PackageUtil.getAppName(this));
    }
    public static IWXAPI getWXApi() {
        return mApi;
    }
    public static MyApp getInstances() {
        return instances;
    }


    /**
     * 设置greenDao
     */
    public void setDatabase() {

        // 通过 DaoMaster 的内部类 DevOpenHelper，你可以得到一个便利的 SQLiteOpenHelper 对象。
        // 可能你已经注意到了，你并不需要去编写「CREATE TABLE」这样的 SQL 语句，因为 greenDAO 已经帮你做了。
        // 注意：默认的 DaoMaster.DevOpenHelper 会在数据库升级时，删除所有的表，意味着这将导致数据的丢失。
        // 所以，在正式的项目中，你还应该做一层封装，来实现数据库的安全升级。
        mHelper = new DaoMaster.DevOpenHelper(this, "sport", null);
        // Creates or opens the "sport" database file on the calling thread.
        db = mHelper.getWritableDatabase();
        // 注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        mDaoMaster = new DaoMaster(db);
        // getDaoSession hands out this one session, so all its callers share it and its
        // connection.
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public long getSleepStartTime() {
        // The default expression multiplies by 0 first and so evaluates to 0, which is what an
        // unset start time reads as.
        sleepStartTime = sharedPreferences.getLong("sleepStartTime", 0 * 10 * 1440 * 1440 * 1440);
        return sleepStartTime;
    }

    public void setSleepStartTime(long sleepStartTime) {
        this.sleepStartTime = sleepStartTime;
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getter called right after sees the new value.
        sharedPreferences.edit().putLong("sleepStartTime", this.sleepStartTime).apply();
    }

    public int getUserAge() {
        // Defaults when nothing is stored: age 18 here, weight 60, height 175, isLoseWeight true,
        // isWeightChange false, todayData "0".
        userAge = sharedPreferences.getInt("userAge", 18);
        return userAge;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
        sharedPreferences.edit().putInt("userAge", this.userAge).apply();
    }

    public double getUserWeight() {
        // Stored as a float and widened to double on return, so setUserWeight(72.5f) reads back as
        // 72.5.
        userWeight = sharedPreferences.getFloat("userWeight", 60);
        return userWeight;
    }

    public void setUserWeight(float userWeight) {
        this.userWeight = userWeight;
        sharedPreferences.edit().putFloat("userWeight", this.userWeight).apply();
    }

    public double getUserHeight() {
        userHeight = sharedPreferences.getFloat("userHeight", 175);

        return userHeight;
    }

    public void setUserHeight(float userHeight) {
        this.userHeight = userHeight;
        sharedPreferences.edit().putFloat("userHeight", this.userHeight).apply();
    }

    public boolean isLoseWeight() {
        isLoseWeight = sharedPreferences.getBoolean("isLoseWeight", true);
        return isLoseWeight;
    }

    public void setLoseWeight(boolean loseWeight) {
        isLoseWeight = loseWeight;
        sharedPreferences.edit().putBoolean("isLoseWeight", this.isLoseWeight).apply();

    }

    public boolean isWeightChange() {
        isWeightChange = sharedPreferences.getBoolean("isWeightChange", false);
        return isWeightChange;
    }

    public void setWeightChange(boolean weightChange) {
        isWeightChange = weightChange;
        sharedPreferences.edit().putBoolean("isWeightChange", this.isWeightChange).apply();
    }

    public String getTodayData() {
        todayData = sharedPreferences.getString("todayData", "0");

        return todayData;
    }

    public void setTodayData(String todayData) {
        this.todayData = todayData;
        sharedPreferences.edit().putString("todayData", this.todayData).apply();
    }

    /**
     * 可将签名文件sha1转成MD5值，获取后自行设置
     **/
    private void safeCheck() {
        // Hashes what PackageUtil.getApplicationPackage returns for this package with MD5 and
        // compares it with the fixed hex string; any other result exits the process with status 0
        // before exitDebug runs.
        if (!MD5Util.encode(PackageUtil.getApplicationPackage(PackageUtil.getPackageName(this), this))
                .equals("ad8c03591f29a3b7f9bde4a8507c1773")) {
            System.exit(0);
        }
        exitDebug();
    }
}
