/*
 * Connects a HomeFragment to its layout. The constructor looks up each view by resource id, stores
 * it in the fragment's field, and wires eight clickable views to the fragment's onViewClicked
 * through debouncing listeners. unbind undoes all of this once: it clears the fragment's fields
 * and removes the eight listeners. The clickable views are kept in this object's own fields so
 * unbind can reach them after the fragment's fields are nulled. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.elmelix.sport.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.sport.R;
import com.elmelix.sport.widget.CircleSeekBar;
import com.elmelix.sport.widget.ListBar;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being filled. It becomes null after unbind, and unbind uses that null to
   * reject a second call.
   */
  private HomeFragment target;

  /**
   * These eight fields hold the clickable views that were given listeners, one per view, so unbind
   * can detach exactly those listeners.
   */
  private View view7f080209;

  private View view7f080208;

  private View view7f0801c5;

  private View view7f080205;

  private View view7f0803db;

  private View view7f080212;

  private View view7f0801f9;

  private View view7f0801f4;

  /**
   * Every lookup is required: ButterKnife's Utils throws if an id is missing from source or the
   * view has the wrong type. The quoted string names the field in that error.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // This local is reused for each clickable view, so it can be cast into the fragment's field
    // and also kept here for unbind.
    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStepTitle = Utils.findRequiredViewAsType(source, R.id.tv_step_title, "field 'tvStepTitle'", TextView.class);
    target.imgStep = Utils.findRequiredViewAsType(source, R.id.img_step, "field 'imgStep'", ImageView.class);
    target.skStep = Utils.findRequiredViewAsType(source, R.id.sk_step, "field 'skStep'", CircleSeekBar.class);
    target.tvStepNum = Utils.findRequiredViewAsType(source, R.id.tv_step_num, "field 'tvStepNum'", TextView.class);
    target.tvStepUnit = Utils.findRequiredViewAsType(source, R.id.tv_step_unit, "field 'tvStepUnit'", TextView.class);
    // Step panel: findRequiredView is followed by castView rather than findRequiredViewAsType,
    // because the same view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.ll_step, "field 'llStep' and method 'onViewClicked'");
    target.llStep = Utils.castView(view, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    // The view is kept so unbind can clear its listener.
    view7f080209 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. The fragment gets
    // the clicked view and tells the panels apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSleepTitle = Utils.findRequiredViewAsType(source, R.id.tv_sleep_title, "field 'tvSleepTitle'", TextView.class);
    target.imgSleep = Utils.findRequiredViewAsType(source, R.id.img_sleep, "field 'imgSleep'", ImageView.class);
    target.tvSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'tvSleepTime'", TextView.class);
    target.tvSleepTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time_unit, "field 'tvSleepTimeUnit'", TextView.class);
    // The sleep panel uses the same pattern as the step panel.
    view = Utils.findRequiredView(source, R.id.ll_sleep, "field 'llSleep' and method 'onViewClicked'");
    target.llSleep = Utils.castView(view, R.id.ll_sleep, "field 'llSleep'", LinearLayout.class);
    view7f080208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_plan_title, "field 'tvPlanTitle'", TextView.class);
    target.tvPlanNum = Utils.findRequiredViewAsType(source, R.id.tv_plan_num, "field 'tvPlanNum'", TextView.class);
    target.planList = Utils.findRequiredViewAsType(source, R.id.plan_list, "field 'planList'", ListBar.class);
    // On the plan card, both the image and the whole panel below are clickable, while planList
    // itself gets no listener here.
    view = Utils.findRequiredView(source, R.id.img_plan, "field 'imgPlan' and method 'onViewClicked'");
    target.imgPlan = Utils.castView(view, R.id.img_plan, "field 'imgPlan'", ImageView.class);
    view7f0801c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plan, "field 'llPlan' and method 'onViewClicked'");
    target.llPlan = Utils.castView(view, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    view7f080205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The weather permission text is clickable, but the weather detail block below is bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.tv_weather_permission, "field 'tvWeatherPermission' and method 'onViewClicked'");
    target.tvWeatherPermission = Utils.castView(view, R.id.tv_weather_permission, "field 'tvWeatherPermission'", TextView.class);
    view7f0803db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWeatherDetail = Utils.findRequiredViewAsType(source, R.id.ll_weather_detail, "field 'llWeatherDetail'", LinearLayout.class);
    target.tvWeatherTitle = Utils.findRequiredViewAsType(source, R.id.tv_weather_title, "field 'tvWeatherTitle'", TextView.class);
    target.imgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'imgWeather'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    // The whole weather panel is also clickable.
    view = Utils.findRequiredView(source, R.id.ll_weather, "field 'llWeather' and method 'onViewClicked'");
    target.llWeather = Utils.castView(view, R.id.ll_weather, "field 'llWeather'", LinearLayout.class);
    view7f080212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDrinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_drink_title, "field 'tvDrinkTitle'", TextView.class);
    target.imgDrink = Utils.findRequiredViewAsType(source, R.id.img_drink, "field 'imgDrink'", ImageView.class);
    target.drinkList = Utils.findRequiredViewAsType(source, R.id.drink_list, "field 'drinkList'", ListBar.class);
    target.tvDrinkNum = Utils.findRequiredViewAsType(source, R.id.tv_drink_num, "field 'tvDrinkNum'", TextView.class);
    target.tvDrinkUnit = Utils.findRequiredViewAsType(source, R.id.tv_drink_unit, "field 'tvDrinkUnit'", TextView.class);
    // Drink panel: drinkList is bound for display only, and the panel itself takes clicks.
    view = Utils.findRequiredView(source, R.id.ll_drink, "field 'llDrink' and method 'onViewClicked'");
    target.llDrink = Utils.castView(view, R.id.ll_drink, "field 'llDrink'", LinearLayout.class);
    view7f0801f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCalorieTitle = Utils.findRequiredViewAsType(source, R.id.tv_calorie_title, "field 'tvCalorieTitle'", TextView.class);
    target.imgCalorie = Utils.findRequiredViewAsType(source, R.id.img_calorie, "field 'imgCalorie'", ImageView.class);
    target.skCalorie = Utils.findRequiredViewAsType(source, R.id.sk_calorie, "field 'skCalorie'", CircleSeekBar.class);
    target.tvCalorieNum = Utils.findRequiredViewAsType(source, R.id.tv_calorie_num, "field 'tvCalorieNum'", TextView.class);
    target.tvCalorieUnit = Utils.findRequiredViewAsType(source, R.id.tv_calorie_unit, "field 'tvCalorieUnit'", TextView.class);
    // The calorie panel is the last clickable view. The quality title and value after it are
    // display-only.
    view = Utils.findRequiredView(source, R.id.ll_calorie, "field 'llCalorie' and method 'onViewClicked'");
    target.llCalorie = Utils.castView(view, R.id.ll_calorie, "field 'llCalorie'", LinearLayout.class);
    view7f0801f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQualityTitle = Utils.findRequiredViewAsType(source, R.id.tv_quality_title, "field 'tvQualityTitle'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
  }

  /**
   * Releases every view reference so the fragment no longer holds views from a destroyed layout.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call hits the check above.
    this.target = null;

    // Each bound field on the fragment is nulled, both the display-only views and the clickable
    // ones.
    target.tvTime = null;
    target.tvStepTitle = null;
    target.imgStep = null;
    target.skStep = null;
    target.tvStepNum = null;
    target.tvStepUnit = null;
    target.llStep = null;
    target.tvSleepTitle = null;
    target.imgSleep = null;
    target.tvSleepTime = null;
    target.tvSleepTimeUnit = null;
    target.llSleep = null;
    target.tvPlanTitle = null;
    target.tvPlanNum = null;
    target.planList = null;
    target.imgPlan = null;
    target.llPlan = null;
    target.tvWeatherPermission = null;
    target.llWeatherDetail = null;
    target.tvWeatherTitle = null;
    target.imgWeather = null;
    target.tvTemperature = null;
    target.tvWeather = null;
    target.llWeather = null;
    target.tvDrinkTitle = null;
    target.imgDrink = null;
    target.drinkList = null;
    target.tvDrinkNum = null;
    target.tvDrinkUnit = null;
    target.llDrink = null;
    target.tvCalorieTitle = null;
    target.imgCalorie = null;
    target.skCalorie = null;
    target.tvCalorieNum = null;
    target.tvCalorieUnit = null;
    target.llCalorie = null;
    target.tvQualityTitle = null;
    target.tvQuality = null;

    // The listeners are detached through this object's own references, because the fragment's
    // fields were nulled above. Each reference is then dropped.
    view7f080209.setOnClickListener(null);
    view7f080209 = null;
    view7f080208.setOnClickListener(null);
    view7f080208 = null;
    view7f0801c5.setOnClickListener(null);
    view7f0801c5 = null;
    view7f080205.setOnClickListener(null);
    view7f080205 = null;
    view7f0803db.setOnClickListener(null);
    view7f0803db = null;
    view7f080212.setOnClickListener(null);
    view7f080212 = null;
    view7f0801f9.setOnClickListener(null);
    view7f0801f9 = null;
    view7f0801f4.setOnClickListener(null);
    view7f0801f4 = null;
  }
}
