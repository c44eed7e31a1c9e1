/*
 * Shows a bottom-sheet popup with a horizontal bar chart of step records from the local SQLite
 * store, switched between hourly, daily, weekly and monthly views by the rgType radio group. The
 * constructor body already uses binding, which only onViewCreated assigns, so that callback must
 * have run inside the super constructor. Each tab query goes to showChart, which normalises the
 * list with initBarData, picks the selected bar, builds a new StepAdapter and fills the figures
 * through setView. oldPosition and total are shared by showChart, the bar click listener and
 * setView.
 */
package com.elmelix.sport.ui.step;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.base.SuperActivity;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.databinding.StepListPopBinding;
import com.elmelix.sport.db.StepSQLiteUtils;
import com.elmelix.sport.ui.ad.ad.BannerInfoAD;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.ScreenUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StepListPop extends BasePop {

    StepListPopBinding binding;
    /**
     * Prints at most two decimals and drops trailing zeros, e.g. 12.0 shows as 12 and 3.456 as
     * 3.46.
     */
    protected DecimalFormat df = new DecimalFormat("0.##");

    /**
     * Index of the highlighted bar; the click listener unmarks this entry before marking the
     * tapped one.
     */
    private int oldPosition;
    /**
     * Step sum of the list on screen, reset by each showChart call and used by setView as the
     * percentage denominator.
     */
    private int total;

    private BannerInfoAD bannerInfoAD;

    public StepListPop(SuperActivity activity) {
        super(activity.getApplicationContext());

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);

        List<StepEntity> list = StepSQLiteUtils.getInstance().queryByDay(DateTimeUtil.getCurrentTime_ymd());
        // The hourly view, type 0, is the first one shown.
        showChart(context, list, 0);

        // Every check change queries the database again; the type codes are 0 hour, 1 day, 2 week
        // and 3 month.
        binding.rgType.setOnCheckedChangeListener((group, checkId) -> {
            switch (checkId) {
                case R.id.rb_hour: {
                    List<StepEntity> stepList = StepSQLiteUtils.getInstance().queryByDay(DateTimeUtil.getCurrentTime_ymd());
                    showChart(context, stepList, 0);
                    break;
                }
                case R.id.rb_day: {
                    List<StepEntity> stepList = StepSQLiteUtils.getInstance().queryDayList();
                    showChart(context, stepList, 1);
                    break;
                }
                case R.id.rb_week: {
                    List<StepEntity> stepList = StepSQLiteUtils.getInstance().queryWeekList();
                    showChart(context, stepList, 2);
                    break;
                }
                case R.id.rb_month: {
                    List<StepEntity> stepList = StepSQLiteUtils.getInstance().queryMonthList();
                    showChart(context, stepList, 3);
                    break;
                }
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

    /**
     * The hourly view selects the current hour, which relies on initBarData padding it to 24 slots.
     */
    private void showChart(Context context, List<StepEntity> list, int type) {
        List<StepEntity> dataList = initBarData(list, type);

        // maxStep scales the bars in StepAdapter and total feeds setView, e.g. hours with 100, 300
        // and 0 steps give maxStep 300 and total 400.
        int maxStep = 0;
        total = 0;

        for (StepEntity stepEntity : dataList) {
            if (stepEntity.getStep() > maxStep) {
                maxStep = stepEntity.getStep();
            }
            total += stepEntity.getStep();
        }

        int size = dataList.size();
        // The hourly view selects the current hour; the other views select the last entry.
        if (type == 0) {
            oldPosition = DateTimeUtil.getCurHour();
        } else {
            oldPosition = size - 1;
        }

        // An empty daily, weekly or monthly list leaves the previous adapter and figures on
        // screen.
        if (size > 0) {
            setView(dataList.get(oldPosition));
            dataList.get(oldPosition).setChose(true);
            StepAdapter adapter = new StepAdapter(context, R.layout.bar_item, dataList, maxStep);
            binding.recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // Tapping the selected bar does nothing; otherwise the mark moves and the whole
                // list is rebound so both bars redraw.
                if (position != oldPosition) {
                    dataList.get(position).setChose(true);
                    dataList.get(oldPosition).setChose(false);
                    oldPosition = position;
                    adapter.notifyDataSetChanged();
                    setView(dataList.get(position));
                }
            });
            // Hourly view scrolls to the bar five hours before the current one, e.g. hour 14
            // scrolls to position 9, and hours 0 to 5 keep the start; other views scroll to the
            // last entry.
            if (type == 0) {
                if (oldPosition > 5) {
                    binding.recyclerView.scrollToPosition(oldPosition - 5);
                }
            } else {
                binding.recyclerView.scrollToPosition(size - 1);
            }
        }
    }

    private void setView(StepEntity stepEntity) {
        binding.tvStep.setText(df.format(stepEntity.getStep()));
        binding.tvDistance.setText(df.format(stepEntity.getDistance()));
        binding.tvCalorie.setText(df.format(stepEntity.getCalorie()));

        // Progress is this entry's percent share of total, e.g. 300 of 400 gives 75; a zero total
        // shows 0 instead of dividing by zero.
        if (total == 0) {
            binding.skStep.setProgressWithAnim(0, false);
        } else {
            float v = (stepEntity.getStep() * 1.0f / total) * 100;
            binding.skStep.setProgressWithAnim(v, false);
        }
    }

    private List<StepEntity> initBarData(List<StepEntity> list, int type) {
        int size = list.size();
        List<StepEntity> dataList = new ArrayList<>();
        // Hourly data becomes exactly 24 slots labelled "0" to "23"; each record replaces the slot
        // of the hour getHour reads from its time, and its time is rewritten to that hour, so a
        // later record for the same hour replaces an earlier one.
        if (type == 0) {
            for (int i = 0; i < 24; i++)
                dataList.add(new StepEntity(i + ""));

            for (int i = 0; i < size; i++) {
                StepEntity data = list.get(i);
                int hour = DateTimeUtil.getHour(data.getTime());
                data.setTime(hour + "");
                dataList.set(hour, data);
            }
        } else {
            // Other views use the queried list itself, so the selection marks are set on those
            // same entities.
            dataList = list;
        }
        return dataList;
    }

    @Override
    public void onViewCreated(View v) {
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
