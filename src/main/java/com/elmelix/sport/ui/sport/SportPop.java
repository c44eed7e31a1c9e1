/*
 * Runs one workout session in a full-height bottom popup. It shows a three-second countdown, then
 * starts the on-screen timer and tracks steps, calories and distance as differences from totals
 * captured when the session starts. When the "login_by_huawei" preference is true, a repeating
 * runnable polls today's Huawei Health summations every second. Otherwise a step-service binder
 * obtained from HomeFragment is polled through a self-reposting Handler message. Completing the
 * hold-to-finish circle bar stops whichever loop is running, stores a SportInfo row, stops the
 * timer, calls OnClick.finish and dismisses the popup.
 */
package com.elmelix.sport.ui.sport;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.Field;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.data.Value;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.databinding.SportPopBinding;
import com.elmelix.sport.db.SportInfo;
import com.elmelix.sport.db.SportSQLiteUtils;
import com.elmelix.sport.ui.home.HomeFragment;
import com.elmelix.sport.ui.home.HuaWeiUtil;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.FormulaUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.MainUtil;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.util.TouchUtil;
import com.elmelix.sport.widget.AdvancedCountdownTimer;
import com.elmelix.sport.widget.CircleBar;
import com.elmelix.sport.widget.TimeView;
import com.today.step.lib.ISportStepInterface;

import java.text.DecimalFormat;

public class SportPop extends BasePop {
    /**
     * Set in onViewCreated; the constructor reads it right after the super call.
     */
    SportPopBinding binding;
    private Activity activity;
    /**
     * Shows at most three decimals and drops trailing zeros, so 2.5 shows as "2.5" and 3.0 as "3".
     */
    DecimalFormat df = new DecimalFormat("0.###");
    /**
     * Only the pause button reads and flips this flag, and only to choose its icon; neither
     * polling loop checks it.
     */
    private boolean isStart = true;//运动是否开始
    /**
     * -1 means no baseline yet; in Huawei mode the first readable total is stored here and later
     * totals are shown minus it.
     */
    private int startStep = -1; //运动开始时间取一次全局的步数
    private int stepSum;
    private double calorie;
    private double startCalorie = -1;//运动开始时间取一次全局的卡路里
    private double distance;
    private double startDistance = -1;//运动开始时间取一次全局的总距离
    /**
     * Set when the countdown finishes, used for pace and the saved date and duration, then reset
     * to -1 after saving.
     */
    private long startTime;
    private String latLng = "";

    private OnClick onClick;

