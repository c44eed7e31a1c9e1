// Stand-in for MPAndroidChart's Legend: nothing is drawn, so the switch is not kept.
package com.github.mikephil.charting.components;

public class Legend {
    public void setEnabled(boolean enabled) {
    }
}
