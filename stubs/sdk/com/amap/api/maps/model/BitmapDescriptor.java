// Stand-in for AMap's BitmapDescriptor: names the drawable resource of a map icon.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
