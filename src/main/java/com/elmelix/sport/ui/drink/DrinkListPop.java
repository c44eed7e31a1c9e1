/*
 * Shows a bottom popup with a detail list of drink records and four bar charts: today by hour, by
 * day, by week and by month. A radio group switches between them. Each chart tab queries
 * DrinkSQLiteUtils again, and for the hour view initBarData turns the raw records into 24 hourly
 * buckets. showChart then builds a fresh DrinkAdapter and tracks the selected bar in oldPosition,
 * which the click listener updates. A banner ad lives for as long as the popup and is destroyed on
 * dismiss.
 */
package com.elmelix.sport.ui.drink;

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
import com.elmelix.sport.databinding.DrinkListPopBinding;
import com.elmelix.sport.db.DrinkSQLiteUtils;
import com.elmelix.sport.ui.ad.ad.BannerInfoAD;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 喝水列表弹窗
 */
public class DrinkListPop extends BasePop {

    /**
     * This field is assigned only in onViewCreated, yet the constructor reads it right after
     * super(context). It must stay without an initializer, because a field initializer runs after
     * super(context) and would replace any value set there.
     */
    DrinkListPopBinding binding;
    /**
     * This holds the sum of water over the bars of the most recent chart. It is reset on each
     * showChart call.
     */
    private double total;
    private BannerInfoAD bannerInfoAD;
    /**
     * Holds the index of the bar whose chose flag is set. It is shared between showChart and the
     * adapter's click listener, so that a click can clear the previous bar.
     */
    private int oldPosition;

