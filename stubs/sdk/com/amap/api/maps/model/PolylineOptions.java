// Stand-in for AMap's PolylineOptions: keeps the points; colour, width and z-index are drawing only and not kept.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        return this;
    }

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
