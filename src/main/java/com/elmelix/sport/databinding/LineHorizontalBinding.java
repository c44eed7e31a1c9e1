/*
 * Wraps the line_horizontal layout, which has no child views to resolve, so the object holds only
 * its root as a plain View.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

public final class LineHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LineHorizontalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent by hand so bind receives the layout's own root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.line_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineHorizontalBinding bind(@NonNull View rootView) {
    // With no IDs to look up, this null check is the only validation bind performs, and the
    // exception message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineHorizontalBinding(rootView);
  }
}
