/*
 * Holds typed references to the views of the calorie_list_pop layout, whose root is a
 * NestedScrollView. inflate builds the view tree and hands it to bind, which looks up each
 * required id in turn. The first id not found stops the lookups and raises a NullPointerException
 * naming that resource, so a layout edit that drops or renames one of these ids fails at bind time
 * instead of leaving a null field.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

public final class CalorieListPopBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Each of the four radio buttons is looked up by its own id anywhere under the root, not through
   * rgType.
   */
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
  public final TextView tvCalorie;

  private CalorieListPopBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout container,
      @NonNull RadioButton rbDay, @NonNull RadioButton rbHour, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbWeek, @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgType,
      @NonNull TextView tvCalorie) {
    this.rootView = rootView;
    this.container = container;
    this.rbDay = rbDay;
    this.rbHour = rbHour;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.recyclerView = recyclerView;
    this.rgType = rgType;
    this.tvCalorie = tvCalorie;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalorieListPopBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its layout_ attributes have no container to resolve
    // against, and it is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalorieListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, so the returned root is the layout's own
    // root and not parent; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.calorie_list_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalorieListPopBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each break jumps past the constructor call while id still holds the id that
    // was not found. For example, if rb_week is absent, the message names rb_week and the later
    // ids are never searched.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.tv_calorie;
      TextView tvCalorie = rootView.findViewById(id);
      if (tvCalorie == null) {
        break missingId;
      }

      // The cast requires the given root to be a NestedScrollView; any other root raises a
      // ClassCastException.
      return new CalorieListPopBinding((NestedScrollView) rootView, container, rbDay, rbHour,
          rbMonth, rbWeek, recyclerView, rgType, tvCalorie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
