/*
 * Binds the bar_item layout, whose root is a FrameLayout, to a time label and a bar view. inflate
 * loads the layout and passes it to bind, which requires both children. If either is missing, bind
 * throws and names the one it failed to find.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

/**
 * The class BarItemBinding exposes the bindings
 * for each view, using properties for the views that are
 * identified in the layout resource file.
 */
public final class BarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any view class under view_bar matches, and callers get only the base
   * View API.
   */
  @NonNull
  public final View viewBar;

  private BarItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTime,
      @NonNull View viewBar) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the root is returned, and adds it to parent only on request. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarItemBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = rootView.findViewById(id);
      if (viewBar == null) {
        break missingId;
      }

      // Reached only when tv_time and view_bar were both found. The root must be a FrameLayout for
      // the cast.
      return new BarItemBinding((FrameLayout) rootView, tvTime, viewBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
