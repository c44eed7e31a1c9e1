// Stand-in for AMap's Marker: an overlay that takes itself off its map.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final List<Object> overlays;

    public Marker(List<Object> overlays) {
        this.overlays = overlays;
    }

    public void remove() {
        overlays.remove(this);
    }
}
