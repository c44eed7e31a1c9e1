/*
 * Gives typed access to the views of the sport_info_pop layout, whose root is a LinearLayout
 * holding six required TextViews. inflate builds the views and hands the root to bind, which finds
 * each TextView by id and only then calls the private constructor, so the public fields are never
 * null.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

public final class SportInfoPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private SportInfoPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCalorie,
      @NonNull TextView tvDistance, @NonNull TextView tvFinish, @NonNull TextView tvSpeed,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLong) {
    this.rootView = rootView;
    this.tvCalorie = tvCalorie;
    this.tvDistance = tvDistance;
    this.tvFinish = tvFinish;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvTimeLong = tvTimeLong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout, narrowing ViewBinding.getRoot's View type to the class
    // bind cast it to.
    return rootView;
  }

  @NonNull
  public static SportInfoPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to resolve against, so whoever
    // adds getRoot() to a container has to set its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportInfoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_info_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportInfoPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_calorie;
      // R.id.tv_calorie is also looked up by other bindings in this package, but the search here
      // is limited to this rootView, so it finds only this layout's view.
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all six
      // TextViews were found.
      return new SportInfoPopBinding((LinearLayout) rootView, tvCalorie, tvDistance, tvFinish,
          tvSpeed, tvTime, tvTimeLong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported as the same NullPointerException type, with the resource name
    // as the only detail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
