/*
 * Binds the view_progress layout, a RelativeLayout root holding a ProgressBar and a caption
 * TextView, to typed fields. The inflate overloads create the tree, and bind checks it. bind looks
 * up the two children in a fixed order and throws on the first ID it cannot find. The result is
 * used by reading the fields or by calling getRoot, which returns the attachable root.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar ivLoadingProgress;

  /**
   * This refers to the root view itself, not a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout progressContent;

  @NonNull
  public final TextView progressTextView;

  private ViewProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar ivLoadingProgress, @NonNull RelativeLayout progressContent,
      @NonNull TextView progressTextView) {
    this.rootView = rootView;
    this.ivLoadingProgress = ivLoadingProgress;
    this.progressContent = progressContent;
    this.progressTextView = progressTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than
    // parent. Attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the ID assignments below. If several views are missing, only the
    // first one, iv_loading_progress, is reported.
    missingId: {
      id = R.id.iv_loading_progress;
      ProgressBar ivLoadingProgress = rootView.findViewById(id);
      if (ivLoadingProgress == null) {
        break missingId;
      }

      // The root is cast only after the progress bar is found, so a missing iv_loading_progress is
      // reported before a root of the wrong type would raise ClassCastException.
      RelativeLayout progressContent = (RelativeLayout) rootView;

      id = R.id.progressTextView;
      TextView progressTextView = rootView.findViewById(id);
      if (progressTextView == null) {
        break missingId;
      }

      return new ViewProgressBinding((RelativeLayout) rootView, ivLoadingProgress, progressContent,
          progressTextView);
    }
    // getResourceName turns the numeric id left by the failed step into a name of the form
    // package:id/progressTextView for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
