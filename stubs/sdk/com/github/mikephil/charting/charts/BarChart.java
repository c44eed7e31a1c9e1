// Stand-in for MPAndroidChart's BarChart: a plain view (setp_chart_pop holds one; nothing feeds it).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarChart extends View {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
