/*
 * Binds a LinearLayout-rooted layout with an EditText and an ImageView, both required. bind finds
 * each by id and returns a binding holding both, or throws a NullPointerException naming the first
 * one missing.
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
public final class UserNameActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etNickname;

  public final ImageView imgClear;

  private UserNameActivityBinding(LinearLayout rootView, EditText etNickname, ImageView imgClear) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.imgClear = imgClear;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserNameActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserNameActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the root is added with addView after
    // inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.user_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserNameActivityBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.et_nickname;
      // et_nickname is checked before img_clear, so if both are missing the message names
      // et_nickname.
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when both children were found.
      return new UserNameActivityBinding((LinearLayout) rootView, etNickname, imgClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
