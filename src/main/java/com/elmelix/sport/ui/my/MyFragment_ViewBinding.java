/*
 * Binds the views of MyFragment's layout to the fragment's fields and wires its click handling.
 * The constructor looks up each view by ID under source and stores it on the fragment. For eight
 * clickable views it also installs a debouncing listener that forwards to target.onViewClicked,
 * and it keeps those views in its own fields. unbind later clears the fragment's fields and
 * detaches those listeners; it may run only once per binding, because the target reference doubles
 * as the bound/unbound flag.
 */
package com.elmelix.sport.ui.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.sport.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind call detects that and
   * throws.
   */
  private MyFragment target;

  /**
   * Views carrying a click listener are kept here, apart from the fragment's fields, so that
   * unbind can remove their listeners; five of them have no fragment field at all.
   */
  private View tvAddClickable;

  private View tvNoAdClickable;

  private View llVipClickable;

  private View llUserDataClickable;

  private View tvSportClickable;

  private View tvPlanClickable;

  private View rlUserInfoClickable;

  private View tvAboutClickable;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent from source or the view is not of the given
    // class; the quoted description names the field in that error.
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.imgCircle = Utils.findRequiredViewAsType(source, R.id.img_circle, "field 'imgCircle'", ImageView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvXiongwei = Utils.findRequiredViewAsType(source, R.id.tv_xiongwei, "field 'tvXiongwei'", TextView.class);
    target.tvYaowei = Utils.findRequiredViewAsType(source, R.id.tv_yaowei, "field 'tvYaowei'", TextView.class);
    target.tvTunwei = Utils.findRequiredViewAsType(source, R.id.tv_tunwei, "field 'tvTunwei'", TextView.class);
    // Views that are both fields and click targets are found once as a plain View and then cast
    // for the field, so the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClickable = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice; every clickable view routes to that one method and passes the
    // clicked view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgUserHead'", CircleImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_ad, "field 'tvNoAd' and method 'onViewClicked'");
    target.tvNoAd = Utils.castView(view, R.id.tv_no_ad, "field 'tvNoAd'", TextView.class);
    tvNoAdClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    llVipClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    // From here on the views are bound for clicks only; the description mentions no field because
    // the fragment holds none for them.
    view = Utils.findRequiredView(source, R.id.ll_user_data, "method 'onViewClicked'");
    llUserDataClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sport, "method 'onViewClicked'");
    tvSportClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plan, "method 'onViewClicked'");
    tvPlanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
    rlUserInfoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    tvAboutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything, so a repeated call
    // throws at the check instead of touching already cleared views.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeight = null;
    target.tvBmi = null;
    target.tvTarget = null;
    target.imgCircle = null;
    target.tvWeight = null;
    target.tvXiongwei = null;
    target.tvYaowei = null;
    target.tvTunwei = null;
    target.tvAdd = null;
    target.container = null;
    target.imgUserHead = null;
    target.tvLogin = null;
    target.tvName = null;
    target.llUserInfo = null;
    target.tvNoAd = null;
    target.tvVipName = null;
    target.llVip = null;
    target.imgVip = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the fragment after unbinding.
    tvAddClickable.setOnClickListener(null);
    tvAddClickable = null;
    tvNoAdClickable.setOnClickListener(null);
    tvNoAdClickable = null;
    llVipClickable.setOnClickListener(null);
    llVipClickable = null;
    llUserDataClickable.setOnClickListener(null);
    llUserDataClickable = null;
    tvSportClickable.setOnClickListener(null);
    tvSportClickable = null;
    tvPlanClickable.setOnClickListener(null);
    tvPlanClickable = null;
    rlUserInfoClickable.setOnClickListener(null);
    rlUserInfoClickable = null;
    tvAboutClickable.setOnClickListener(null);
    tvAboutClickable = null;
  }
}
