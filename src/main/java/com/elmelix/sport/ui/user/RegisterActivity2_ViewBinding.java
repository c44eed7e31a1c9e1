/*
 * Connects RegisterActivity2 to its layout. The constructor assigns the four view fields by id and
 * attaches one DebouncingOnClickListener per clickable view, each forwarding to onViewClicked, and
 * unbind later clears all of it. The one-argument constructor uses the window's decor view as the
 * source, so the activity's content view must already be set.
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

public class RegisterActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private RegisterActivity2 target;

  private View imgPrivateView;

  private View registerView;

  private View privateView;

  private View userView;

  public RegisterActivity2_ViewBinding(RegisterActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity2_ViewBinding(final RegisterActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    View view;
    // img_private is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.img_private, "field 'imgPrivate' and method 'onViewClicked'");
    target.imgPrivate = Utils.castView(view, R.id.img_private, "field 'imgPrivate'", ImageView.class);
    imgPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register, private and user views are only click targets; they are kept in fields solely
    // so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'onViewClicked'");
    privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "method 'onViewClicked'");
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity2 target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etName = null;
    target.etPwd = null;
    target.imgPrivate = null;

    // Removing the listeners stops the views from calling back into the released activity.
    imgPrivateView.setOnClickListener(null);
    imgPrivateView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    privateView.setOnClickListener(null);
    privateView = null;
    userView.setOnClickListener(null);
    userView = null;
  }
}
