/*
 * Bottom popup that charts sleep durations as horizontal bars for four ranges: today by hour, and
 * the day, week and month lists from SleepSQLiteUtils. showChart normalises the list with
 * initBarData, computes the maximum for bar scaling, selects a default bar and shows it with
 * setView. Each tap then moves the selection flag and refreshes the hour and minute readout. The
 * constructor uses binding right after super(context), so BasePop must call onViewCreated during
 * that call. A banner ad loaded into the container is destroyed in dismiss.
 */
package com.elmelix.sport.ui.sleep;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.base.SuperActivity;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.databinding.SleepListPopBinding;
import com.elmelix.sport.db.SleepSQLiteUtils;
import com.elmelix.sport.ui.ad.ad.BannerInfoAD;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.ScreenUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SleepListPop extends BasePop {

    SleepListPopBinding binding;

    private double total;
    private BannerInfoAD bannerInfoAD;
    /**
     * Index of the currently selected bar, shared between showChart and the item click listener so
     * a tap can clear the previous selection.
     */
    private int oldPosition;

    public SleepListPop(Context context, SuperActivity activity) {
        super(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The chart opens on the hourly view for today, the same as the rb_hour case.
        showChart(context, SleepSQLiteUtils.getInstance().queryByDay(DateTimeUtil.getCurrentTime_ymd()),0);
        binding.rgType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_hour:
                    showChart(context, SleepSQLiteUtils.getInstance().queryByDay(DateTimeUtil.getCurrentTime_ymd()),0);
                    break;
                case R.id.rb_day:
                    showChart(context, SleepSQLiteUtils.getInstance().queryDayList(),1);
                    break;
                case R.id.rb_week:
                    showChart(context, SleepSQLiteUtils.getInstance().queryWeekList(),2);
                    break;
                case R.id.rb_month:
                    showChart(context, SleepSQLiteUtils.getInstance().queryMonthList(),3);
                    break;
            }
        });

        // The ad renders into binding.container and lives until dismiss destroys it.
        bannerInfoAD = new BannerInfoAD(activity, Constants.INFO_ID_3, binding.container, null, true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (bannerInfoAD != null) {
            bannerInfoAD.destroy();
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    /**
     * Rebuilds the chart for one range: type 0 is hourly, and types 1 to 3 are day, week and month
     * lists. Each call creates a new adapter.
     */
    private void showChart(Context context, List<SleepEntity> list,int type) {
        double max = 0;
        list = initBarData(list, type);
        total = 0;
        for (SleepEntity entity :list) {
            if (entity.getDuration() > max) {
                max = entity.getDuration();
            }
            total += entity.getDuration();
        }
        int count = list.size();
        // The hourly list always has 24 slots, so the current hour indexes its slot directly; the
        // other ranges select the newest, last entry.
        if (type == 0) {
            oldPosition = DateTimeUtil.getCurHour();
        } else {
            oldPosition = count - 1;
        }
        // For an empty list no adapter is set, so the previously shown chart stays in the
        // RecyclerView.
        if (count > 0) {
            setView(list.get(oldPosition));
            list.get(oldPosition).setChose(true);
            SleepAdapter mAdapter = new SleepAdapter(context, R.layout.bar_item, list, max);
            List<SleepEntity> finalList = list;
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Tapping the bar that is already selected does nothing; otherwise the flags are
                // swapped before the full rebind so only one bar is highlighted.
                if (position != oldPosition) {
                    finalList.get(position).setChose(true);
                    finalList.get(oldPosition).setChose(false);
                    oldPosition = position;
                    adapter.notifyDataSetChanged();
                    setView(finalList.get(position));
                }
            });
            binding.recyclerView.setAdapter(mAdapter);
            if (type == 0) {
                // Scrolling to five bars before the current hour keeps it in view near the start,
                // for example hour 14 scrolls to position 9; hours 0 to 5 need no scroll.
                if (oldPosition > 5) {
                    binding.recyclerView.scrollToPosition(oldPosition-5);
                }
            } else {
                binding.recyclerView.scrollToPosition(count-1);
            }
        }
    }

    /**
     * Turns decimal hours into whole hours and minutes. The value is rounded to two decimals and
     * split at the dot of its Double string. Example: 7.5 gives "7.5", so 7 h and 0.5*60 = 30 min.
     * For 1.33, 0.33*60 = 19.8 truncates to 19 min, and 8 gives "8.0", so 8 h 0 min.
     */
    private void setView(SleepEntity entity) {
        DecimalFormat df = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        String s =  "" + Double.parseDouble(df.format(entity.getDuration()));
        String[] arr = s.split("\\.");
        int h = 0;
        int m = 0;
        if (arr.length == 2) {
            h = Integer.parseInt(arr[0]);
            // fractional hours to minutes
            m = (int) (Double.parseDouble("0." + arr[1]) * 60);
        }
        binding.tvHour.setText(h + "");
        binding.tvMinute.setText(m + "");
    }

    /**
     * For type 0 it builds 24 empty hour slots and puts each record into the slot for the hour of
     * its end time. A record that lands in a filled slot replaces it and adds the earlier slot's
     * duration to its own. Example: records ending at 23:10 (1.5 h) and 23:50 (0.5 h) leave slot
     * 23 holding the second record with 2.0 h. These records are the queried objects and are
     * changed in place. Other types return the list unchanged.
     */
    private List<SleepEntity> initBarData(List<SleepEntity> list, int type) {
        List<SleepEntity> data = new ArrayList<>();
        int size = list.size();
        if (type == 0) {
            for (int i = 0; i < 24; i++) {
                data.add(new SleepEntity("" + i));
            }

            for (int i = 0; i < size; i++) {
                SleepEntity entity = list.get(i);
                int h = DateTimeUtil.getHour(DateTimeUtil.timestamp2Date_ymdhms_0(entity.getEndTime()+""));
                SleepEntity entity1 = data.get(h);
                entity.setTime(h + "");
                entity.setDuration(entity1.getDuration()+entity.getDuration());
                data.set(h, entity);
            }
        } else {
            data = list;
        }
        return data;
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = SleepListPopBinding.bind(getContentView());
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.sleep_list_pop));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Tall content is capped at 85% of the screen height.
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context)*0.85));
        setBackground(R.color.black_t50);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides the popup up from one full height below its final position over 250 ms; the
        // dismiss animation runs the reverse.
        TranslateAnimation showAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        showAnimation.setDuration(250);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismissAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        dismissAnimation.setDuration(250);
        return dismissAnimation;
    }

    @Override
    protected void initView() {

    }
}