    /**
     * 1 is walking, which shows a step count; any other type shows pace instead. Type 3 keeps a
     * distance set from outside rather than one derived from steps.
     */
    private int sportType;
    private TimeView timeView;
    /**
     * Set only by startSport's Huawei branch; on finish it decides whether the runnable or the
     * Handler message loop is stopped.
     */
    private boolean isFromHuawei = false;
    /**
     * Each REFRESH_STEP_WHAT message reads the service's current total minus startStep and updates
     * the labels, then reposts itself one second later. The loop therefore runs until
     * removeMessages on finish.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == REFRESH_STEP_WHAT) {
                if (iSportStepInterface != null) {
                    // Starting from the previous count means a RemoteException leaves every value
                    // unchanged for this tick.
                    int step = stepSum;
                    try {
                        step = iSportStepInterface.getCurrentTimeSportStep() - startStep;
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // Calories and distance are only recomputed when the count changes. For
                    // example, a baseline of 120 and a reported total of 1120 give stepSum 1000.
                    if (stepSum != step) {
                        stepSum = step;
                        calorie = FormulaUtil.getCalorieByStep(stepSum, sportType);
                        binding.tvCalorie.setText(df.format(calorie));
                        if (sportType != 3) {
                            distance = FormulaUtil.getDistanceByStep(stepSum);
                            binding.tvDistance.setText(df.format(distance));
                        }
                    }
                    if (sportType == 1) {
                        binding.tvStepOrSpeedNum.setText(stepSum + "");
                    } else {
                        long current = System.currentTimeMillis();
                        binding.tvStepOrSpeedNum.setText(FormulaUtil.getSpeed(current - startTime, distance));
                    }
                }
                //每隔1秒获取一次计步数据刷新UI
                handler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }
            return false;
        }
    });

    private static final int REFRESH_STEP_WHAT = 0;

    //循环取当前时刻的步数中间的间隔时间
    private static long TIME_INTERVAL_REFRESH = 1000;


    private ISportStepInterface iSportStepInterface;
    private final int TIME_SPACE = 1000;
    private Handler mHandler = new Handler();
    /**
     * Used only in Huawei mode: each run calls loadStep and then schedules itself again after
     * TIME_SPACE ms. startStepTask makes the first call directly, and stopStepTask removes the
     * pending post.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            this.update();
            mHandler.postDelayed(runnable, TIME_SPACE);//每秒执行一次runnable.
        }

        void update() {
            loadStep();
        }
    };


    public SportPop(Activity activity, int sportType) {
        // The popup is built on the application context, while the activity is kept so loadStep
        // can pass it to HuaWeiUtil.onFailure.
        super(activity.getApplicationContext());
        this.activity = activity;
        binding.flCountDown.setVisibility(View.VISIBLE);
        binding.rlSport.setVisibility(View.GONE);
        if (sportType == 1) {//走路
            binding.tvStepOrSpeedNum.setText("0");
            binding.tvStepOrSpeedTitle.setText("步数");
        } else {//跑步
            binding.tvStepOrSpeedNum.setText("00'00\"");
            binding.tvStepOrSpeedTitle.setText("配速");
        }
        this.sportType = sportType;
        // The binder is fetched only outside Huawei mode; if it is null, startSport returns early
        // and no statistics update.
        if (!MainUtil.getInstance().getBoolean("login_by_huawei", false)) {
            //拿步数的IBinder
            iSportStepInterface = HomeFragment.getISportStepInterface();
        }

        // Three seconds with one-second ticks. t is the rounded remaining seconds, so 2980 ms
        // gives 3 and 1990 ms gives 2, each selecting its digit image.
        new AdvancedCountdownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished, int percent) {
                int t = Math.round(millisUntilFinished / 1000f);
                if (t == 3) {
                    binding.imgCountDown.setImageResource(R.mipmap.count_down_three);
                } else if (t == 2) {
                    binding.imgCountDown.setImageResource(R.mipmap.count_down_two);
                } else if (t == 1) {
                    binding.imgCountDown.setImageResource(R.mipmap.count_down_one);
                }
            }

            @Override
            public void onFinish() {
                startSport();
            }
        }.start();

        // Finishing the hold on the unlock bar brings back the control panel that the lock button
        // hid.
        TouchUtil.onTouchListener(binding.circleBarUnlock, binding.imgUnlock, new TouchUtil.OnCircleBarListener() {
            @Override
            public void onFinish(CircleBar circleBar) {
                binding.rlStart.setVisibility(View.VISIBLE);
                binding.llLock.setVisibility(View.GONE);
            }
        });
        TouchUtil.onTouchListener(binding.circleBarFinish, binding.imgFinish, new TouchUtil.OnCircleBarListener() {
            @Override
            public void onFinish(CircleBar circleBar) {
                // The end time is taken before polling stops, so the saved duration and pace cover
                // the whole session.
                long end = System.currentTimeMillis();
                if (isFromHuawei) {
                    stopStepTask();
                } else {
                    if (iSportStepInterface != null) {
                        try {
                            iSportStepInterface.stopSport(stepSum, SportPop.this.sportType, distance);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    // Removing the pending message ends the binder refresh loop.
                    handler.removeMessages(REFRESH_STEP_WHAT);
                }
                // The id is left null. The row holds the start date, formatted duration, type,
                // steps, calories, distance, a pace from the total elapsed time, and latLng.
                SportInfo sportInfo = new SportInfo(null, DateTimeUtil.timestamp2Date(startTime + ""),
                        DateTimeUtil.showTimeCount(end - startTime, false), SportPop.this.sportType, stepSum, calorie, distance,
                        FormulaUtil.getSpeed(end - startTime, distance),
                        latLng);
                SportSQLiteUtils.getInstance().addContacts(sportInfo);
                startTime = -1;
                if (timeView != null) {
                    timeView.stopTimer();
                }
                if (onClick != null) {
                    onClick.finish();
                }
                dismiss();
            }
        });
    }


    /**
     * Called once, when the countdown ends; it swaps the countdown view for the sport view and
     * starts the clock before any stats are read.
     */
    private void startSport() {
        binding.flCountDown.setVisibility(View.GONE);
        binding.rlSport.setVisibility(View.VISIBLE);
        this.startTime = System.currentTimeMillis();
        timeView = new TimeView(binding.tvTime);
        timeView.startTimer();
        if (MainUtil.getInstance().getBoolean("login_by_huawei", false)) {
            isFromHuawei = true;
            // Baselines are reset to -1 so the first successful Huawei poll captures them.
            startStep = -1;
            startCalorie = -1;
            startDistance = -1;
            startStepTask();
        } else {
            // Without a binder the method returns here, so onClick.start is not called either.
            if (iSportStepInterface == null) {
                return;
            }
            try {
                //运动开始时取一次总的步数
                startStep = iSportStepInterface.getCurrentTimeSportStep();
                iSportStepInterface.startSport(startStep, sportType);
                handler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        if (onClick != null) {
            onClick.start();
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = SportPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.sport_pop));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup covers the full screen height, is anchored at the bottom, and has a
        // semi-transparent black background.
        setHeight(ScreenUtil.getScreenHeight(context));
        setBackground(R.color.black_t50);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    protected void initView() {
        // Locking hides the controls and shows the lock panel, which only the unlock circle bar
        // can reverse.
        binding.imgLock.setOnClickListener(view -> {
            binding.rlStart.setVisibility(View.GONE);
            binding.llLock.setVisibility(View.VISIBLE);
        });
        // Flips isStart and swaps the icon between the restart and pause images.
        binding.imgPause.setOnClickListener(view -> {
            if (isStart) {//暂停运动，停止计时
                if (timeView != null) {
                    timeView.pauseTimer();
                }
                binding.imgPause.setImageResource(R.mipmap.sport_restart);
                isStart = false;
            } else {//开始运动，开始计时
                if (timeView != null) {
                    timeView.pauseTimer();
                }
                binding.imgPause.setImageResource(R.mipmap.sport_pause);
                isStart = true;
            }
        });
        // Dismisses the popup without saving a record or stopping either polling loop.
        binding.imgLocation.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Issues three independent asynchronous reads of today's summations: steps, calories and
     * distance. Each success handler stores the first readable total as its baseline and shows
     * later totals minus it, so figures appear from the second poll onward. Step failures go to
     * HuaWeiUtil.onFailure; the other two are only logged.
     */
    private void loadStep() {
        Task<SampleSet> step = HuaWeiUtil.getDataController(context).readTodaySummation(DataType.DT_CONTINUOUS_STEPS_DELTA);
        step.addOnSuccessListener(new OnSuccessListener<SampleSet>() {
            @Override
            public void onSuccess(SampleSet sampleSet) {
                if (sampleSet != null) {
                    for (SamplePoint samplePoint : sampleSet.getSamplePoints()) {
                        for (Field field : samplePoint.getDataType().getFields()) {
                            // Only sample points whose type name matches the matching TOTAL type
                            // are used.
                            if (samplePoint.getDataType().getName().equals(DataType.DT_CONTINUOUS_STEPS_TOTAL.getName())) {
                                Value value = samplePoint.getFieldValue(field);
                                // Fields whose text is "Value has not set" are skipped, so an
                                // unset value never becomes the baseline.
                                if (!value.toString().equals("Value has not set")) {
                                    if (startStep == -1) {
                                        startStep = value.asIntValue();
                                    } else {
                                        // For example, a baseline of 5200 and a later total of
                                        // 5350 give stepSum 150.
                                        stepSum = value.asIntValue() - startStep;
                                        if (sportType == 1) {//爬山不显示步数
                                            binding.tvStepOrSpeedNum.setText(stepSum + "");
                                        } else {
                                            long current = System.currentTimeMillis();
                                            // This pace uses the distance field, which the
                                            // separate distance task updates.
                                            binding.tvStepOrSpeedNum.setText(FormulaUtil.getSpeed(current - startTime, distance));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        step.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                HuaWeiUtil.onFailure(activity, e);
            }
        });

        Task<SampleSet> calories = HuaWeiUtil.getDataController(context).readTodaySummation(DataType.DT_CONTINUOUS_CALORIES_BURNT);
        calories.addOnSuccessListener(new OnSuccessListener<SampleSet>() {
            @Override
            public void onSuccess(SampleSet sampleSet) {
                if (sampleSet != null) {
                    for (SamplePoint samplePoint : sampleSet.getSamplePoints()) {
                        for (Field field : samplePoint.getDataType().getFields()) {
                            if (samplePoint.getDataType().getName().equals(DataType.DT_CONTINUOUS_CALORIES_BURNT_TOTAL.getName())) {
                                Value value = samplePoint.getFieldValue(field);
                                if (!value.toString().equals("Value has not set")) {
                                    if (startCalorie == -1) {
                                        startCalorie = value.asDoubleValue();
                                    } else {
                                        // For example, a baseline of 210.5 and a later 215.0 give
                                        // 4.5.
                                        calorie = value.asDoubleValue() - startCalorie;
                                        binding.tvCalorie.setText(df.format(calorie));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        calories.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                LogUtil.e(e.getMessage());
            }
        });

        // This local variable shadows the distance field, so the handler below writes through
        // SportPop.this.
        Task<SampleSet> distance = HuaWeiUtil.getDataController(context).readTodaySummation(DataType.DT_CONTINUOUS_DISTANCE_DELTA);
        distance.addOnSuccessListener(new OnSuccessListener<SampleSet>() {
            @Override
            public void onSuccess(SampleSet sampleSet) {
                if (sampleSet != null) {
                    for (SamplePoint samplePoint : sampleSet.getSamplePoints()) {
                        for (Field field : samplePoint.getDataType().getFields()) {
                            if (samplePoint.getDataType().getName().equals(DataType.DT_CONTINUOUS_DISTANCE_TOTAL.getName())) {
                                Value value = samplePoint.getFieldValue(field);
                                if (!value.toString().equals("Value has not set")) {
                                    if (startDistance == -1) {
                                        startDistance = value.asDoubleValue();
                                    } else if (sportType != 3) {
                                        // The difference is divided by 1000 before display and
                                        // saving. For example, a rise of 2500 shows as 2.5. A ride
                                        // (sportType 3) keeps the distance of its track.
                                        SportPop.this.distance = (value.asDoubleValue() - startDistance) / 1000f;
                                        binding.tvDistance.setText(df.format(SportPop.this.distance));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        distance.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                LogUtil.e(e.getMessage());
            }
        });
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Lets a caller supply the distance, for example from a track, and show it in the same format.
     * Neither polling path overwrites it for sportType 3.
     */
    public void setDistance(double distance) {
        this.distance = distance;
        binding.tvDistance.setText(df.format(distance));
    }

    public void startStepTask() {
        // Polling starts only after startSport has chosen Huawei mode; the first loadStep runs at
        // once on the caller's thread.
        if (isFromHuawei) {
            runnable.run();
        }
    }

    public void stopStepTask() {
        mHandler.removeCallbacks(runnable);
    }

    public void setOnClickListener(OnClick onClick) {
        this.onClick = onClick;
    }


    /**
     * start is called after the countdown once tracking begins, and finish is called after the
     * record is saved, just before dismiss.
     */
    public interface OnClick {
        void start();

        void finish();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onOutSideTouch(MotionEvent event, boolean touchInBackground, boolean isPressed) {
        return false;
    }
}
