// Stand-in for MPAndroidChart's LineDataSet: keeps its entries; the label and drawing settings are not kept.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;

    /**
     * The label is dropped here; MPAndroidChart keeps it for the legend.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void setLineWidth(float width) {
    }

    public void setCircleRadius(float radius) {
    }

    public void setDrawCircleHole(boolean enabled) {
    }

    public void setValueTextSize(float size) {
    }

    public void setColor(int color) {
    }

    public void setCircleColor(int color) {
    }

    public void setValueTextColor(int color) {
    }
}
