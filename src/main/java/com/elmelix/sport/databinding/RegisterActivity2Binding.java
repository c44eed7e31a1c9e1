/*
 * Gives typed access to the views of the register_activity_2 layout, so callers can use them
 * without looking each one up again. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child by ID and stops with a NullPointerException naming the
 * first one that is absent. Otherwise it passes every reference, plus the root, to the private
 * constructor. getRoot returns the same LinearLayout that bind received, and that is the view a
 * screen should show.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

public final class RegisterActivity2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
   * contract to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imgPrivate;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvShowPwd;

  @NonNull
  public final TextView tvUser;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private RegisterActivity2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull EditText etName, @NonNull EditText etPwd, @NonNull ImageView imgPrivate,
      @NonNull View line, @NonNull TextView tvPrivate, @NonNull TextView tvRegister,
      @NonNull TextView tvShowPwd, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.container = container;
    this.etName = etName;
    this.etPwd = etPwd;
    this.imgPrivate = imgPrivate;
    this.line = line;
    this.tvPrivate = tvPrivate;
    this.tvRegister = tvRegister;
    this.tvShowPwd = tvShowPwd;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here in every case, so the inflater returns the layout's own root and not
    // the parent. A parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.register_activity_2, parent, false);
    // Passing true with a null parent fails on addView with a NullPointerException, so a caller
    // that attaches must also supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivity2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup jumps past the constructor call by breaking out of this labeled block. id
    // always holds the ID under test, so after a break it names the missing view.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(R.id.et_pwd);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.img_private;
      ImageView imgPrivate = rootView.findViewById(R.id.img_private);
      if (imgPrivate == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = rootView.findViewById(R.id.tv_private);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(R.id.tv_register);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_show_pwd;
      TextView tvShowPwd = rootView.findViewById(R.id.tv_show_pwd);
      if (tvShowPwd == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(R.id.tv_user);
      if (tvUser == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RegisterActivity2Binding((LinearLayout) rootView, container, etName, etPwd,
          imgPrivate, line, tvPrivate, tvRegister, tvShowPwd, tvUser);
    }
    // Reached only by a break. For example, a tree that has container and et_name but lacks et_pwd
    // ends here with et_pwd's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
