/*
 * Shows the same calorie chart popup as the local-database version, but feeds it from Huawei
 * Health Kit through HuaWeiUtil's data controller. Each tab calls a loader that either shows a
 * cached list at once or starts an asynchronous read. On success the read builds a StepEntity
 * list, stores it in dataMin, dataDay, dataWeek or dataMonth, and draws it only if its tab is
 * still checked. showChart resets and sets the chose flags, builds a CalorieAdapter and scrolls;
 * oldPosition and the flags on the list carry the selection between clicks. A banner ad lives from
 * construction until dismiss.
 */
package com.elmelix.sport.ui.step;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.Field;
import com.huawei.hms.hihealth.data.Group;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.data.Value;
import com.huawei.hms.hihealth.options.ReadOptions;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.base.SuperActivity;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.databinding.CalorieListPopBinding;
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

public class CalorieListPopHuawei extends BasePop {
    CalorieListPopBinding binding;
    /**
     * Type codes handed to showChart; minType alone selects the current hour and uses its own
     * scrolling, while the rest select and scroll to the last entry.
     */
    private final int minType = 0;
    private final int dayType = 1;
    private final int weekType = 2;
    private final int monthType = 3;
    /**
     * Per-tab caches filled on the first successful read; they last for the popup's lifetime, so
     * returning to a tab shows the earlier result without reading again.
     */
    private List<StepEntity> dataMin, dataDay, dataWeek, dataMonth;

    private int oldPosition;
    private double total;
    protected DecimalFormat df = new DecimalFormat("0.##");
    private BannerInfoAD bannerInfoAD;

