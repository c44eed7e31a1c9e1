/*
 * Shows the same step chart popup as the local version, but reads steps from the Huawei Health
 * data controller: hourly totals for today, or daily sums over a range that starts 30 days back.
 * Reads are asynchronous; each loader stores its result in dataMin, dataDay, dataWeek or
 * dataMonth, so picking a tab again redraws from memory, and a success listener draws only while
 * its own tab is still checked. showChart highlights a bar and builds a StepAdapter, and setView
 * shows the step count with a progress value whose scale depends on the view type. Failures are
 * only logged and leave the stored list null, so the next selection of that tab reads again.
 */
package com.elmelix.sport.ui.step;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.Field;
import com.huawei.hms.hihealth.data.Group;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.data.Value;
import com.huawei.hms.hihealth.options.ReadOptions;
import com.huawei.hms.hihealth.result.ReadReply;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.base.SuperActivity;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.databinding.StepListPopBinding;
import com.elmelix.sport.ui.ad.ad.BannerInfoAD;
import com.elmelix.sport.ui.home.HuaWeiUtil;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.LogUtil;
import com.elmelix.sport.util.ScreenUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

//华为
public class StepListPopHuawei extends BasePop {

    StepListPopBinding binding;
    protected DecimalFormat df = new DecimalFormat("0.##");

    private int oldPosition;
    private int total;
    private BannerInfoAD bannerInfoAD;

    /**
     * Per-tab lists, null until the first successful read and assigned only in the success
     * listeners, so each keeps the data of its first load for the popup's lifetime.
     */
    private List<StepEntity> dataMin;
    private List<StepEntity> dataDay;
    private List<StepEntity> dataWeek;
    private List<StepEntity> dataMonth;

    /**
     * View type codes passed to showChart and setView; dayType and weekType share loadStepByDay.
     */
    private final int minType = 0;
    private final int dayType = 1;
    private final int weekType = 2;
    private final int monthType = 3;

    public StepListPopHuawei(SuperActivity activity) {
        super(activity.getApplicationContext());

        // setView here fills only the step count, and llOther is hidden.
        binding.llOther.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);

        // The hourly tab is the first view; its chart appears only once the read succeeds.
        loadStepByMin();

        // Each tab goes through its loader, which answers from the stored list or starts a read.
        binding.rgType.setOnCheckedChangeListener((group, checkId) -> {
            switch (checkId) {
                case R.id.rb_hour:
                    loadStepByMin();
                    break;
                case R.id.rb_day:
                    loadStepByDay(dayType);
                    break;
                case R.id.rb_week:
                    loadStepByDay(weekType);
                    break;
                case R.id.rb_month:
                    loadStepByMonth();
                    break;
            }
        });

