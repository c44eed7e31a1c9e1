/*
 * Gives typed access to the views of the step_list_pop layout, whose root is a NestedScrollView
 * holding twelve required views. These are a RadioGroup, four RadioButtons looked up separately, a
 * CircleSeekBar from the app's widget package, a RecyclerView, two containers and three TextViews.
 * inflate builds the views and hands the root to bind, which finds each one by id and creates the
 * binding only when none is missing.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;
import com.elmelix.sport.widget.CircleSeekBar;

public final class StepListPopBinding implements ViewBinding {
  /**
   * Typed NestedScrollView because bind casts the inflated root to that class; getRoot returns it
   * with the same type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbHour;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final CircleSeekBar skStep;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStep;

  /**
   * Private and called only from bind, with arguments in this exact parameter order. The four
   * RadioButtons share a type, so swapping two of them would compile and mislabel them.
   */
  private StepListPopBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout llOther, @NonNull RadioButton rbDay, @NonNull RadioButton rbHour,
      @NonNull RadioButton rbMonth, @NonNull RadioButton rbWeek,
      @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgType,
      @NonNull CircleSeekBar skStep, @NonNull TextView tvCalorie, @NonNull TextView tvDistance,
      @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.container = container;
    this.llOther = llOther;
    this.rbDay = rbDay;
    this.rbHour = rbHour;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.recyclerView = recyclerView;
    this.rgType = rgType;
    this.skStep = skStep;
    this.tvCalorie = tvCalorie;
    this.tvDistance = tvDistance;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StepListPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned detached and the caller sets it
    // as content or adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the NestedScrollView root itself; any
    // attaching happens through addView below.
    View root = inflater.inflate(R.layout.step_list_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepListPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      // bind checks only that each RadioButton id exists somewhere under the root, not that the
      // button sits inside rg_type.
      id = R.id.rb_day;
      RadioButton rbDay = rootView.findViewById(id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_hour;
      RadioButton rbHour = rootView.findViewById(id);
      if (rbHour == null) {
        break missingId;
      }

      id = R.id.rb_month;
      RadioButton rbMonth = rootView.findViewById(id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rb_week;
      RadioButton rbWeek = rootView.findViewById(id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      // CircleSeekBar comes from the app's own widget package; a view with sk_step of another
      // class throws ClassCastException at this assignment.
      id = R.id.sk_step;
      CircleSeekBar skStep = rootView.findViewById(id);
      if (skStep == null) {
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

      id = R.id.tv_step;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeed; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new StepListPopBinding((NestedScrollView) rootView, container, llOther, rbDay, rbHour,
          rbMonth, rbWeek, recyclerView, rgType, skStep, tvCalorie, tvDistance, tvStep);
    }
    // Example: with rb_day present but rb_hour missing, the block breaks at rb_hour, so
    // getResourceName receives R.id.rb_hour and the later checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
