/*
 * Gives typed access to the views of the sport_detail_activity layout: inflate builds the views,
 * bind looks up the FrameLayout root's seven required children (one MapView and six TextViews) by
 * id, and the private constructor keeps them in final public fields. Both inflate overloads end in
 * bind, so an instance exists only once every lookup has succeeded.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.elmelix.sport.R;

public final class SportDetailActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLong;

  private SportDetailActivityBinding(@NonNull FrameLayout rootView, @NonNull MapView mapView,
      @NonNull TextView tvCalorie, @NonNull TextView tvDistance, @NonNull TextView tvFinish,
      @NonNull TextView tvSpeed, @NonNull TextView tvTime, @NonNull TextView tvTimeLong) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.tvCalorie = tvCalorie;
    this.tvDistance = tvDistance;
    this.tvFinish = tvFinish;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvTimeLong = tvTimeLong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root, not the parent. A
    // non-null parent still supplies the root's LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.sport_detail_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.map_view;
      // findViewById searches rootView and its descendants, and its generic result is cast at this
      // assignment. A view with this id but of another class therefore throws ClassCastException
      // instead of breaking out.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = rootView.findViewById(id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_long;
      TextView tvTimeLong = rootView.findViewById(id);
      if (tvTimeLong == null) {
        break missingId;
      }

      return new SportDetailActivityBinding((FrameLayout) rootView, mapView, tvCalorie, tvDistance,
          tvFinish, tvSpeed, tvTime, tvTimeLong);
    }
    // Example: if map_view is found but tv_calorie is not, id still holds R.id.tv_calorie.
    // getResourceName turns it into a name of the form package:id/tv_calorie for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
