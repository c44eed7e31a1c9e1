/*
 * Gives typed access to the views of the sleep_list_pop layout, whose root is a NestedScrollView.
 * It holds a container frame, four radio buttons and their group, a RecyclerView and two text
 * views. The inflate overloads create the tree and pass it to bind. bind finds every required ID,
 * fails fast on the first missing one with a NullPointerException carrying its resource name, and
 * otherwise builds the instance. getRoot returns the scroll view root.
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

public final class SleepListPopBinding implements ViewBinding {
  /**
   * Private and typed as NestedScrollView, which getRoot returns in place of a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout container;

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
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  /**
   * Private, so bind is the only caller and has already verified that each argument is non-null.
   */
  private SleepListPopBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout container,
      @NonNull RadioButton rbDay, @NonNull RadioButton rbHour, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbWeek, @NonNull RecyclerView recyclerView,
      @NonNull RadioGroup rgType, @NonNull TextView tvHour, @NonNull TextView tvMinute) {
    this.rootView = rootView;
    this.container = container;
    this.rbDay = rbDay;
    this.rbHour = rbHour;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.recyclerView = recyclerView;
    this.rgType = rgType;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepListPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which makes the returned view the layout's root. A given
    // parent is used only for its layout params.
    View root = inflater.inflate(R.layout.sleep_list_pop, parent, false);
    // True with a null parent throws NullPointerException at addView, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepListPopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first records its ID in id, so breaking out of this labeled block leaves the
    // missing view's ID behind for the message below.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.rb_day;
      RadioButton rbDay = rootView.findViewById(R.id.rb_day);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_hour;
      RadioButton rbHour = rootView.findViewById(R.id.rb_hour);
      if (rbHour == null) {
        break missingId;
      }

      id = R.id.rb_month;
      RadioButton rbMonth = rootView.findViewById(R.id.rb_month);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rb_week;
      RadioButton rbWeek = rootView.findViewById(R.id.rb_week);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView reference is only found here; nothing in this class sets up an adapter or
      // layout manager for it.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(R.id.rg_type);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = rootView.findViewById(R.id.tv_hour);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = rootView.findViewById(R.id.tv_minute);
      if (tvMinute == null) {
        break missingId;
      }

      // The cast expects a NestedScrollView root; a bound tree with any other root type throws
      // ClassCastException.
      return new SleepListPopBinding((NestedScrollView) rootView, container, rbDay, rbHour, rbMonth,
          rbWeek, recyclerView, rgType, tvHour, tvMinute);
    }
    // For example, a tree lacking only tv_minute passes the first eight checks and fails here with
    // tv_minute's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
