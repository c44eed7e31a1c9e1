/*
 * Connects the views of UserInfoActivity's layout to its fields and routes clicks on eight views
 * to its onViewClicked method. The constructor looks up each view by id and keeps the clickable
 * ones so unbind can detach their listeners. unbind clears every field and listener the
 * constructor set. Each instance can be unbound once; a second call throws.
 */
package com.elmelix.sport.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.sport.R;
import com.elmelix.sport.widget.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the other View fields below serve the
   * same purpose.
   */
  private View llHuaweiView;

  private View llHeadView;

  private View llNicknameView;

  private View llSexView;

  private View llWxView;

  private View tvPwdView;

  private View tvLogoutView;

  private View tvCancelView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'tvWx'", TextView.class);
    target.tvHuawei = Utils.findRequiredViewAsType(source, R.id.img_huawei, "field 'tvHuawei'", TextView.class);
    // ll_huawei gets both a field and a click handler, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_huawei, "field 'llHuawei' and method 'onViewClicked'");
    target.llHuawei = Utils.castView(view, R.id.ll_huawei, "field 'llHuawei'", LinearLayout.class);
    llHuaweiView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled.
    // Each handler passes the clicked view, so onViewClicked tells the eight views apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the ones below have a click handler only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onViewClicked'");
    llNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd, "method 'onViewClicked'");
    tvPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point at this layout's views.
    target.titleBar = null;
    target.imgUserHead = null;
    target.tvId = null;
    target.tvNickname = null;
    target.tvSex = null;
    target.llUserName = null;
    target.tvUserName = null;
    target.tvWx = null;
    target.tvHuawei = null;
    target.llHuawei = null;

    // Removes each listener before dropping the reference, so the views no longer call into the
    // activity.
    llHuaweiView.setOnClickListener(null);
    llHuaweiView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    tvPwdView.setOnClickListener(null);
    tvPwdView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
