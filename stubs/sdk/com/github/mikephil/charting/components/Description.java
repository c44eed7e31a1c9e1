// Stand-in for MPAndroidChart's Description: nothing is drawn, so the switch is not kept.
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
