// Stand-in for AMap's LatLng: a point in degrees (Gson writes it as {"latitude":..,"longitude":..}).
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
