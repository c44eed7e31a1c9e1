/*
 * Gives typed access to the twelve views of the sport_activity layout, including the map library's
 * MapView, under a FrameLayout root. The inflate overloads create the view tree and hand it to
 * bind. bind checks each required ID in order and constructs the instance only when every lookup
 * succeeds. Otherwise bind stops at the first missing view and throws a NullPointerException
 * carrying its resource name. getRoot returns the root frame.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.elmelix.sport.R;

public final class SportActivityBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a FrameLayout, which is a different view from the flBtn child.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llType;

  /**
   * The map view is only looked up here; this class calls none of its lifecycle methods, so
   * whatever uses this binding has to drive them.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final TextView tvBike;

  @NonNull
  public final TextView tvRun;

  @NonNull
  public final TextView tvWalk;

  /**
   * Private, so instances exist only after bind has found all twelve views.
   */
  private SportActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBtn,
      @NonNull ImageView imgClose, @NonNull ImageView imgFinish, @NonNull ImageView imgSave,
      @NonNull ImageView imgStart, @NonNull LinearLayout llFinish, @NonNull LinearLayout llType,
      @NonNull MapView mapView, @NonNull RelativeLayout rlStart, @NonNull TextView tvBike,
      @NonNull TextView tvRun, @NonNull TextView tvWalk) {
    this.rootView = rootView;
    this.flBtn = flBtn;
    this.imgClose = imgClose;
    this.imgFinish = imgFinish;
    this.imgSave = imgSave;
    this.imgStart = imgStart;
    this.llFinish = llFinish;
    this.llType = llType;
    this.mapView = mapView;
    this.rlStart = rlStart;
    this.tvBike = tvBike;
    this.tvRun = tvRun;
    this.tvWalk = tvWalk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching happens through the inflater, so the returned view is the layout root. A
    // supplied parent affects only the root's layout params.
    View root = inflater.inflate(R.layout.sport_activity, parent, false);
    // Attaching needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order of lookups decides which ID is reported. For example, if img_close and tv_walk are
    // both missing, the error names img_close, because it is checked first.
    missingId: {
      id = R.id.fl_btn;
      FrameLayout flBtn = rootView.findViewById(R.id.fl_btn);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_finish;
      ImageView imgFinish = rootView.findViewById(R.id.img_finish);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = rootView.findViewById(R.id.img_save);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.img_start;
      ImageView imgStart = rootView.findViewById(R.id.img_start);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = rootView.findViewById(R.id.ll_finish);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(R.id.ll_type);
      if (llType == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The assignment to MapView fails with ClassCastException if the view under map_view has
      // another class, before the null check runs.
      MapView mapView = rootView.findViewById(R.id.map_view);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_start;
      RelativeLayout rlStart = rootView.findViewById(R.id.rl_start);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.tv_bike;
      TextView tvBike = rootView.findViewById(R.id.tv_bike);
      if (tvBike == null) {
        break missingId;
      }

      id = R.id.tv_run;
      TextView tvRun = rootView.findViewById(R.id.tv_run);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.tv_walk;
      TextView tvWalk = rootView.findViewById(R.id.tv_walk);
      if (tvWalk == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root; any other root type throws ClassCastException.
      return new SportActivityBinding((FrameLayout) rootView, flBtn, imgClose, imgFinish, imgSave,
          imgStart, llFinish, llType, mapView, rlStart, tvBike, tvRun, tvWalk);
    }
    // Only a break from the labeled block reaches here, so id holds the first missing view's ID
    // and is turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
