// Stand-in for AMap's UiSettings: the plain map view draws no controls, so the switches have nothing to show or hide.
package com.amap.api.maps;

public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
