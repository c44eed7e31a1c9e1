/*
 * Binds a layout whose LinearLayout root contains an EditText and an ImageView. inflate builds it
 * and calls bind, which resolves both by id. bind returns a binding, or throws a
 * NullPointerException naming whichever id it could not find first.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

/**
 * Use {@link #inflate}.
 */
public final class UserPhoneActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etPhone;

  public final ImageView imgClear;

  /**
   * Called only from bind, with views already checked for null.
   */
  private UserPhoneActivityBinding(LinearLayout rootView, EditText etPhone, ImageView imgClear) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.imgClear = imgClear;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserPhoneActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserPhoneActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false lets the inflater give the root layout params from parent.
    // Attaching happens only through addView below, which fails if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.user_phone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserPhoneActivityBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // Reached only if et_phone was found, so a failure here always reports img_clear.
      id = R.id.img_clear;
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      return new UserPhoneActivityBinding((LinearLayout) rootView, etPhone, imgClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
