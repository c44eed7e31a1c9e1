/*
 * Shows one saved workout passed as the "info" extra. loadData parses its stored point JSON,
 * falling back to a TrackPoint format, and then calls initView itself. initView gets the map,
 * draws the points as one polyline with the camera fitted to them, and fills the distance, time,
 * speed and calorie text. The MapView is created in initHeaderView, which the map lookup depends
 * on.
 */
package com.elmelix.sport.ui.sport;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.reflect.TypeToken;
import com.elmelix.sport.R;
import com.elmelix.sport.base.BaseActivity;
import com.elmelix.sport.databinding.SportDetailActivityBinding;
import com.elmelix.sport.db.SportInfo;
import com.elmelix.sport.util.GsonUtil;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 运动详情
 *
 */

public class SportDetailActivity extends BaseActivity {

    SportDetailActivityBinding binding;
    private SportInfo mData;
    private AMap aMap;
    private List<LatLng> mTraceList = new ArrayList<>();
    private List<Polyline> polyLines = new LinkedList<>();//轨迹
    private List<Marker> markers = new LinkedList<>();//运动点的标记
    protected DecimalFormat df = new DecimalFormat("0.##");

    @Override
    protected View getLayoutRes() {
        binding = SportDetailActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setTransparentStatusBar();
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        // The record arrives as a Serializable extra under the key "info".
        mData = (SportInfo) getIntent().getSerializableExtra("info");
        if (mData != null) {
            //重绘地图上的轨迹
            Type type = new TypeToken<List<LatLng>>() {
            }.getType();
            List<LatLng> latLngs = GsonUtil.getInstance().fromJson(mData.getLatLng(), type);
            // A null or empty parse leaves mTraceList as the empty list it started as.
            if (latLngs != null && latLngs.size() > 0) {
                // 前几个点坐标全为0时，按TrackPoint格式重新解析
                boolean isLatLng = false;
                // At most the first five points are checked; one with both coordinates non-zero
                // keeps the LatLng parse, otherwise the same JSON is read again as TrackPoint.
                for (int i = 0; i < 5 && i < latLngs.size(); i++) {
                    LatLng latLng = latLngs.get(i);
                    if (latLng.latitude != 0 && latLng.longitude != 0) {
                        isLatLng = true;
                        break;
                    }
                }
                if (!isLatLng) {
                    latLngs = getLatLng(mData.getLatLng());
                }
                mTraceList = latLngs;
            }
        }
        initView();
    }

    /**
     * Parses the JSON as a TrackPoint list and maps each item's getLat and getLng, in order, into
     * a LatLng.
     */
    private List<LatLng> getLatLng(String latlngs) {
        List<LatLng> points = new ArrayList<>();

        Type type = new TypeToken<List<TrackPoint>>() {
        }.getType();
        List<TrackPoint> data = GsonUtil.getInstance().fromJson(latlngs, type);
        for (TrackPoint item : data) {
            points.add(new LatLng(item.getLat(), item.getLng()));
        }
        return points;
    }

    @Override
    protected void initView() {
        // The map is fetched here, after mapView.onCreate ran in initHeaderView.
        aMap = binding.mapView.getMap();
        //重绘地图上的轨迹
        drawTrackOnMap(mTraceList);

        binding.tvFinish.setText("返回");
        binding.tvDistance.setText(df.format(mData.getDistance()));
        binding.tvTime.setText(mData.getStartTime());
        binding.tvTimeLong.setText(mData.getTime());
        binding.tvSpeed.setText(mData.getSpeed());
        binding.tvCalorie.setText(df.format(mData.getCalorie()));
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {
        binding.tvFinish.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * 将轨迹画在地图上
     *
     * @param mTraceList
     */
    private void drawTrackOnMap(List<LatLng> mTraceList) {
        // Every point both extends the line and widens the bounds, so the camera frames the whole
        // route.
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        PolylineOptions mPolyOptions = new PolylineOptions();
        mPolyOptions.color(getResources().getColor(R.color.light_blue)).width(20);
        for (LatLng latLng : mTraceList) {
            mPolyOptions.add(latLng);
            bounds.include(latLng);
        }
        polyLines.add(aMap.addPolyline(mPolyOptions));
        // The bounds fit leaves 30 pixels of padding around the route.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 30));
    }

}
