// Stand-in for MPAndroidChart's AxisBase: axis look and labels; nothing is drawn, so the settings are not kept.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase {
    public void setEnabled(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setAxisLineColor(int color) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }

    public void setTypeface(Typeface typeface) {
    }

    public void setGranularity(float granularity) {
    }

    public void setLabelCount(int count) {
    }

    public void setAxisMinimum(float min) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
    }
}