        bannerInfoAD = new BannerInfoAD(activity, Constants.INFO_ID_3, binding.container
                , null, true);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (bannerInfoAD != null) {
            bannerInfoAD.destroy();
        }
    }


    private void loadStepByMin() {
        if (dataMin != null) {
            showChart(context, dataMin, minType);
            return;
        }
        long startTime = DateTimeUtil.getCurrentDayStartTimestamp();
        long endTime = System.currentTimeMillis();
        // Requests today's steps from the start of the day until now, aggregated from step deltas
        // into totals in one-hour groups.
        ReadOptions readOptions = new ReadOptions.Builder()
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .polymerize(DataType.DT_CONTINUOUS_STEPS_DELTA, DataType.DT_CONTINUOUS_STEPS_TOTAL) //分段获取步数
                .groupByTime(1, TimeUnit.HOURS)
                .build();
        Task<ReadReply> readReplyTask = HuaWeiUtil.getDataController(context).read(readOptions);
        readReplyTask.addOnSuccessListener(readReply -> {
            // Starts with 24 zero-step slots labelled by hour; group i is written to slot i, so
            // group order is used as hour order from the start of the day.
            dataMin = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                dataMin.add(new StepEntity(i + ""));
            }
            List<Group> groupList = readReply.getGroups();
            if (null != groupList) {
                for (int i = 0; i < groupList.size(); i++) {
                    List<SampleSet> sampleSetList = groupList.get(i).getSampleSets();
                    for (SampleSet sampleSet : sampleSetList) {
                        List<SamplePoint> samplePointList = sampleSet.getSamplePoints();
                        for (SamplePoint samplePoint : samplePointList) {
                            StepEntity entity = dataMin.get(i);
                            for (Field field : samplePoint.getDataType().getFields()) {
                                // Only total-steps points are read; a value whose text is "Value
                                // has not set" is skipped and the slot keeps its previous count.
                                if (samplePoint.getDataType().getName().equals(DataType.DT_CONTINUOUS_STEPS_TOTAL.getName())) {
                                    Value value = samplePoint.getFieldValue(field);
                                    if (value.toString().equals("Value has not set"))
                                        continue;
                                    entity.setStep(value.asIntValue());
                                }
                            }
                            dataMin.set(i, entity);
                        }
                    }
                }
            }
            // A late reply fills the cache but leaves the chart to the tab now chosen.
            if (binding.rgType.getCheckedRadioButtonId() == R.id.rb_hour)
                showChart(context, dataMin, minType);
        }).addOnFailureListener(e -> {
            // Only logged; dataMin stays null, so choosing the hour tab again repeats the read.
            LogUtil.e("getDataController:" + e.toString());
        });
    }

    private void loadStepByDay(final int type) {

        // Day and week use the same daily read and differ only in the list they fill and the
        // label: month-day for day and weekday for week.
        if (type == dayType) {
            if (dataDay != null) {
                showChart(context, dataDay, type);
                return;
            }
        } else {
            if (dataWeek != null) {
                showChart(context, dataWeek, type);
                return;
            }
        }

        // Both ends are integer dates from DateTimeUtil, the form readDailySummation takes here.
        int endYmd = DateTimeUtil.getCurrentTime_ymd2();
        int startYmd = DateTimeUtil.getDayByDate2(endYmd, Calendar.DATE, -30);

        Task<SampleSet> readTask = HuaWeiUtil.getDataController(context)
                .readDailySummation(DataType.DT_CONTINUOUS_STEPS_DELTA, startYmd, endYmd);
        readTask.addOnSuccessListener(sampleSet -> {
            // A null reply stores nothing, so the tab reads again on its next selection.
            if (sampleSet != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Filled below, then stored into dataDay or dataWeek.
                List<StepEntity> stepList = new ArrayList<>();
                for (SamplePoint dp : sampleSet.getSamplePoints()) {
                    for (Field field : dp.getDataType().getFields()) {
                        if (dp.getDataType().getName().equals(DataType.DT_CONTINUOUS_STEPS_TOTAL.getName())) {
                            // Each point's start time is turned into yyyy-MM-dd HH:mm:ss text, the
                            // input given to the DateTimeUtil converters below.
                            String time = simpleDateFormat.format(new Date(dp.getStartTime(TimeUnit.MILLISECONDS)));
                            String date = DateTimeUtil.getTimeS2S_ymd(time);
                            String monthDay = DateTimeUtil.getTimeS2S_md(time);
                            String weekday = DateTimeUtil.getTime_week(time);

                            Value value = dp.getFieldValue(field);
                            if (value.toString().equals("Value has not set"))
                                continue;
                            if (type == dayType) {
                                stepList.add(new StepEntity(date, monthDay, value.asIntValue()));
                            } else {
                                stepList.add(new StepEntity(date, weekday, value.asIntValue()));
                            }
                        }
                    }
                }
                // Storing happens whatever tab is now checked; drawing follows the same late-reply
                // rule as the hourly read.
                if (type == dayType) {
                    dataDay = stepList;
                } else {
                    dataWeek = stepList;
                }
                if (binding.rgType.getCheckedRadioButtonId() == (type == dayType ? R.id.rb_day : R.id.rb_week))
                    showChart(context, stepList, type);
            }
        });
        readTask.addOnFailureListener(e -> {
            // Only logged; the stored list stays null and the next selection reads again.
            LogUtil.e("readDailySummation:" + e.toString());
        });
    }

    /**
     * Folds daily sums into one entry per month. monthSteps is the running total of the current
     * month; when the month key changes, the finished month is added and monthSteps restarts.
     * Example: Jan 30 = 100, Jan 31 = 200, Feb 1 = 50 gives January 300, and February 50 is added
     * after the loop. lastDate keeps one day from being counted twice.
     */
    private void loadStepByMonth() {

        // A stored month list is redrawn without a new read.
        if (dataMonth != null) {
            showChart(context, dataMonth, monthType);
            return;
        }

        // The month view reads the same span as the day view, so it yields only the months that
        // span touches.
        int endYmd = DateTimeUtil.getCurrentTime_ymd2();
        //间隔30天
        int startYmd = DateTimeUtil.getDayByDate2(endYmd, Calendar.DATE, -30);

        Task<SampleSet> readTask = HuaWeiUtil.getDataController(context)
                .readDailySummation(DataType.DT_CONTINUOUS_STEPS_DELTA, startYmd, endYmd);
        readTask.addOnSuccessListener(sampleSet -> {
            if (sampleSet != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                List<StepEntity> monthList = new ArrayList<>();
                // date and month outlive the loop so the final entry and the log line use the last
                // point's values.
                String date = "";
                String month = "";
                int monthSteps = 0;
                String curMonth = "";
                String lastDate = "";
                for (SamplePoint dp : sampleSet.getSamplePoints()) {
                    for (Field field : dp.getDataType().getFields()) {
                        if (dp.getDataType().getName().equals(DataType.DT_CONTINUOUS_STEPS_TOTAL.getName())) {
                            String time = simpleDateFormat.format(new Date(dp.getStartTime(TimeUnit.MILLISECONDS)));
                            date = DateTimeUtil.getTimeS2S_ymd(time);
                            month = DateTimeUtil.getTimeS2S_ym_p(time);

                            if (!curMonth.equals(month)) {
                                if (!isEmpty(curMonth)) {
                                    // The added entry carries the date of the point that opened the
                                    // new month.
                                    monthList.add(new StepEntity(date, curMonth, monthSteps));
                                }
                                curMonth = month;
                                monthSteps = 0;
                            }

                            // An unset value reaches continue before lastDate changes, so another
                            // point with the same date can still be counted.
                            if (!lastDate.equals(date)) {
                                Value value = dp.getFieldValue(field);
                                if (value.toString().equals("Value has not set"))
                                    continue;
                                monthSteps += value.asIntValue();
                                lastDate = date;
                            }
                        }
                    }
                }
                // Always added, so with no total-steps points the list holds one entry with empty
                // labels and 0 steps, and the month chart is never handed an empty list.
                monthList.add(new StepEntity(date, curMonth, monthSteps));
                LogUtil.e(month + ":" + monthSteps);
                // Stored even if another tab is now checked, then drawn only while the month tab
                // is checked.
                dataMonth = monthList;
                if (binding.rgType.getCheckedRadioButtonId() == R.id.rb_month)
                    showChart(context, monthList, monthType);
            }
        });
        readTask.addOnFailureListener(e -> {
            LogUtil.e("readDailySummation:" + e.toString());
        });
    }

    private void showChart(Context context, List<StepEntity> list, int type) {
        // An empty list returns early and keeps the previous chart and figures.
        if (list.size() == 0) {
            return;
        }
        total = 0;

        // Same maxStep and total pass as the local version; total matters to setView only in the
        // hourly view.
        int maxStep = 0;
        for (StepEntity stepEntity : list) {
            if (stepEntity.getStep() > maxStep) {
                maxStep = stepEntity.getStep();
            }
            total += stepEntity.getStep();
        }

        int size = list.size();
        // The hourly index is the current hour into the 24-slot dataMin; other views select the
        // last entry.
        if (type == minType) {
            oldPosition = DateTimeUtil.getCurHour();
        } else {
            oldPosition = size - 1;
        }

        // Stored lists are reused across tab switches and still carry their last selection, so
        // every mark is cleared before the new one is set.
        for (StepEntity entity : list) {
            entity.setChose(false);
        }
        StepEntity entity = list.get(oldPosition);
        entity.setChose(true);
        setView(entity, type);
        StepAdapter adapter = new StepAdapter(context, R.layout.bar_item, list, maxStep);
        binding.recyclerView.setAdapter(adapter);

        // The tapped entity's own mark decides whether anything happens; clearing all marks first
        // leaves exactly one bar marked.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            StepEntity stepEntity = list.get(position);
            if (stepEntity.isChose()) {
                return;
            }
            for (StepEntity entity1 : list) {
                entity1.setChose(false);
            }
            stepEntity.setChose(true);
            setView(stepEntity, type);
            oldPosition = position;
            adapter.notifyDataSetChanged();
        });
        // Same scroll rule as the local version: five bars before the current hour, or the last
        // entry.
        if (type == minType) {
            if (oldPosition > 5) {
                binding.recyclerView.scrollToPosition(oldPosition - 5);
            }
        } else {
            binding.recyclerView.scrollToPosition(size - 1);
        }
    }

    /**
     * Hour view shows the entry's percent share of total; day and week show progress against a
     * fixed 6000-step scale, capped at 100, e.g. 4500 gives 75 and 9000 gives 100; the month type
     * leaves the progress bar as it was.
     */
    private void setView(StepEntity stepEntity, int type) {
        binding.tvStep.setText(df.format(stepEntity.getStep()));
        if (type == minType) {
            if (total == 0) {
                binding.skStep.setProgressWithAnim(0, false);
            } else {
                float v = (stepEntity.getStep() * 1.0f / total) * 100;
                binding.skStep.setProgressWithAnim(v, false);
            }
        } else if (type == dayType || type == weekType) {
            if (stepEntity.getStep() <= 6000) {
                float v = (stepEntity.getStep() * 1.0f / 6000) * 100;
                binding.skStep.setProgress(v);
            } else {
                binding.skStep.setProgress(100);
            }
        }
    }

    @Override
    public void onViewCreated(View v) {
        // Must run before the constructor body, which already uses binding.
        binding = StepListPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        // Full-width sheet that wraps its content up to 85% of the screen height, anchored at the
        // bottom over a translucent black background.
        setContentView(createPopupById(R.layout.step_list_pop));
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context) * 0.85));
        setBackground(R.color.black_t50);
        setPopupGravity(Gravity.BOTTOM);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides up from one full own height below its resting place to it over 250 ms.
        TranslateAnimation shift = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0f);
        shift.setDuration(250);
        return shift;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Slides back down by one full own height over 250 ms.
        TranslateAnimation shift = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1);
        shift.setDuration(250);
        return shift;
    }
}
