package com.elmelix.sport;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Looper;

import com.elmelix.sport.base.MyApp;
import com.elmelix.sport.base.SuperApplication;
import com.elmelix.sport.request.RetrofitUtil;
import com.elmelix.sport.ui.user.UserInfoEntity;
import com.elmelix.sport.util.GsonUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.MainUtil;
import com.elmelix.sport.util.PackageUtil;
import com.elmelix.sport.util.TokenUtil;
import com.umeng.commonsdk.UMConfigure;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import razerdp.basepopup.BasePopupInitializer;

/**
 * Test-only Application: MyApp.onCreate stops at the signature check, so runs begin behind it.
 * It does what MyApp.onCreate does after the check, then what SplashActivity does on consent, and
 * clears the app's static state left by an earlier test.
 */
public class TestApp extends MyApp {

    @Override
    public void onCreate() {
        mContext = this;
        registerActivityLifecycleCallbacks(this);
        // Retrofit hands answers to the main looper, as on a phone, only when it sees Android's VM.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        if (instances != null && instances.getDb() != null) {
            instances.getDb().close();
        }
        clearStatics();
        instances = this;
        LogUtil.setDebug(false);
        MainUtil.getInstance().init(this);
        MainUtil.getInstance().putString("bao", PackageUtil.getPackageName(this));
        set(MyApp.class, "sharedPreferences", getSharedPreferences("com.elmelix.sport", Context.MODE_PRIVATE));
        UMConfigure.preInit(this, PackageUtil.getUmengKey(this), PackageUtil.getChannel(this));
        // The provider that BasePopup's own manifest registers; Robolectric does not start providers.
        Robolectric.setupContentProvider(BasePopupInitializer.class);
        MainUtil.getInstance().putBoolean("show_private", false);
        initUmeng();
    }

    /**
     * Runs the main looper until the condition holds (answers from the stand-in server arrive on
     * OkHttp threads and post to it); fails after ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    /** Registers a new user on the stand-in server and keeps its uid, as a login does. */
    public static String login() throws Exception {
        String reply = RetrofitUtil.getUserRequest().register("regist", "com.elmelix.sport", "u" + System.nanoTime(),
                "123456", "").execute().body().string();
        String uid = GsonUtil.getInstance().fromJson(reply, UserInfoEntity.class).getUid();
        TokenUtil.setUid(uid);
        return uid;
    }

    /**
     * Stops or starts the stand-in server ("stop" or "start"): a Robolectric test holds its own copy
     * of the server class, so this reaches the copy that serves, as Billing does.
     */
    public static void server(String call) throws Exception {
        ClassLoader.getSystemClassLoader().loadClass("stubserver.StandInServer").getMethod(call).invoke(null);
    }

    /**
     * Waits for the plain ad dialog (an interstitial or reward video of the TT stand-in) shown over
     * host and closes it on its button; ShadowDialog's latest dialog is then again the app's own.
     */
    public static void closeAd(Activity host) {
        waitUntil(() -> adOver(host) != null);
        Dialog ad = adOver(host);
        ((AlertDialog) ad).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !ad.isShowing());
        Dialog own = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!(d instanceof AlertDialog)) {
                own = d;
            }
        }
        ShadowDialog.setLatestDialog(own == null ? null : Shadows.shadowOf(own));
    }

    /** The plain ad dialog showing over host, if any (an earlier test's ad may show in this one). */
    public static Dialog adOver(Activity host) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == host) {
                return d;
            }
        }
        return null;
    }

    private static void clearStatics() {
        try {
            ((List<?>) field(SuperApplication.class, "activities").get(null)).clear();
            set(MainUtil.class, "mInstance", null);
            set(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
            set(Class.forName("razerdp.basepopup.BasePopupSDK"), "mApplicationContext", null);
            set(Class.forName("com.elmelix.sport.ui.home.HomeFragment"), "iSportStepInterface", null);
            for (String name : new String[]{"User", "Step", "Sleep", "Drink", "Sport", "Plan", "PlanNo"}) {
                set(Class.forName("com.elmelix.sport.db." + name + "SQLiteUtils"), "instance", null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void set(Class<?> c, String name, Object value) {
        try {
            field(c, name).set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
