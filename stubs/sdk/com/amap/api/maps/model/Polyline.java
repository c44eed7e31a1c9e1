// Stand-in for AMap's Polyline: an overlay holding its points (not drawn).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final List<Object> overlays;
    private List<LatLng> points;

    public Polyline(List<Object> overlays, List<LatLng> points) {
        this.overlays = overlays;
        this.points = new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        overlays.remove(this);
    }
}
