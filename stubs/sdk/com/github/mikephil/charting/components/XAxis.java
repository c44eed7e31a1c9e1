// Stand-in for MPAndroidChart's XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    /**
     * Ignored here; MPAndroidChart moves the labels.
     */
    public void setPosition(XAxisPosition position) {
    }
}
