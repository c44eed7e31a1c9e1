/*
 * Wires LoginActivity's views by id: the constructor looks up each required view, stores five
 * typed fields on the target, and gives seven clickable views a DebouncingOnClickListener that
 * forwards each click to onViewClicked. Each clickable view is also kept in a field here, so
 * unbind can detach its listener. unbind reverses the work: it nulls the target's fields, removes
 * each listener and drops the references, and a second call throws IllegalStateException.
 */
package com.elmelix.sport.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.sport.R;
import com.elmelix.sport.widget.TitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View imgPrivateView;

  private View imgHuaweiView;

  private View tvLoginView;

  private View tvRegisterView;

  private View tvPrivateView;

  private View tvUserView;

  private View imgWxView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when an id is missing or has the wrong type, quoting the
    // description string so the message names the field or method.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // img_private and img_huawei are both fields and click sources, so the one view is cast for
    // the field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.img_private, "field 'imgPrivate' and method 'onViewClicked'");
    target.imgPrivate = Utils.castView(view, R.id.img_private, "field 'imgPrivate'", ImageView.class);
    imgPrivateView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_huawei, "field 'imgHuawei' and method 'onViewClicked'");
    target.imgHuawei = Utils.castView(view, R.id.img_huawei, "field 'imgHuawei'", ImageView.class);
    imgHuaweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'onViewClicked'");
    tvPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "method 'onViewClicked'");
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wx, "method 'onViewClicked'");
    imgWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled on the first call, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etName = null;
    target.etPwd = null;
    target.imgPrivate = null;
    target.imgHuawei = null;

    // Clearing the listeners stops these views from holding callbacks into the released activity.
    imgPrivateView.setOnClickListener(null);
    imgPrivateView = null;
    imgHuaweiView.setOnClickListener(null);
    imgHuaweiView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvPrivateView.setOnClickListener(null);
    tvPrivateView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    imgWxView.setOnClickListener(null);
    imgWxView = null;
  }
}
