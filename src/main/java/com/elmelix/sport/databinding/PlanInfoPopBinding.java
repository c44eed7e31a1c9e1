/*
 * Binds the plan_info_pop layout, a NestedScrollView root holding ten required children: a
 * FrameLayout, two ImageViews, the app's own ListBar and CircleSeekBar widgets, and five
 * TextViews. inflate creates the tree from the layout resource and always routes it through bind,
 * so both entry points share the same checks. bind visits the IDs in a fixed order and stops at
 * the first one it cannot find, throwing with that ID's resource name. Otherwise every field is
 * filled and never reassigned.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;
import com.elmelix.sport.widget.CircleSeekBar;
import com.elmelix.sport.widget.ListBar;

public final class PlanInfoPopBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ListBar planList;

  @NonNull
  public final CircleSeekBar skPlan;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPlanNum;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private PlanInfoPopBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout container,
      @NonNull ImageView imgBack, @NonNull ImageView imgNext, @NonNull ListBar planList,
      @NonNull CircleSeekBar skPlan, @NonNull TextView tvDay, @NonNull TextView tvNum,
      @NonNull TextView tvPlanNum, @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imgBack = imgBack;
    this.imgNext = imgNext;
    this.planList = planList;
    this.skPlan = skPlan;
    this.tvDay = tvDay;
    this.tvNum = tvNum;
    this.tvPlanNum = tvPlanNum;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanInfoPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached, and the caller places getRoot() wherever it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanInfoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the new root and not parent; a
    // given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.plan_info_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanInfoPopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.plan_list;
      // findViewById returns a generic type, so a view with this ID that is not a ListBar fails
      // here with ClassCastException instead of the missing-view message; the same holds for the
      // CircleSeekBar below.
      ListBar planList = rootView.findViewById(id);
      if (planList == null) {
        break missingId;
      }

      id = R.id.sk_plan;
      CircleSeekBar skPlan = rootView.findViewById(id);
      if (skPlan == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_plan_num;
      TextView tvPlanNum = rootView.findViewById(id);
      if (tvPlanNum == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten children were found; the root must be a NestedScrollView for this cast to pass.
      return new PlanInfoPopBinding((NestedScrollView) rootView, container, imgBack, imgNext,
          planList, skPlan, tvDay, tvNum, tvPlanNum, tvState, tvTitle);
    }
    // id still holds the last ID tried, which is the missing one, e.g. R.id.sk_plan if plan_list
    // was found but sk_plan was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
