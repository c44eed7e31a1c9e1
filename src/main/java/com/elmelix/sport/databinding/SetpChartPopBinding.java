/*
 * Gives typed access to the views of the setp_chart_pop layout: a bar chart, four radio buttons
 * with their group, a CircleSeekBar and three text views. The inflate overloads create the view
 * tree and delegate to bind. bind checks each required ID in turn and constructs the instance only
 * when all ten are present. On the first missing view, bind throws a NullPointerException naming
 * it. getRoot returns the LinearLayout root.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.elmelix.sport.R;
import com.elmelix.sport.widget.CircleSeekBar;

public final class SetpChartPopBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbHour;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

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
   * Private, so instances come only from bind after every view has been found.
   */
  private SetpChartPopBinding(@NonNull LinearLayout rootView, @NonNull BarChart chart,
      @NonNull RadioButton rbDay, @NonNull RadioButton rbHour, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbWeek, @NonNull RadioGroup rgType, @NonNull CircleSeekBar skStep,
      @NonNull TextView tvCalorie, @NonNull TextView tvDistance, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.chart = chart;
    this.rbDay = rbDay;
    this.rbHour = rbHour;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.rgType = rgType;
    this.skStep = skStep;
    this.tvCalorie = tvCalorie;
    this.tvDistance = tvDistance;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetpChartPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetpChartPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the returned view is the layout root itself; a
    // supplied parent only shapes its layout params.
    View root = inflater.inflate(R.layout.setp_chart_pop, parent, false);
    // A null parent combined with true throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetpChartPopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in ID order, so when several views are missing the first one is reported. For
    // example, if both chart and tv_step are absent, the error names chart.
    missingId: {
      id = R.id.chart;
      BarChart chart = rootView.findViewById(R.id.chart);
      if (chart == null) {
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

      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(R.id.rg_type);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.sk_step;
      // findViewById's generic result is assigned to CircleSeekBar. If the view under sk_step has
      // another type, this line throws ClassCastException rather than reaching the missing-view
      // path.
      CircleSeekBar skStep = rootView.findViewById(R.id.sk_step);
      if (skStep == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = rootView.findViewById(R.id.tv_calorie);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(R.id.tv_distance);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = rootView.findViewById(R.id.tv_step);
      if (tvStep == null) {
        break missingId;
      }

      // Casting requires the root of the bound tree to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new SetpChartPopBinding((LinearLayout) rootView, chart, rbDay, rbHour, rbMonth, rbWeek,
          rgType, skStep, tvCalorie, tvDistance, tvStep);
    }
    // id still holds the ID whose lookup returned null, which turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
