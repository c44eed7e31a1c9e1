// Stand-in for AMap's AMapLocationClientOption: one-shot or every interval ms.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationPurpose { SignIn }

    private boolean onceLocation;
    private long interval = 2000;

    /**
     * Ignored here; AMap's SDK presets other options from the purpose.
     */
    public void setLocationPurpose(AMapLocationPurpose purpose) {
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }

    long getInterval() {
        return interval;
    }
}
