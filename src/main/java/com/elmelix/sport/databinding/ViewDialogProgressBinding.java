/*
 * Binds a layout whose FrameLayout root holds a ProgressBar and a TextView. bind looks up both by
 * id and returns a binding only when both exist; otherwise it throws a NullPointerException with
 * the missing id's resource name.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

/**
 * Use {@link #inflate}.
 */
public final class ViewDialogProgressBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar progressLoading;

  public final TextView progressMessage;

  /**
   * Receives views that bind, its only caller, has already checked for null.
   */
  private ViewDialogProgressBinding(FrameLayout rootView, ProgressBar progressLoading,
      TextView progressMessage) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.progressMessage = progressMessage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewDialogProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDialogProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true needs a non-null parent. With
    // false, the caller adds the returned root itself.
    View root = inflater.inflate(R.layout.view_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDialogProgressBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.progress_loading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.progress_message;
      TextView progressMessage = rootView.findViewById(id);
      if (progressMessage == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups, so a root of another type that still
      // contains both views fails here with ClassCastException.
      return new ViewDialogProgressBinding((FrameLayout) rootView, progressLoading,
          progressMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
