/*
 * Holds one latitude/longitude pair as plain doubles with getters and setters; both are zero until
 * set.
 */
package com.elmelix.sport.ui.sport;

public class TrackPoint {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
