/*
 * Shows a bottom popup with a horizontal bar chart of calories from the local step database, in
 * one of four ranges picked by a radio group. Each tab change queries StepSQLiteUtils again and
 * hands the list to showChart. showChart pads hourly data through initBarData, marks one bar as
 * selected, builds a new CalorieAdapter and scrolls. oldPosition holds the selected index across
 * item clicks, and tvCalorie shows the selected bar's calorie value. A banner ad is created in the
 * constructor and destroyed on dismiss.
 */
package com.elmelix.sport.ui.step;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.base.SuperActivity;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.databinding.CalorieListPopBinding;
import com.elmelix.sport.db.StepSQLiteUtils;
import com.elmelix.sport.ui.ad.ad.BannerInfoAD;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.ScreenUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CalorieListPop extends BasePop {
    CalorieListPopBinding binding;

    private int oldPosition;
    private double total;
    protected DecimalFormat df = new DecimalFormat("0.##");
    private BannerInfoAD bannerInfoAD;

    public CalorieListPop(SuperActivity activity) {
        // The body below uses binding, so it relies on onViewCreated having bound the content view
        // during the super call.
        super(activity.getApplicationContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Opens on today's hourly data, matching type 0 of the hour tab.
        List<StepEntity> dataList = StepSQLiteUtils.getInstance().queryByDay(DateTimeUtil.getCurrentTime_ymd());
        showChart(context, dataList, 0);

        binding.rgType.setOnCheckedChangeListener((group, checkedId) -> {
            List<StepEntity> data;
            // The type code passed to showChart is 0 for hours, 1 for days, 2 for weeks and 3 for
            // months; only 0 changes the padding, the starting selection and the scrolling.
            switch (checkedId) {
                case R.id.rb_hour:
                    data = StepSQLiteUtils.getInstance().queryByDay(DateTimeUtil.getCurrentTime_ymd());
                    showChart(context, data, 0);
                    break;
                case R.id.rb_day:
                    data = StepSQLiteUtils.getInstance().queryDayList();
                    showChart(context, data, 1);
                    break;
                case R.id.rb_week:
                    data = StepSQLiteUtils.getInstance().queryWeekList();
                    showChart(context, data, 2);
                    break;
                case R.id.rb_month:
                    data = StepSQLiteUtils.getInstance().queryMonthList();
                    showChart(context, data, 3);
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

    private void showChart(Context context, List<StepEntity> datas, int type) {
        //使初始值为固定数据
        List<StepEntity> initDatas = initBarData(datas, type);
        double max = 0f;
        total = 0f;
        for (StepEntity e : initDatas) {
            if (e.getCalorie() > max) max = e.getCalorie();
            total = total + e.getCalorie();
        }
        // For the hour type the padded list always has 24 entries, so the current hour is a valid
        // index; other types select their last entry.
        int size = initDatas.size();
        if (type == 0) {
            oldPosition = DateTimeUtil.getCurHour();
        } else {
            oldPosition = size - 1;
        }
        // An empty day, week or month list leaves the previous adapter and calorie text in place.
        if (size > 0) {
            setView(initDatas.get(oldPosition));
            initDatas.get(oldPosition).setChose(true);
            CalorieAdapter calorieAdapter = new CalorieAdapter(context, R.layout.bar_item, initDatas, max);
            binding.recyclerView.setAdapter(calorieAdapter);
            // Clicking a different bar moves the single chose flag and rebinds every row so both
            // the old and the new bar repaint; clicking the selected bar does nothing.
            calorieAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (position != oldPosition) {
                    initDatas.get(position).setChose(true);
                    initDatas.get(oldPosition).setChose(false);
                    oldPosition = position;
                    adapter.notifyDataSetChanged();
                    setView(initDatas.get(position));
                }
            });

            //使滚动到底部
            if (type == 0) {
                // Keeps about five bars to the left of the current hour in view; at hour 14 the
                // list brings position 9 into view, and before hour 6 it stays at the start.
                if (oldPosition > 5)
                    binding.recyclerView.scrollToPosition(oldPosition - 5);
            } else {
                binding.recyclerView.scrollToPosition(size - 1);

            }
        }
    }

    private void setView(StepEntity stepEntity) {
        binding.tvCalorie.setText(df.format(stepEntity.getCalorie()));
    }

    //初始化数据
    private List<StepEntity> initBarData(List<StepEntity> datas, int type) {
        // Builds 24 hour slots labeled "0" to "23" and drops each stored entry into the slot of
        // its hour, relabeling it with that hour; two entries in the same hour leave only the
        // later one. Other types return the input list itself, so the selection flags set later
        // land on the query result.
        int size = datas.size();
        List<StepEntity> data = new ArrayList<>();
        if (type == 0) {//时
            for (int i = 0; i < 24; i++)
                data.add(new StepEntity("" + i));
            for (int i = 0; i < size; i++) {
                StepEntity stepData = datas.get(i);
                int hour = DateTimeUtil.getHour(stepData.getTime());
                stepData.setTime("" + hour);
                data.set(hour, stepData);
            }
        } else {
            data = datas;
        }
        return data;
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
        // The popup may grow to 85% of the screen height, e.g. 1700 px on a 2000 px screen.
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context) * 0.85));
        setBackground(R.color.black_t50);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in over 250 ms from one full parent height below to its final place; the dismiss
        // animation runs the same path in reverse.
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
