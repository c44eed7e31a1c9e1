// Stand-in for AMap's LBSTraceClient: collects LocationManager fixes while tracing and hands back all of them, uncorrected, with the success text.
package com.amap.api.trace;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    private static final String TRACE_SUCCESS = "纠偏成功";
    private final AMapLocationClient client;
    private final List<TraceLocation> locations = new ArrayList<>();
    private final List<LatLng> points = new ArrayList<>();

    private LBSTraceClient(Context context) {
        client = new AMapLocationClient(context);
    }

    // A fresh client each call, bound to the current application's LocationManager.
    public static LBSTraceClient getInstance(Context context) {
        return new LBSTraceClient(context);
    }

    public void startTrace(TraceStatusListener listener) {
        client.stopLocation();
        locations.clear();
        points.clear();
        client.setLocationListener(location -> {
            locations.add(new TraceLocation(location));
            points.add(new LatLng(location.getLatitude(), location.getLongitude()));
            listener.onTraceStatus(new ArrayList<>(locations), new ArrayList<>(points), TRACE_SUCCESS);
        });
        client.startLocation();
    }

    public void stopTrace() {
        client.stopLocation();
    }
}
