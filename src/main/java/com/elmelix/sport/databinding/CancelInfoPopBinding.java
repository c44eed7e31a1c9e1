/*
 * Gives typed access to the views of the cancel_info_pop layout, rooted in a LinearLayout:
 * imgChose, llAgree, tvContent and tvDisagree. bind searches the four ids in that order and throws
 * a NullPointerException naming the first one absent, so every field of a returned binding is
 * non-null.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

public final class CancelInfoPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChose;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisagree;

  private CancelInfoPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChose,
      @NonNull LinearLayout llAgree, @NonNull TextView tvContent, @NonNull TextView tvDisagree) {
    this.rootView = rootView;
    this.imgChose = imgChose;
    this.llAgree = llAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelInfoPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelInfoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand below, which throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.cancel_info_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelInfoPopBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of the block means all four views were found; any break leaves id set to
    // the missing one for the error message.
    missingId: {
      id = R.id.img_chose;
      ImageView imgChose = rootView.findViewById(id);
      if (imgChose == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = rootView.findViewById(id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      // Casts the given root to LinearLayout, so bind fails with a ClassCastException on any other
      // root type.
      return new CancelInfoPopBinding((LinearLayout) rootView, imgChose, llAgree, tvContent,
          tvDisagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