    public CalorieListPopHuawei(SuperActivity activity) {
        // The body below uses binding, so it relies on onViewCreated having bound it during the
        // super call.
        super(activity.getApplicationContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Starts on the hour tab; nothing is drawn until the first read succeeds.
        loadCalorieByMin();

        binding.rgType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_hour:
                    loadCalorieByMin();
                    break;
                case R.id.rb_day:
                    loadCalorieByDay(dayType);
                    break;
                case R.id.rb_week:
                    loadCalorieByDay(weekType);
                    break;
                case R.id.rb_month:
                    loadCalorieByMonth();
                    break;
            }
        });

        bannerInfoAD = new BannerInfoAD(activity, Constants.INFO_ID_3, binding.container,
                null, true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (bannerInfoAD != null) bannerInfoAD.destroy();
    }

    private void loadCalorieByMin() {
        // A failed read leaves dataMin null, so the next visit to the hour tab tries again.
        if (dataMin != null) {
            showChart(context, dataMin, minType);
            return;
        }
        // 设置开始时间。
        long startTime = DateTimeUtil.getCurrentDayStartTimestamp();
        // 设置结束时间。
        long endTime = System.currentTimeMillis();
        // Aggregates burnt calories into totals per one-hour group from local midnight until now;
        // the reply's groups are then read in order as hour 0, 1, 2 and so on.
        ReadOptions readOptions = new ReadOptions.Builder()
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .polymerize(DataType.DT_CONTINUOUS_CALORIES_BURNT, DataType.DT_CONTINUOUS_CALORIES_BURNT_TOTAL)
                .groupByTime(1, TimeUnit.HOURS)
                .build();

        HuaWeiUtil.getDataController(context).read(readOptions).addOnSuccessListener(
                reply -> {
                    dataMin = new ArrayList<>();
                    // Twenty-four empty slots labeled "0" to "23", so hours without data still
                    // draw a zero bar and the current-hour index exists.
                    for (int j = 0; j < 24; j++) {
                        dataMin.add(new StepEntity("" + j));
                    }
                    List<Group> groups = reply.getGroups();
                    if (null != groups) {
                        // i counts groups, not points, so the k-th group fills slot k whether or
                        // not it held samples, and all points of one group write into the same
                        // slot.
                        int i = 0;
                        for (Group group : groups) {
                            List<SampleSet> sampleSets = group.getSampleSets();
                            for (SampleSet sampleSet : sampleSets) {
                                List<SamplePoint> samplePoints = sampleSet.getSamplePoints();
                                for (SamplePoint samplePoint : samplePoints) {
                                    StepEntity stepEntity = dataMin.get(i);

                                    List<Field> fields = samplePoint.getDataType().getFields();
                                    for (Field field : fields) {
                                        // Only points of the aggregated total type set a value;
                                        // points of other types leave the slot at zero, and an
                                        // unset field is skipped by matching the Value's text.
                                        if (samplePoint.getDataType().getName().equals(DataType.DT_CONTINUOUS_CALORIES_BURNT_TOTAL.getName())) {
                                            Value calorie = samplePoint.getFieldValue(field);
                                            if (calorie.toString().equals("Value has not set")) continue;
                                            stepEntity.setCalorie(calorie.asDoubleValue());
                                        }
                                    }
                                    dataMin.set(i, stepEntity);
                                }
                            }
                            i++;
                        }
                    }

                    // A late reply fills the cache but leaves the chart to the tab now chosen.
                    if (binding.rgType.getCheckedRadioButtonId() == R.id.rb_hour)
                        showChart(context, dataMin, minType);
                }).addOnFailureListener(e -> {
            // Failures are only logged; the chart keeps whatever it showed before.
            LogUtil.e("getDataController:" + e.toString());
        });
    }

    private void loadCalorieByDay(int type) {
        // The day and week tabs share one request and differ only in the label they build and the
        // cache they fill.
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
        int endYmd = DateTimeUtil.getCurrentTime_ymd2();
        // Both tabs read daily sums from one calendar month back up to today, in the integer date
        // form DateTimeUtil returns.
        int startYmd = DateTimeUtil.getDayByDate2(endYmd, Calendar.MONTH, -1);

        Task<SampleSet> readTask = HuaWeiUtil.getDataController(context)
                .readDailySummation(DataType.DT_CONTINUOUS_CALORIES_BURNT, startYmd, endYmd);
        readTask.addOnSuccessListener(dataSet -> {
            if (dataSet != null) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                List<StepEntity> temp = new ArrayList<>();
                String strDate;

                for (SamplePoint dp : dataSet.getSamplePoints()) {
                    List<Field> fields = dp.getDataType().getFields();
                    for (Field field : fields) {
                        if (dp.getDataType().getName().equals(DataType.DT_CONTINUOUS_CALORIES_BURNT_TOTAL.getName())) {
                            // Each point is one day's sum. Its start time is formatted to text so
                            // the DateTimeUtil helpers can derive the year-month-day key, a
                            // month-day label for the day tab and a weekday label for the week
                            // tab.
                            strDate = dateFormat.format(new Date(dp.getStartTime(TimeUnit.MILLISECONDS)));
                            String day = DateTimeUtil.getTimeS2S_ymd(strDate);
                            String day2 = DateTimeUtil.getTimeS2S_md(strDate);
                            String week = DateTimeUtil.getTime_week(strDate);

                            Value calorie = dp.getFieldValue(field);
                            if (calorie.toString().equals("Value has not set")) continue;
                            if (type == dayType) {
                                temp.add(new StepEntity(day, day2, calorie.asDoubleValue()));
                            } else {
                                temp.add(new StepEntity(day, week, calorie.asDoubleValue()));
                            }
                        }
                    }
                }
                if (type == dayType) {
                    dataDay = temp;
                } else {
                    dataWeek = temp;
                }
                if (binding.rgType.getCheckedRadioButtonId() == (type == dayType ? R.id.rb_day : R.id.rb_week))
                    showChart(context, temp, type);
            }
        }).addOnFailureListener(e -> LogUtil.e("readDailySummation:" + e.toString()));
    }

    private void loadCalorieByMonth() {
        if (dataMonth != null) {
            showChart(context, dataMonth, monthType);
            return;
        }

        int endYmd = DateTimeUtil.getCurrentTime_ymd2();
        // Reads daily sums for the last 24 months and folds them into one entry per month.
        int startYmd = DateTimeUtil.getDayByDate2(endYmd, Calendar.MONTH, -24);
        Task<SampleSet> readTask = HuaWeiUtil.getDataController(context)
                .readDailySummation(DataType.DT_CONTINUOUS_CALORIES_BURNT, startYmd, endYmd);
        readTask.addOnSuccessListener(dataSet -> {
                     if (dataSet != null) {
                         SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                         List<StepEntity> temp = new ArrayList<>();
                         String last_month = "";
                         String last_day = "";
                         String strDate = "", time = "", month = "";
                         // The running total of the month being summed.
                         double monthTotal = 0d;

                         for (SamplePoint dp : dataSet.getSamplePoints()) {
                             List<Field> fields = dp.getDataType().getFields();
                             for (Field field : fields) {
                                 if (dp.getDataType().getName().equals(DataType.DT_CONTINUOUS_CALORIES_BURNT_TOTAL.getName())) {
                                     strDate = dateFormat.format(new Date(dp.getStartTime(TimeUnit.MILLISECONDS)));
                                     time = DateTimeUtil.getTimeS2S_ymd(strDate);
                                     month = DateTimeUtil.getTimeS2S_ym_p(strDate);

                                     // Worked case: days A1 and A2 of month A, then B1 of month B.
                                     // At A1 last_month is empty, so nothing is added and the
                                     // total starts at A1's value, and A2 adds to it. At B1 an
                                     // entry is added with label A, A's total and B1's date, and
                                     // the total restarts at B1's value.
                                     if (!last_month.equals(month)) {
                                         if (!isEmpty(last_month))
                                             temp.add(new StepEntity(time, last_month, monthTotal));
                                         last_month = month;
                                         monthTotal = 0f;
                                     }

                                     // A point with the same date as the last counted one is
                                     // skipped; an unset value skips its point before last_day
                                     // moves on.
                                     if (!last_day.equals(time)) {
                                         Value calorie = dp.getFieldValue(field);
                                         if (calorie.toString().equals("Value has not set")) continue;

                                         monthTotal += calorie.asDoubleValue();
                                         LogUtil.e(time + ":" + calorie.asDoubleValue());
                                         last_day = time;
                                     }
                                 }
                             }
                         }
                         // Adds the month still open after the loop; with no points at all this is
                         // one entry with empty labels and a total of zero.
                         temp.add(new StepEntity(time, last_month, monthTotal));
                         LogUtil.e(month + ":" + monthTotal);
                         dataMonth = temp;
                         if (binding.rgType.getCheckedRadioButtonId() == R.id.rb_month)
                             showChart(context, dataMonth, monthType);
                     }
                 }
        );
        readTask.addOnFailureListener(e -> LogUtil.e("readDailySummation:" + e.toString()));
    }

    private void showChart(Context context, List<StepEntity> data, int type) {
        // An empty list leaves the previous chart on screen.
        if (data.size() == 0) return;
        double max = 0f;
        total = 0f;
        for (StepEntity e : data) {
            if (e.getCalorie() > max) max = e.getCalorie();
            total = total + e.getCalorie();
        }
        int size = data.size();
        // Hour data always has 24 slots here, so the current hour is a valid index.
        if (type == minType) {
            oldPosition = DateTimeUtil.getCurHour();
        } else {
            oldPosition = size - 1;
        }
        // Cached lists keep flags from earlier showings, so every flag is cleared before one is
        // set.
        for (StepEntity e : data)
            e.setChose(false);

        StepEntity stepEntity = data.get(oldPosition);
        stepEntity.setChose(true);
        setView(stepEntity, type);
        CalorieAdapter calorieAdapter = new CalorieAdapter(context, R.layout.bar_item, data, max);
        binding.recyclerView.setAdapter(calorieAdapter);
        // A click on the selected bar does nothing. Otherwise every flag is cleared, the clicked
        // bar is marked, the number above updates and all rows rebind.
        calorieAdapter.setOnItemClickListener((adapter, view, position) -> {
            StepEntity curStepEntity = data.get(position);
            if (curStepEntity.isChose()) return;
            for (StepEntity e : data)
                e.setChose(false);
            curStepEntity.setChose(true);
            setView(curStepEntity, type);

            oldPosition = position;
            calorieAdapter.notifyDataSetChanged();
        });

        //使滚动到底部
        if (type == minType) {
            // At hour 14 the list brings position 9 into view, leaving about five earlier hours to
            // the left; before hour 6 it stays at the start.
            if (oldPosition > 5)
                binding.recyclerView.scrollToPosition(oldPosition - 5);
        } else {
            binding.recyclerView.scrollToPosition(size - 1);

        }
    }

    private void setView(StepEntity stepEntity, int type) {
        binding.tvCalorie.setText(df.format(stepEntity.getCalorie()));
    }

    @Override
    public void onViewCreated(View view) {
        binding = CalorieListPopBinding.bind(getContentView());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.calorie_list_pop));
        setWidth(MATCH_PARENT);
        setHeight(WRAP_CONTENT);
        // Caps the popup at 85% of the screen height, e.g. 1700 px on a 2000 px screen.
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context) * 0.85));
        setBackground(R.color.black_t50);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides up over 250 ms from one parent height below; the dismiss animation slides back
        // down the same distance.
        TranslateAnimation showAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        showAnim.setDuration(250L);
        return showAnim;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismissAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1.0f);
        dismissAnim.setDuration(250L);
        return dismissAnim;
    }
}
