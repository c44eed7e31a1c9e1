/*
 * Inflates or wraps the weather_pop layout and exposes sixteen child views under a LinearLayout
 * root. These are an MPAndroidChart LineChart, layout containers, a radio group with two buttons,
 * and ten TextViews. inflate always ends in bind. bind checks each id in a fixed order and
 * constructs the object only after all sixteen are found. The first absent id aborts with an
 * exception that carries its resource name.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;
import com.github.mikephil.charting.charts.LineChart;

public final class WeatherPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LineChart from the MPAndroidChart library. This class only finds it and applies no data or
   * styling.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llChart;

  /**
   * rbFuture, rbToday and rgType are held as three separate fields. Nothing here checks that the
   * buttons are children of that group.
   */
  @NonNull
  public final RadioButton rbFuture;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioGroup rgType;

  /**
   * Held as a RelativeLayout, so the rl_today view must be one or a subclass, or the lookup's
   * implicit cast fails.
   */
  @NonNull
  public final RelativeLayout rlToday;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvQuality;

  /**
   * The ten TextView fields are found independently by id. None is derived from another.
   */
  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureDown;

  @NonNull
  public final TextView tvTemperatureTop;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherChart;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindChart;

  private WeatherPopBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull FrameLayout container, @NonNull LinearLayout llChart, @NonNull RadioButton rbFuture,
      @NonNull RadioButton rbToday, @NonNull RadioGroup rgType, @NonNull RelativeLayout rlToday,
      @NonNull TextView tvHumidity, @NonNull TextView tvQuality, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureDown, @NonNull TextView tvTemperatureTop,
      @NonNull TextView tvWeather, @NonNull TextView tvWeatherChart, @NonNull TextView tvWind,
      @NonNull TextView tvWindChart) {
    this.rootView = rootView;
    this.chart = chart;
    this.container = container;
    this.llChart = llChart;
    this.rbFuture = rbFuture;
    this.rbToday = rbToday;
    this.rgType = rgType;
    this.rlToday = rlToday;
    this.tvHumidity = tvHumidity;
    this.tvQuality = tvQuality;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureDown = tvTemperatureDown;
    this.tvTemperatureTop = tvTemperatureTop;
    this.tvWeather = tvWeather;
    this.tvWeatherChart = tvWeatherChart;
    this.tvWind = tvWind;
    this.tvWindChart = tvWindChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means a given parent only contributes layout params to the root.
    View root = inflater.inflate(R.layout.weather_pop, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherPopBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the throw after the block names the view whose lookup came
    // back null.
    int id;
    missingId: {
      // The lookups run in alphabetical order of id name from chart to tv_wind_chart. For example,
      // if rg_type and tv_wind are both absent, rg_type is reported.
      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so container may sit at any depth.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_chart;
      LinearLayout llChart = rootView.findViewById(id);
      if (llChart == null) {
        break missingId;
      }

      // If any one of these sixteen lookups returns null, the remaining lookups are skipped.
      id = R.id.rb_future;
      RadioButton rbFuture = rootView.findViewById(id);
      if (rbFuture == null) {
        break missingId;
      }

      id = R.id.rb_today;
      RadioButton rbToday = rootView.findViewById(id);
      if (rbToday == null) {
        break missingId;
      }

      // Looked up as a RadioGroup, and a view with this id of another type fails the implicit cast
      // with ClassCastException.
      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rl_today;
      RelativeLayout rlToday = rootView.findViewById(id);
      if (rlToday == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = rootView.findViewById(id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      TextView tvQuality = rootView.findViewById(id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_down;
      TextView tvTemperatureDown = rootView.findViewById(id);
      if (tvTemperatureDown == null) {
        break missingId;
      }

      id = R.id.tv_temperature_top;
      TextView tvTemperatureTop = rootView.findViewById(id);
      if (tvTemperatureTop == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather_chart;
      TextView tvWeatherChart = rootView.findViewById(id);
      if (tvWeatherChart == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = rootView.findViewById(id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_chart;
      TextView tvWindChart = rootView.findViewById(id);
      if (tvWindChart == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new WeatherPopBinding((LinearLayout) rootView, chart, container, llChart, rbFuture,
          rbToday, rgType, rlToday, tvHumidity, tvQuality, tvTemperature, tvTemperatureDown,
          tvTemperatureTop, tvWeather, tvWeatherChart, tvWind, tvWindChart);
    }
    // Converts the failed id into a "package:type/entry" name so the exception identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
