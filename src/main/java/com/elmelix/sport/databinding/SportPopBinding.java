/*
 * Gives typed access to the views of the sport_pop layout: a FrameLayout root with twenty-one
 * required views. These are two CircleBar widgets from the app's own widget package, seven
 * ImageViews, six layout containers and six TextViews. inflate builds the views and passes the
 * root to bind, which looks each view up by id in a single labeled block and calls the private
 * constructor only when all twenty-one are present. The fields are final and public, so callers
 * read them directly and cannot reassign them.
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

import com.elmelix.sport.R;
import com.elmelix.sport.widget.CircleBar;

public final class SportPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * CircleBar is looked up by id and cast like the platform views, so the layout's view with this
   * id must be a CircleBar or a subclass.
   */
  @NonNull
  public final CircleBar circleBarFinish;

  @NonNull
  public final CircleBar circleBarUnlock;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final FrameLayout flCountDown;

  @NonNull
  public final ImageView imgCountDown;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView imgGps;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgUnlock;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLock;

  /**
   * rlSport and rlStart differ in type: rlSport is a RelativeLayout and rlStart a LinearLayout,
   * and bind casts each to exactly that class.
   */
  @NonNull
  public final RelativeLayout rlSport;

  @NonNull
  public final LinearLayout rlStart;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvStepOrSpeedNum;

  @NonNull
  public final TextView tvStepOrSpeedTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters are assigned one to one to the fields, and bind must pass them in this order.
   * Because seven are ImageViews and six are TextViews, a swapped pair would compile and bind the
   * wrong views.
   */
  private SportPopBinding(@NonNull FrameLayout rootView, @NonNull CircleBar circleBarFinish,
      @NonNull CircleBar circleBarUnlock, @NonNull FrameLayout flBtn,
      @NonNull FrameLayout flCountDown, @NonNull ImageView imgCountDown,
      @NonNull ImageView imgFinish, @NonNull ImageView imgGps, @NonNull ImageView imgLocation,
      @NonNull ImageView imgLock, @NonNull ImageView imgPause, @NonNull ImageView imgUnlock,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llLock, @NonNull RelativeLayout rlSport,
      @NonNull LinearLayout rlStart, @NonNull TextView tvCalorie, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceUnit, @NonNull TextView tvStepOrSpeedNum,
      @NonNull TextView tvStepOrSpeedTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.circleBarFinish = circleBarFinish;
    this.circleBarUnlock = circleBarUnlock;
    this.flBtn = flBtn;
    this.flCountDown = flCountDown;
    this.imgCountDown = imgCountDown;
    this.imgFinish = imgFinish;
    this.imgGps = imgGps;
    this.imgLocation = imgLocation;
    this.imgLock = imgLock;
    this.imgPause = imgPause;
    this.imgUnlock = imgUnlock;
    this.llInfo = llInfo;
    this.llLock = llLock;
    this.rlSport = rlSport;
    this.rlStart = rlStart;
    this.tvCalorie = tvCalorie;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvStepOrSpeedNum = tvStepOrSpeedNum;
    this.tvStepOrSpeedTitle = tvStepOrSpeedTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the FrameLayout root gets no LayoutParams from the inflater; the
    // caller sets them when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root. With true it would return
    // the parent, which bind would then search instead.
    View root = inflater.inflate(R.layout.sport_pop, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // These twenty-one checks run in alphabetical order of id name. Reordering them changes
      // which id is reported when several are missing, not whether bind fails.
      id = R.id.circle_bar_finish;
      CircleBar circleBarFinish = rootView.findViewById(id);
      if (circleBarFinish == null) {
        break missingId;
      }

      id = R.id.circle_bar_unlock;
      CircleBar circleBarUnlock = rootView.findViewById(id);
      if (circleBarUnlock == null) {
        break missingId;
      }

      id = R.id.fl_btn;
      FrameLayout flBtn = rootView.findViewById(id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.fl_count_down;
      FrameLayout flCountDown = rootView.findViewById(id);
      if (flCountDown == null) {
        break missingId;
      }

      id = R.id.img_count_down;
      ImageView imgCountDown = rootView.findViewById(id);
      if (imgCountDown == null) {
        break missingId;
      }

      id = R.id.img_finish;
      ImageView imgFinish = rootView.findViewById(id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.img_gps;
      ImageView imgGps = rootView.findViewById(id);
      if (imgGps == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.img_pause;
      ImageView imgPause = rootView.findViewById(id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.img_unlock;
      ImageView imgUnlock = rootView.findViewById(id);
      if (imgUnlock == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_lock;
      LinearLayout llLock = rootView.findViewById(id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.rl_sport;
      RelativeLayout rlSport = rootView.findViewById(id);
      if (rlSport == null) {
        break missingId;
      }

      // R.id.rl_start is read into a LinearLayout; a view of any other class with this id throws
      // ClassCastException here rather than reaching the missing-view path.
      id = R.id.rl_start;
      LinearLayout rlStart = rootView.findViewById(id);
      if (rlStart == null) {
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

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = rootView.findViewById(id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      // tv_step_or_speed_num and tv_step_or_speed_title are both required. The binding does not
      // choose between them; it only stores the two TextViews.
      id = R.id.tv_step_or_speed_num;
      TextView tvStepOrSpeedNum = rootView.findViewById(id);
      if (tvStepOrSpeedNum == null) {
        break missingId;
      }

      id = R.id.tv_step_or_speed_title;
      TextView tvStepOrSpeedTitle = rootView.findViewById(id);
      if (tvStepOrSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the root cast throws
      // ClassCastException if rootView is not a FrameLayout.
      return new SportPopBinding((FrameLayout) rootView, circleBarFinish, circleBarUnlock, flBtn,
          flCountDown, imgCountDown, imgFinish, imgGps, imgLocation, imgLock, imgPause, imgUnlock,
          llInfo, llLock, rlSport, rlStart, tvCalorie, tvDistance, tvDistanceUnit, tvStepOrSpeedNum,
          tvStepOrSpeedTitle, tvTime);
    }
    // Example: if every view up to img_lock is found but img_pause is missing, id holds
    // R.id.img_pause here and the exception message ends in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
