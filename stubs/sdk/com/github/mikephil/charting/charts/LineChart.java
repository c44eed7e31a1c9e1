// Stand-in for MPAndroidChart's LineChart: a plain view (no renderer) that keeps its data and listener; a tap selects the nearest entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private LineData data;
    private OnChartValueSelectedListener selectedListener;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    // Layout, zoom and drawing settings: nothing is drawn, so they are not kept.
    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void animateY(int durationMillis) {
    }

    /**
     * Unlike MPAndroidChart, which maps touches through its axis transform and clears the
     * selection on a repeat tap, this stub always picks the nearest entry on tap-up.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && selectedListener != null) {
            select(event.getX(), event.getY());
        }
        return true;
    }

    // Entries span the view: x from the smallest to the largest x, y from the largest y (top) down.
    private void select(float touchX, float touchY) {
        List<Entry> entries = new ArrayList<>();
        List<Integer> setIndexes = new ArrayList<>();
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int s = 0; data != null && s < data.getDataSets().size(); s++) {
            ILineDataSet set = data.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                entries.add(e);
                setIndexes.add(s);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        int best = -1;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            // No axis offsets apply: with x from 0 to 10 in a 500-pixel-wide view, x = 5 lands at
            // 250; equal extremes put every entry mid-view.
            float x = maxX > minX ? (e.getX() - minX) / (maxX - minX) * getWidth() : getWidth() / 2f;
            float y = maxY > minY ? (maxY - e.getY()) / (maxY - minY) * getHeight() : getHeight() / 2f;
            double distance = Math.hypot(x - touchX, y - touchY);
            if (distance < bestDistance) {
                best = i;
                bestDistance = distance;
            }
        }
        if (best < 0) {
            selectedListener.onNothingSelected();
        } else {
            Entry e = entries.get(best);
            selectedListener.onValueSelected(e, new Highlight(e.getX(), e.getY(), setIndexes.get(best)));
        }
    }
}
