// Stand-in for AMap's LatLngBounds: the box around the included points.
package com.amap.api.maps.model;

public class LatLngBounds {
    private final LatLng southwest;
    private final LatLng northeast;

    LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static class Builder {
        private double south = Double.POSITIVE_INFINITY, west = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY, east = Double.NEGATIVE_INFINITY;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
            return this;
        }

        // No point included: there is no box.
        public LatLngBounds build() {
            if (south > north) {
                return null;
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
