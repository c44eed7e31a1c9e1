// Stand-in for AMap's AMap: keeps overlays and camera; the my-location layer reports fixes from Android's LocationManager.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Object> overlays = new ArrayList<>();
    private final AMapLocationClient locationClient;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnMyLocationChangeListener myLocationListener;
    private boolean myLocationEnabled;
    private CameraUpdate camera;

    AMap(Context context) {
        locationClient = new AMapLocationClient(context);
        locationClient.setLocationListener(location -> {
            if (myLocationListener != null) {
                myLocationListener.onMyLocationChange(location);
            }
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        locationClient.stopLocation();
        if (enabled) {
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(myLocationStyle.getInterval());
            locationClient.setLocationOption(option);
            locationClient.startLocation();
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        // A new interval applies to a layer already running.
        if (myLocationEnabled) {
            setMyLocationEnabled(true);
        }
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    /**
     * Stores the update at once with no animation, unlike AMap's SDK, which animates the camera
     * toward it.
     */
    public void animateCamera(CameraUpdate update) {
        camera = update;
    }

    /**
     * Nothing is drawn; the polyline is only kept in the overlay list, where AMap's SDK renders it
     * on the map.
     */
    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(overlays, options.getPoints());
        overlays.add(polyline);
        return polyline;
    }
}
