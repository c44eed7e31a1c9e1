/*
 * Holds typed references to the 38 child views of the home_fragment layout under a LinearLayout
 * root. These are six ImageViews, seven LinearLayouts, twenty-one TextViews, two ListBar views and
 * two CircleSeekBar views from the app's widget package. The two inflate methods feed the inflated
 * root into bind. bind checks all 38 IDs in a fixed order before calling the private constructor,
 * so any instance has every field non-null. No state is kept beyond the view references, and the
 * views are neither changed nor wired to listeners here.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;
import com.elmelix.sport.widget.CircleSeekBar;
import com.elmelix.sport.widget.ListBar;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ListBar is the app's own widget class. bind finds it under the drink_list ID, and the type is
   * checked when the lookup result is assigned.
   */
  @NonNull
  public final ListBar drinkList;

  @NonNull
  public final ImageView imgCalorie;

  @NonNull
  public final ImageView imgDrink;

  @NonNull
  public final ImageView imgPlan;

  @NonNull
  public final ImageView imgSleep;

  @NonNull
  public final ImageView imgStep;

  @NonNull
  public final ImageView imgWeather;

  /**
   * The LinearLayout fields from here to llWeatherDetail are looked up by their ll_ IDs right
   * after the six images, in the same order they are declared.
   */
  @NonNull
  public final LinearLayout llCalorie;

  @NonNull
  public final LinearLayout llDrink;

  @NonNull
  public final LinearLayout llPlan;

  @NonNull
  public final LinearLayout llSleep;

  @NonNull
  public final LinearLayout llStep;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final LinearLayout llWeatherDetail;

  /**
   * Same widget type as drinkList but a separate view, found under plan_list after all seven
   * LinearLayouts.
   */
  @NonNull
  public final ListBar planList;

  /**
   * CircleSeekBar comes from the app's widget package; skCalorie and skStep are the only fields of
   * that type.
   */
  @NonNull
  public final CircleSeekBar skCalorie;

  @NonNull
  public final CircleSeekBar skStep;

  @NonNull
  public final TextView tvCalorieNum;

  @NonNull
  public final TextView tvCalorieTitle;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final TextView tvDrinkNum;

  @NonNull
  public final TextView tvDrinkTitle;

  @NonNull
  public final TextView tvDrinkUnit;

  @NonNull
  public final TextView tvPlanNum;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvQualityTitle;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvSleepTimeUnit;

  @NonNull
  public final TextView tvSleepTitle;

  @NonNull
  public final TextView tvStepNum;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvStepUnit;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherPermission;

  @NonNull
  public final TextView tvWeatherTitle;

  /**
   * Private and called only from bind. Its 39 parameters are positional, so adding a view means
   * extending this list, the assignments below and the call in bind in the same order.
   */
  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull ListBar drinkList,
      @NonNull ImageView imgCalorie, @NonNull ImageView imgDrink, @NonNull ImageView imgPlan,
      @NonNull ImageView imgSleep, @NonNull ImageView imgStep, @NonNull ImageView imgWeather,
      @NonNull LinearLayout llCalorie, @NonNull LinearLayout llDrink, @NonNull LinearLayout llPlan,
      @NonNull LinearLayout llSleep, @NonNull LinearLayout llStep, @NonNull LinearLayout llWeather,
      @NonNull LinearLayout llWeatherDetail, @NonNull ListBar planList,
      @NonNull CircleSeekBar skCalorie, @NonNull CircleSeekBar skStep,
      @NonNull TextView tvCalorieNum, @NonNull TextView tvCalorieTitle,
      @NonNull TextView tvCalorieUnit, @NonNull TextView tvDrinkNum, @NonNull TextView tvDrinkTitle,
      @NonNull TextView tvDrinkUnit, @NonNull TextView tvPlanNum, @NonNull TextView tvPlanTitle,
      @NonNull TextView tvQuality, @NonNull TextView tvQualityTitle,
      @NonNull TextView tvSleepTime, @NonNull TextView tvSleepTimeUnit,
      @NonNull TextView tvSleepTitle, @NonNull TextView tvStepNum, @NonNull TextView tvStepTitle,
      @NonNull TextView tvStepUnit, @NonNull TextView tvTemperature, @NonNull TextView tvTime,
      @NonNull TextView tvWeather, @NonNull TextView tvWeatherPermission,
      @NonNull TextView tvWeatherTitle) {
    this.rootView = rootView;
    this.drinkList = drinkList;
    this.imgCalorie = imgCalorie;
    this.imgDrink = imgDrink;
    this.imgPlan = imgPlan;
    this.imgSleep = imgSleep;
    this.imgStep = imgStep;
    this.imgWeather = imgWeather;
    this.llCalorie = llCalorie;
    this.llDrink = llDrink;
    this.llPlan = llPlan;
    this.llSleep = llSleep;
    this.llStep = llStep;
    this.llWeather = llWeather;
    this.llWeatherDetail = llWeatherDetail;
    this.planList = planList;
    this.skCalorie = skCalorie;
    this.skStep = skStep;
    this.tvCalorieNum = tvCalorieNum;
    this.tvCalorieTitle = tvCalorieTitle;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvDrinkNum = tvDrinkNum;
    this.tvDrinkTitle = tvDrinkTitle;
    this.tvDrinkUnit = tvDrinkUnit;
    this.tvPlanNum = tvPlanNum;
    this.tvPlanTitle = tvPlanTitle;
    this.tvQuality = tvQuality;
    this.tvQualityTitle = tvQualityTitle;
    this.tvSleepTime = tvSleepTime;
    this.tvSleepTimeUnit = tvSleepTimeUnit;
    this.tvSleepTitle = tvSleepTitle;
    this.tvStepNum = tvStepNum;
    this.tvStepTitle = tvStepTitle;
    this.tvStepUnit = tvStepUnit;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.tvWeatherPermission = tvWeatherPermission;
    this.tvWeatherTitle = tvWeatherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the layout's own root is what reaches bind. The parent is
    // only consulted for layout params. When attaching is wanted it is done by hand next, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Every required lookup sits inside this labeled block, so a single break reaches the shared
    // throw below. The return at the end is the only normal way out.
    missingId: {
      // First lookup. If drink_list is absent, id keeps R.id.drink_list and the break skips every
      // later lookup. The message then names drink_list even if other views are also absent.
      id = R.id.drink_list;
      ListBar drinkList = rootView.findViewById(id);
      if (drinkList == null) {
        break missingId;
      }

      id = R.id.img_calorie;
      ImageView imgCalorie = rootView.findViewById(id);
      if (imgCalorie == null) {
        break missingId;
      }

      id = R.id.img_drink;
      ImageView imgDrink = rootView.findViewById(id);
      if (imgDrink == null) {
        break missingId;
      }

      id = R.id.img_plan;
      ImageView imgPlan = rootView.findViewById(id);
      if (imgPlan == null) {
        break missingId;
      }

      id = R.id.img_sleep;
      ImageView imgSleep = rootView.findViewById(id);
      if (imgSleep == null) {
        break missingId;
      }

      id = R.id.img_step;
      ImageView imgStep = rootView.findViewById(id);
      if (imgStep == null) {
        break missingId;
      }

      id = R.id.img_weather;
      ImageView imgWeather = rootView.findViewById(id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.ll_calorie;
      LinearLayout llCalorie = rootView.findViewById(id);
      if (llCalorie == null) {
        break missingId;
      }

      id = R.id.ll_drink;
      LinearLayout llDrink = rootView.findViewById(id);
      if (llDrink == null) {
        break missingId;
      }

      id = R.id.ll_plan;
      LinearLayout llPlan = rootView.findViewById(id);
      if (llPlan == null) {
        break missingId;
      }

      id = R.id.ll_sleep;
      LinearLayout llSleep = rootView.findViewById(id);
      if (llSleep == null) {
        break missingId;
      }

      id = R.id.ll_step;
      LinearLayout llStep = rootView.findViewById(id);
      if (llStep == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.ll_weather_detail;
      LinearLayout llWeatherDetail = rootView.findViewById(id);
      if (llWeatherDetail == null) {
        break missingId;
      }

      id = R.id.plan_list;
      // findViewById is generic, so the ListBar type is checked on this assignment. A view with
      // this ID of another class throws ClassCastException rather than breaking out with a
      // missing-view message.
      ListBar planList = rootView.findViewById(id);
      if (planList == null) {
        break missingId;
      }

      id = R.id.sk_calorie;
      // Same type check as above, now for CircleSeekBar; sk_step follows with the same rule.
      CircleSeekBar skCalorie = rootView.findViewById(id);
      if (skCalorie == null) {
        break missingId;
      }

      id = R.id.sk_step;
      CircleSeekBar skStep = rootView.findViewById(id);
      if (skStep == null) {
        break missingId;
      }

      id = R.id.tv_calorie_num;
      TextView tvCalorieNum = rootView.findViewById(id);
      if (tvCalorieNum == null) {
        break missingId;
      }

      id = R.id.tv_calorie_title;
      TextView tvCalorieTitle = rootView.findViewById(id);
      if (tvCalorieTitle == null) {
        break missingId;
      }

      id = R.id.tv_calorie_unit;
      TextView tvCalorieUnit = rootView.findViewById(id);
      if (tvCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_drink_num;
      TextView tvDrinkNum = rootView.findViewById(id);
      if (tvDrinkNum == null) {
        break missingId;
      }

      id = R.id.tv_drink_title;
      TextView tvDrinkTitle = rootView.findViewById(id);
      if (tvDrinkTitle == null) {
        break missingId;
      }

      id = R.id.tv_drink_unit;
      TextView tvDrinkUnit = rootView.findViewById(id);
      if (tvDrinkUnit == null) {
        break missingId;
      }

      id = R.id.tv_plan_num;
      TextView tvPlanNum = rootView.findViewById(id);
      if (tvPlanNum == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = rootView.findViewById(id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // If both tv_quality and tv_weather_permission were absent, the break here fires first, so
      // only tv_quality is reported. Only after that view is present would a later bind report
      // tv_weather_permission.
      id = R.id.tv_quality;
      TextView tvQuality = rootView.findViewById(id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tv_quality_title;
      TextView tvQualityTitle = rootView.findViewById(id);
      if (tvQualityTitle == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time;
      TextView tvSleepTime = rootView.findViewById(id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time_unit;
      TextView tvSleepTimeUnit = rootView.findViewById(id);
      if (tvSleepTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_sleep_title;
      TextView tvSleepTitle = rootView.findViewById(id);
      if (tvSleepTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_num;
      TextView tvStepNum = rootView.findViewById(id);
      if (tvStepNum == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = rootView.findViewById(id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_unit;
      TextView tvStepUnit = rootView.findViewById(id);
      if (tvStepUnit == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather_permission;
      TextView tvWeatherPermission = rootView.findViewById(id);
      if (tvWeatherPermission == null) {
        break missingId;
      }

      id = R.id.tv_weather_title;
      TextView tvWeatherTitle = rootView.findViewById(id);
      if (tvWeatherTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Adjacent TextViews share
      // a type, so swapping two would still compile but bind the wrong views to the fields.
      return new HomeFragmentBinding((LinearLayout) rootView, drinkList, imgCalorie, imgDrink,
          imgPlan, imgSleep, imgStep, imgWeather, llCalorie, llDrink, llPlan, llSleep, llStep,
          llWeather, llWeatherDetail, planList, skCalorie, skStep, tvCalorieNum, tvCalorieTitle,
          tvCalorieUnit, tvDrinkNum, tvDrinkTitle, tvDrinkUnit, tvPlanNum, tvPlanTitle, tvQuality,
          tvQualityTitle, tvSleepTime, tvSleepTimeUnit, tvSleepTitle, tvStepNum, tvStepTitle,
          tvStepUnit, tvTemperature, tvTime, tvWeather, tvWeatherPermission, tvWeatherTitle);
    }
    // id still holds the last ID tried, which is the one that failed. getResourceName turns it
    // into package:type/entry form, such as com.elmelix.sport:id/tv_time for a missing tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the resource name, so no instance with a null field ever reaches
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
