// Stand-in for AMap's TraceLocation: one collected fix.
package com.amap.api.trace;

import android.location.Location;

public class TraceLocation {
    private final Location location;

    TraceLocation(Location location) {
        this.location = location;
    }
}
