// Stand-in for AMap's AMapLocation: a fix from Android's LocationManager.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public AMapLocation(Location location) {
        super(location);
    }

    // Only real fixes are reported, so there is never an error.
    public int getErrorCode() {
        return 0;
    }
}