    /**
     * The detail list comes fully built from the caller. The charts are loaded lazily, only when
     * their radio button is checked.
     */
    public DrinkListPop(Context context, SuperActivity activity, List<DrinkTargetEntity> detailList) {
        super(context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerViewDetail.setLayoutManager(layoutManager);
        DrinkDetailAdapter detailAdapter = new DrinkDetailAdapter(R.layout.drink_detail_item, detailList);
        binding.recyclerViewDetail.setAdapter(detailAdapter);

        // The bar chart scrolls sideways, one bar_item per entry.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager1);

        // The popup opens on the detail view with the chart area hidden. This matches the
        // rb_detail branch below.
        binding.llBar.setVisibility(View.GONE);
        binding.recyclerViewDetail.setVisibility(View.VISIBLE);

        // Each chart case reloads its data, so switching tabs always shows fresh records and
        // resets the selection. Type codes: 0 is hour, 1 is day, 2 is week, 3 is month.
        binding.rgType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rb_hour:
                    // 日
                    showChart(context, DrinkSQLiteUtils.getInstance().queryByDay(DateTimeUtil.getCurrentTime_ymd()), 0);
                    break;

                case R.id.rb_day:
                    showChart(context, DrinkSQLiteUtils.getInstance().queryDayList(), 1);
                    break;
                case R.id.rb_week:
                    showChart(context, DrinkSQLiteUtils.getInstance().queryWeekList(), 2);
                    break;
                case R.id.rb_month:
                    // 月
                    showChart(context, DrinkSQLiteUtils.getInstance().queryMonthList(), 3);
                    break;
                case R.id.rb_detail:
                    // 详情
                    binding.llBar.setVisibility(View.GONE);
                    binding.recyclerViewDetail.setVisibility(View.VISIBLE);
                    break;
            }
        });

        // The banner is placed in binding.container. Its handle is kept so that dismiss can
        // destroy it.
        bannerInfoAD = new BannerInfoAD(activity, Constants.INFO_ID_3, binding.container, null, true);
    }

    @Override
    public void dismiss() {
        // The parent dismiss runs first, and then the ad is released.
        super.dismiss();
        if (bannerInfoAD != null){
            bannerInfoAD.destroy();
        }
    }

    /**
     * Swaps the detail list for the chart and picks the starting bar. The max found here is passed
     * to DrinkAdapter so that the tallest bar fills the full height.
     */
    private void showChart(Context context, List<DrinkEntity> list, int type){
        binding.llBar.setVisibility(View.VISIBLE);
        binding.recyclerViewDetail.setVisibility(View.GONE);

        List<DrinkEntity> barList = initBarData(list, type);
        total = 0;
        double max = 0;
        for (DrinkEntity entity : barList){
            if (entity.getWater() > max){
                max = entity.getWater();
            }
            total = total + entity.getWater();
        }

        final int days = barList.size();
        // The hour view starts on the current hour, so at 14:xx it starts on bucket 14. The other
        // views start on their last, most recent-ordered entry.
        if (type == 0){
            oldPosition = DateTimeUtil.getCurHour();
        } else {
            oldPosition = days - 1;
        }
        // With no entries, no adapter is set, and the previous chart's adapter stays on the
        // RecyclerView.
        if (days > 0){
            setView(barList.get(oldPosition));
            barList.get(oldPosition).setChose(true);
            DrinkAdapter adapter = new DrinkAdapter(context, R.layout.bar_item, barList, max);
            binding.recyclerView.setAdapter(adapter);
            // A click moves the chose flag from the old bar to the new one, refreshes every bar
            // and shows the new bar's totals. A click on the bar that is already selected does
            // nothing.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (position != oldPosition){
                    barList.get(position).setChose(true);
                    barList.get(oldPosition).setChose(false);
                    oldPosition = position;
                    adapter1.notifyDataSetChanged();
                    setView(barList.get(position));
                }
            });

            // For the hour view, scrolling to five bars before the current hour keeps a few
            // earlier hours in view. At hour 14 it scrolls to 9. For hours 0 to 5 the list stays
            // at the start. The other views scroll to their last entry.
            if (type == 0){
                if (oldPosition > 5){
                    binding.recyclerView.scrollToPosition(oldPosition - 5);
                }
            } else {
                binding.recyclerView.scrollToPosition(days - 1);
            }
        }
    }

    /**
     * Fills the two headline numbers with the chosen bar's water and its cup count.
     */
    private void setView(DrinkEntity entity){
        binding.tvNum.setText(entity.getWater() + "");
        binding.tvCup.setText(entity.getCup() + "");
    }

    /**
     * Only type 0 is reshaped. The day, week and month lists come back unchanged, one bar per
     * returned entity.
     */
    private List<DrinkEntity> initBarData(List<DrinkEntity> list, int type) {
        final int days = list.size();
        // 图表的数据节点 条
        List<DrinkEntity> barList = new ArrayList<>();

        if (type == 0){
            // 时
            for (int i = 0; i < 24; i++){
                // Each of the 24 buckets is labelled with its hour, "0" to "23", and starts empty.
                barList.add(new DrinkEntity(i + ""));
            }

            // 遍历记录的数据 添加到柱状图
            for (int i = 0; i < days; i++) {
                DrinkEntity drinkEntity = list.get(i);
                // Each record adds one cup and its water to the bucket for its hour. Records at
                // 8:10 with 200 and at 8:40 with 300 leave bucket 8 at 2 cups and 500.
                int index = DateTimeUtil.getHour(drinkEntity.getTime());
                DrinkEntity entity = barList.get(index);
                entity.setCup(entity.getCup() + 1);
                entity.setWater(entity.getWater() + drinkEntity.getWater());
            }

            list = barList;
        }

        return list;
    }

    @Override
    public void onViewCreated(View view) {
        // This is the only place binding is assigned. It binds to the content view set in
        // initContentView.
        binding = DrinkListPopBinding.bind(getContentView());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.drink_list_pop));
        // The popup spans the full screen width and wraps its content, capped at 85% of the screen
        // height. On a 2000px screen the cap is 1700px.
        setWidth(ScreenUtil.getScreenWidth(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context) * 0.85));
        setBackground(R.color.black_t50);
        setPopupGravity(Gravity.BOTTOM);

    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from one full popup height below its final position to its resting place, over
        // 250ms.
        TranslateAnimation showAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF,
                1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        showAnimation.setDuration(250);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // The mirror of the show animation: it slides down by its own height over 250ms.
        TranslateAnimation dismissAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF,
                0f, TranslateAnimation.RELATIVE_TO_SELF, 1f);
        dismissAnimation.setDuration(250);
        return dismissAnimation;
    }
}
