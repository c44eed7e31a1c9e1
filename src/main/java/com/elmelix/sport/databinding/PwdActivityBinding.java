/*
 * Binds the pwd_activity layout: a LinearLayout root with three CheckBoxes, three EditTexts, a
 * TextView and an included toolbar. inflate passes the new tree to bind, which checks each ID in
 * order. For the include, bind finds its root view and hands that to ToolbarIncludeBinding.bind,
 * so the nested layout gets its own binding. The finished object carries that nested binding in
 * includeToolbar rather than a plain View.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

public final class PwdActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOldPwd;

  @NonNull
  public final CheckBox cbPwd;

  @NonNull
  public final CheckBox cbPwd2;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final TextView tvSure;

  private PwdActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOldPwd,
      @NonNull CheckBox cbPwd, @NonNull CheckBox cbPwd2, @NonNull EditText etOldPwd,
      @NonNull EditText etPwd, @NonNull EditText etPwd2, @NonNull ToolbarIncludeBinding includeToolbar,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.cbOldPwd = cbOldPwd;
    this.cbPwd = cbPwd;
    this.cbPwd2 = cbPwd2;
    this.etOldPwd = etOldPwd;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.includeToolbar = includeToolbar;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach even when attachToParent is true; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.pwd_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwdActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cb_old_pwd;
      CheckBox cbOldPwd = rootView.findViewById(id);
      if (cbOldPwd == null) {
        break missingId;
      }

      id = R.id.cb_pwd;
      CheckBox cbPwd = rootView.findViewById(id);
      if (cbPwd == null) {
        break missingId;
      }

      id = R.id.cb_pwd_2;
      CheckBox cbPwd2 = rootView.findViewById(id);
      if (cbPwd2 == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      EditText etOldPwd = rootView.findViewById(id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_2;
      EditText etPwd2 = rootView.findViewById(id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Looked up as a plain View because only its presence is checked here; the child views
      // inside the include are left to ToolbarIncludeBinding.bind.
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // This nested bind runs while id still equals R.id.include_toolbar and before tv_sure is
      // looked up, so any exception it throws leaves this method directly rather than through the
      // missing-view message below.
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when tv_sure was also found; the cast requires a LinearLayout root.
      return new PwdActivityBinding((LinearLayout) rootView, cbOldPwd, cbPwd, cbPwd2, etOldPwd,
          etPwd, etPwd2, binding_includeToolbar, tvSure);
    }
    // id holds whichever lookup failed, e.g. R.id.et_pwd_2 when the three CheckBoxes and the first
    // two EditTexts were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
