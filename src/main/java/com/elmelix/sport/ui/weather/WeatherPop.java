/*
 * Shows a bottom popup with two weather views that a radio group switches between: today's current
 * conditions, and a line chart of the forecast's day and night temperatures. The constructor fills
 * the today view, configures the chart once, wires the radio group and attaches a banner ad. Each
 * switch to the forecast rebuilds the chart data from the forecast list. Tapping a point updates
 * the weather and wind labels from the forecast item stored on that point. Dismissing destroys the
 * ad.
 */
package com.elmelix.sport.ui.weather;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BasePop;
import com.elmelix.sport.base.SuperActivity;
import com.elmelix.sport.common.Constants;
import com.elmelix.sport.databinding.WeatherPopBinding;
import com.elmelix.sport.ui.ad.ad.BannerInfoAD;
import com.elmelix.sport.util.DateTimeUtil;
import com.elmelix.sport.util.ScreenUtil;
import com.elmelix.sport.util.WeatherUtil;

import java.util.ArrayList;

public class WeatherPop extends BasePop {

    WeatherPopBinding binding;
    private BannerInfoAD bannerInfoAD;

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts one full popup height below its resting place (Y from 1 to 0, relative to
        // itself), so the popup slides up from the bottom edge in 250 ms.
        TranslateAnimation showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        showAnimation.setDuration(250);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Mirror of the show animation: Y moves from 0 to one full height, sliding the popup down
        // out of view.
        TranslateAnimation dismissAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        dismissAnimation.setDuration(250);
        return dismissAnimation;
    }

    @Override
    public void onViewCreated(View contentView) {
        // Binds from getContentView() rather than the passed view; every other method reaches its
        // views through this field.
        binding = WeatherPopBinding.bind(getContentView());
    }

