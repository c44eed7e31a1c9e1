/*
 * Wraps HUAWEI Health Kit and HUAWEI ID calls for an Activity. It builds data controllers with
 * read and write scopes, reads today's or a month of daily step sums, and starts an auto recorder
 * for total steps. All of these deliver results asynchronously through Task listeners: sample sets
 * go to showSampleSet, which logs them, and errors go to onFailure. signIn is the entry to the
 * sign-in flow and leads to checkScopeAuth, and both hand their outcome back to the Activity
 * through request codes. A Handler-based repeating runnable keeps instance state between
 * startRepeatingTask and stopRepeatingTask.
 */
package com.elmelix.sport.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.DataController;
import com.huawei.hms.hihealth.HiHealthOptions;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.SettingController;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.Field;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.options.OnSamplePointListener;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.LogUtil;

import java.util.Calendar;
import java.util.List;

/**
 * Wraps HUAWEI Health Kit calls. Reads, the auto recorder and sign-in report results only through
 * LogUtil; a failed silent sign-in opens the sign-in screen.
 */
public class HuaWeiUtil {
    public static final int REGISTER_CODE = 16;
    /**
     * Request codes passed to startActivityForResult, so the Activity can tell the health
     * authorization result (48) apart from the sign-in screen result (32).
     */
    public static final int REQUEST_HEALTH_AUTH = 48;
    public static final int REQUEST_SIGN_IN_LOGIN = 32;
    /**
     * Delay in milliseconds between reposts of runnable, so 1000 means one run per second.
     */
    private final int TIME_SPACE = 1000;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * construction must happen on a Looper thread such as the main thread.
     */
    private Handler mHandler = new Handler();
    /**
     * run only reposts itself, so once started it keeps firing every TIME_SPACE until
     * stopRepeatingTask removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mHandler.postDelayed(runnable,TIME_SPACE);
        }
    };

    public HuaWeiUtil() {

    }

    /**
     * Requests read and write access for step delta, step total, calories and distance. A new
     * controller is created on every call.
     */
    public static DataController getDataController(Context context) {
        HiHealthOptions fitnessOptions = HiHealthOptions.builder()
                .addDataType(DataType.DT_CONTINUOUS_STEPS_DELTA, HiHealthOptions.ACCESS_READ)
                .addDataType(DataType.DT_CONTINUOUS_STEPS_DELTA, HiHealthOptions.ACCESS_WRITE)
                .addDataType(DataType.DT_CONTINUOUS_STEPS_TOTAL, HiHealthOptions.ACCESS_READ)
                .addDataType(DataType.DT_CONTINUOUS_STEPS_TOTAL, HiHealthOptions.ACCESS_WRITE)
                .addDataType(DataType.DT_CONTINUOUS_CALORIES_CONSUMED, HiHealthOptions.ACCESS_READ)
                .addDataType(DataType.DT_CONTINUOUS_CALORIES_CONSUMED, HiHealthOptions.ACCESS_WRITE)
                .addDataType(DataType.DT_CONTINUOUS_DISTANCE_TOTAL, HiHealthOptions.ACCESS_READ)
                .addDataType(DataType.DT_CONTINUOUS_DISTANCE_TOTAL, HiHealthOptions.ACCESS_WRITE)
                .build();
        // Merges the requested data types with the signed-in HUAWEI ID's extended authorization to
        // form the options the controller uses.
        HiHealthOptions options = HuaweiIdAuthManager.getExtendedAuthResult(fitnessOptions);
        return HuaweiHiHealth.getDataController(context, options);
    }
    //开始获取数据记步
    public void startRepeatingTask() {
        // Runs the first iteration synchronously, which posts the next one. Each call starts its
        // own chain, but removeCallbacks in stopRepeatingTask clears every pending post of this
        // runnable, so one stop ends them all.
        runnable.run();

    }
    //停止
    public void stopRepeatingTask() {
        mHandler.removeCallbacks(runnable);
    }
    //开始读取步数
    private void loadStep(Activity activity) {

        // Asks for today's summed step deltas. The Task completes later, so this method returns
        // before any result is logged.
        Task<SampleSet> response = getDataController(activity)
                .readTodaySummation(DataType.DT_CONTINUOUS_STEPS_DELTA);

        response.addOnSuccessListener(new OnSuccessListener<SampleSet>() {
            @Override
            public void onSuccess(SampleSet sampleSet) {
                if(sampleSet != null) {
                    showSampleSet(sampleSet);
                }
            }
        });
        response.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                HuaWeiUtil.onFailure(activity,e);
            }
        });
    }
    /**
     * Receives points pushed by the auto recorder started in autoLoadStep and logs every field of
     * each point.
     */
    private OnSamplePointListener onSamplePointListener = new OnSamplePointListener() {
        @Override
        public void onSamplePoint(SamplePoint samplePoint) {

            List<Field> fieldList = samplePoint.getDataType().getFields();
            for (Field field:fieldList){
                LogUtil.e("Field: " + field.getName() + " Value: " + samplePoint.getFieldValue(field));
            }
        }

    };
    /**
     * 自动记录步数
     * @param activity
     */
    private void autoLoadStep(Activity activity) {
        // The builder adds no data types here, so the options carry only what the extended HUAWEI
        // ID authorization supplies.
        HiHealthOptions fitnessOptions = HiHealthOptions.builder().build();
        HiHealthOptions options = HuaweiIdAuthManager.getExtendedAuthResult(fitnessOptions);
        com.huawei.hms.hihealth.AutoRecorderController controller = HuaweiHiHealth.getAutoRecorderController(activity, options);

        // onComplete fires on both outcomes. On success both onComplete and onSuccess log; on
        // failure onComplete logs and the exception also goes to HuaWeiUtil.onFailure.
        controller.startRecord(DataType.DT_CONTINUOUS_STEPS_TOTAL, onSamplePointListener)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            LogUtil.e("AutoRecorderTest: onComplete startRecordByType Successful");
                        } else {
                            LogUtil.e("AutoRecorderTest: onComplete startRecordByType Failed");
                        }
                    }
                }).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtil.e("AutoRecorderTest: onSuccess startRecordByType Successful");
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        HuaWeiUtil.onFailure(activity,e);
                    }
                });

    }

    //按天读取步数汇总
    private void loadStepDays(Activity activity) {
        // The window runs from one month before today up to today, kept in the int date form that
        // DateTimeUtil returns and readDailySummation receives.
        int endTime = DateTimeUtil.getCurrentTime_ymd2();
        int startTime = DateTimeUtil.getDayByDate2(endTime, Calendar.MONTH, -1);

        // Returns per-day step sums across the window, which showSampleSet then logs point by
        // point.
        Task<SampleSet> response = getDataController(activity).
                readDailySummation(DataType.DT_CONTINUOUS_STEPS_DELTA, startTime, endTime);

        response.addOnSuccessListener(new OnSuccessListener<SampleSet>() {
            @Override
            public void onSuccess(SampleSet sampleSet) {
                if(sampleSet != null) {
                    showSampleSet(sampleSet);
                }
            }
        });
        response.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                HuaWeiUtil.onFailure(activity,e);
            }
        });
    }

    /**
     * A null set returns at once and an empty point list logs nothing. Otherwise each field of
     * each point is logged as a name and value pair.
     */
    public static void showSampleSet(SampleSet sampleSet){

        if(sampleSet == null){
            return;
        }

        List<SamplePoint> sampleData = sampleSet.getSamplePoints();

        for (SamplePoint samplePoint : sampleData) {

            List<Field> fieldList = samplePoint.getDataType().getFields();
            for (Field field:fieldList){
                LogUtil.e("Field: " + field.getName() + " Value: " + samplePoint.getFieldValue(field));
            }
        }

    }



    /**
     * Only the exception message is logged; when the message is null, nothing is logged at all.
     */
    public static void onFailure(Activity activity, Exception e) {

        String errorMsg = e.getMessage();
        if (errorMsg != null) {
            errorMsg.contains("50005");
            LogUtil.e(errorMsg);


        }
    }
    /**
     * The service instance is captured by the failure listener, so the same instance that
     * attempted the silent sign-in supplies the interactive sign-in intent.
     */
    public static void signIn(Activity activity){
        // 签名参数设置
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM).createParams();
        // 获取服务实例对象
        AccountAuthService mAuthManager = AccountAuthManager.getService(activity, authParams);
        //静默登录
        Task<AuthAccount> task = mAuthManager.silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                LogUtil.e("silentSignIn success");
                // Health authorization is requested only after silent sign-in succeeds. When an
                // ApiException says it failed, the HUAWEI ID sign-in screen opens instead; any
                // other exception is dropped without a log.
                checkScopeAuth(activity);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    LogUtil.e("sign failed status:" + apiException.getStatusCode());
                    // The outcome returns to the Activity under REQUEST_SIGN_IN_LOGIN. This path
                    // does not call checkScopeAuth itself.
                    activity.startActivityForResult(mAuthManager.getSignInIntent(), REQUEST_SIGN_IN_LOGIN);
                }
            }
        });
    }
    //请求健康数据授权
    private static void checkScopeAuth(Activity activity){
        // The scopes requested are those listed in Constants.scopeString, not the data types set
        // in getDataController.
        String[] scopeString = Constants.scopeString;
        SettingController settingController =
                HuaweiHiHealth.getSettingController(activity);
        Intent intent = settingController.requestAuthorizationIntent(scopeString, true);
        LogUtil.i("start authorization activity");
        // The user's decision returns to the Activity under REQUEST_HEALTH_AUTH.
        activity.startActivityForResult(intent, REQUEST_HEALTH_AUTH);
    }
}
