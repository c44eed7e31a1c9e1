/*
 * Binds a layout whose LinearLayout root is also exposed as emptyContent and holds an ImageView
 * and a TextView. bind casts the root first, then looks up the two children by id. It returns a
 * binding when both exist and otherwise throws a NullPointerException naming the missing id.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

/**
 * Use {@link #inflate}.
 */
public final class ViewEmptyBinding implements ViewBinding {
  /**
   * Same object as emptyContent; both come from one cast in bind.
   */
  private final LinearLayout rootView;

  /**
   * 空布局
   */
  public final LinearLayout emptyContent;

  /**
   * 图片
   */
  public final ImageView emptyImageView;

  /**
   * 文字
   */
  public final TextView emptyTextView;

  private ViewEmptyBinding(LinearLayout rootView, LinearLayout emptyContent,
      ImageView emptyImageView, TextView emptyTextView) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyImageView = emptyImageView;
    this.emptyTextView = emptyTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added through
    // addView rather than by the inflater.
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewEmptyBinding bind(View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
    // even if both children exist.
    LinearLayout emptyContent = (LinearLayout) rootView;

    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.emptyImageView;
      ImageView emptyImageView = rootView.findViewById(id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = rootView.findViewById(id);
      if (emptyTextView == null) {
        break missingId;
      }

      return new ViewEmptyBinding((LinearLayout) rootView, emptyContent, emptyImageView,
          emptyTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