    public WeatherPop(Context mContext, SuperActivity mActivity, WeatherEntity mData, WeatherAllEntity mDataWeatherAll) {
        super(mContext);
        // binding is used right after super, so it must already have been assigned by
        // onViewCreated during base construction.
        showToday(mData, mDataWeatherAll);
        //--数据详情界面
        initChart(mContext);
        // Only the two listed buttons react; any other checked id leaves the current view
        // unchanged.
        binding.rgType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_future:
                    showFuture(mContext,mDataWeatherAll);
                    break;
                case R.id.rb_today:
                    showToday(mData, mDataWeatherAll);
                    break;
            }
        });
        // The ad is placed in the popup's container and kept so dismiss can destroy it.
        bannerInfoAD = new BannerInfoAD(mActivity, Constants.INFO_ID_3, binding.container,null,true);
    }

    @Override
    public void dismiss() {
        // The ad is destroyed after the base dismissal runs; the null check covers an ad that was
        // never created.
        super.dismiss();
        if (null != bannerInfoAD) {
            bannerInfoAD.destroy();
        }
    }

    /**
     * 展示今日天气
     */
    private void showToday(WeatherEntity mData, WeatherAllEntity mDataWeatherAll) {
        // Hides the chart with GONE, so the today layout takes its full space.
        binding.rlToday.setVisibility(View.VISIBLE);
        binding.llChart.setVisibility(View.GONE);
        binding.tvTemperature.setText(mData.getWeather().getTemperature() + "°");
        binding.tvWeather.setText(mData.getWeather().getWeather());
        binding.tvHumidity.setText("相对湿度  " + mData.getWeather().getHumidity() + "%");
        // The PM2.5 block is optional; when it is absent the quality text keeps its previous
        // content.
        if (mData.getPm25() != null) {
            binding.tvQuality.setText(mData.getPm25().getAQI() + " " + mData.getPm25().getQuality());
        }
        binding.tvWind.setText(mData.getWeather().getWinddirection() + "风" + mData.getWeather().getWindpower() + "级");
        // The first forecast item supplies today's high and low; with an empty list these labels
        // are not updated.
        if (mDataWeatherAll.getCasts().size() > 0) {
            binding.tvTemperatureTop.setText(mDataWeatherAll.getCasts().get(0).getDaytemp() + "°");
            binding.tvTemperatureDown.setText(mDataWeatherAll.getCasts().get(0).getNighttemp() + "°");
        }
    }

    private void showFuture(Context mContext, WeatherAllEntity mDataWeatherAll) {
        // INVISIBLE keeps the today layout's space, so the popup height does not jump when
        // switching modes.
        binding.rlToday.setVisibility(View.INVISIBLE);
        binding.llChart.setVisibility(View.VISIBLE);
        setData(mContext,mDataWeatherAll);
        // Until a point is tapped, the labels show the first forecast item's daytime weather and
        // wind.
        if (mDataWeatherAll.getCasts().size() > 0) {
            WeatherAllEntity.CastsBean mDataToday = mDataWeatherAll.getCasts().get(0);
            binding.tvWeatherChart.setText(mDataToday.getDayweather());
            binding.tvWeatherChart.setCompoundDrawablesWithIntrinsicBounds(WeatherUtil.getWeatherImg(mDataToday.getDayweather(), true), 0, 0, 0);
            binding.tvWindChart.setText(mDataToday.getDaywind() + "风" + mDataToday.getDaypower() + "级");
        }
    }

    private void setData(Context mContext,final WeatherAllEntity mDataWeatherAll) {
        binding.chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The x axis minimum is -0.3, and (int) truncates toward zero, so -0.3 would
                // become 0 and repeat the first date; negative values get an empty label instead.
                if (value < 0) {
                    return "";
                }
                int pos = (int) value;
                // X values are forecast indices, so a value of 2 shows the day number of the third
                // item's date; indices past the list end get no label.
                if (pos < mDataWeatherAll.getCasts().size()) {
                    return String.valueOf(DateTimeUtil.getDay(mDataWeatherAll.getCasts().get(pos).getDate()));
                }
                return "";
            }
        });
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // Pass 0 builds the daytime temperature line and pass 1 the night line, both using index j
        // as x.
        for (int i = 0; i < 2; i++) {
            ArrayList<Entry> values = new ArrayList<>();
            for (int j = 0, size = mDataWeatherAll.getCasts().size(); j < size; j++) {
                WeatherAllEntity.CastsBean data = mDataWeatherAll.getCasts().get(j);
                if (i == 0) {
                    // Day points keep the original forecast item, so the listener reads them as
                    // daytime unless that item's night flag is set.
                    values.add(new Entry(j, Float.parseFloat(data.getDaytemp()), data));
                } else {
                    // Night points carry a separate copy holding only the date, the night fields
                    // and the night flag, which lets the listener choose the night fields without
                    // touching the shared item.
                    WeatherAllEntity.CastsBean nightData = new WeatherAllEntity.CastsBean();
                    nightData.setDate(data.getDate());
                    nightData.setNightweather(data.getNightweather());
                    nightData.setNightwind(data.getNightwind());
                    nightData.setNightpower(data.getNightpower());
                    nightData.setNight(true);
                    values.add(new Entry(j, Float.parseFloat(data.getNighttemp()), nightData));
                }
            }
            LineDataSet set;
            set = new LineDataSet(values, "DataSet " + (i + 1));
            set.setDrawIcons(false);
            set.setLineWidth(1f);
            set.setCircleRadius(3f);
            set.setDrawCircleHole(false);
            set.setValueTextSize(9f);
            if (i == 0) {
                // Day series in reddish orange, matching the axes; night series in green below.
                set.setColor(mContext.getResources().getColor(R.color.reddish_orange));
                set.setCircleColor(mContext.getResources().getColor(R.color.reddish_orange));
                set.setValueTextColor(mContext.getResources().getColor(R.color.reddish_orange));
            } else {
                set.setColor(mContext.getResources().getColor(R.color.green));
                set.setCircleColor(mContext.getResources().getColor(R.color.green));
                set.setValueTextColor(mContext.getResources().getColor(R.color.green));
            }
            dataSets.add(set);
        }
        LineData data = new LineData(dataSets);
        // Each call replaces the whole data set, so switching back to the forecast redraws it from
        // the current list.
        binding.chart.setData(data);
        binding.chart.invalidate();
        binding.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Both series store a forecast item as entry data; the null check skips entries
                // without one.
                WeatherAllEntity.CastsBean data = (WeatherAllEntity.CastsBean) e.getData();
                if (data != null) {
                    if (data.isNight()) {
                        binding.tvWeatherChart.setText(data.getNightweather());
                        binding.tvWeatherChart.setCompoundDrawablesWithIntrinsicBounds(WeatherUtil.getWeatherImg(data.getNightweather(), true), 0, 0, 0);
                        binding.tvWindChart.setText(data.getNightwind() + "风" + data.getNightpower() + "级");
                    } else {
                        binding.tvWeatherChart.setText(data.getDayweather());
                        binding.tvWeatherChart.setCompoundDrawablesWithIntrinsicBounds(WeatherUtil.getWeatherImg(data.getDayweather(), true), 0, 0, 0);
                        binding.tvWindChart.setText(data.getDaywind() + "风" + data.getDaypower() + "级");
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 初始化LineChart
     */
    private void initChart(Context mContext) {
        // Extra padding in the order left, top, right, bottom, so end labels and values are not
        // clipped.
        binding.chart.setExtraOffsets(20, 0, 30, 10);
        binding.chart.getDescription().setEnabled(false);
        // All zoom gestures are off, so the chart always shows the full forecast range.
        binding.chart.setScaleEnabled(false);
        binding.chart.setScaleXEnabled(false);
        binding.chart.setScaleYEnabled(false);
        binding.chart.setDoubleTapToZoomEnabled(false);
        binding.chart.setMaxVisibleValueCount(12);
        binding.chart.setPinchZoom(false);
        binding.chart.setBackgroundColor(Color.WHITE);
        binding.chart.setDrawGridBackground(false);
        binding.chart.setDrawBorders(false);
        binding.chart.animateY(200);
        Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
        Typeface tfLight = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf");
        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tfLight);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps x labels on whole numbers, which the formatter maps to forecast
        // indices.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(12);
        xAxis.setTextSize(11f);
        xAxis.setAxisLineColor(mContext.getResources().getColor(R.color.reddish_orange));
        xAxis.setTextColor(mContext.getResources().getColor(R.color.reddish_orange));
        // Starting slightly below 0 leaves room before the first point.
        xAxis.setAxisMinimum(-0.3f);
        YAxis leftAxis = binding.chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisLineColor(mContext.getResources().getColor(R.color.reddish_orange));
        leftAxis.setTextColor(mContext.getResources().getColor(R.color.reddish_orange));
        binding.chart.getAxisRight().setEnabled(false);
        binding.chart.getLegend().setEnabled(false);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initContentView() {
        setContentView(createPopupById(R.layout.weather_pop));
        // Full width, height following content but capped at 85% of the screen; on a 2000 px tall
        // screen the cap is (int)(2000 * 0.85) = 1700 px.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context)*0.85));
        setBackground(R.color.black_t50);
        setPopupGravity(Gravity.BOTTOM);
    }
}
