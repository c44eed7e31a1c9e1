/*
 * Binds the comment_upload_activity layout, a LinearLayout root holding imgPic, four text views
 * and an included toolbar. bind looks up each id in order, and the include_toolbar view is wrapped
 * in its own ToolbarIncludeBinding as soon as it is found. The first id absent from the tree stops
 * binding with a NullPointerException naming it.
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

public final class CommentUploadActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPic;

  /**
   * A binding of the included toolbar layout rather than a plain view; its views are reached
   * through it.
   */
  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvToAppStore;

  private CommentUploadActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPic,
      @NonNull ToolbarIncludeBinding includeToolbar, @NonNull TextView tvInfo1,
      @NonNull TextView tvInfo2, @NonNull TextView tvSend, @NonNull TextView tvToAppStore) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.includeToolbar = includeToolbar;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvSend = tvSend;
    this.tvToAppStore = tvToAppStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentUploadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentUploadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only lends layout params. Attaching happens manually
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_upload_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentUploadActivityBinding bind(@NonNull View rootView) {
    int id;
    // After any break, id holds the missing view's id for the message below.
    missingId: {
      id = R.id.img_pic;
      ImageView imgPic = rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Found as a plain View because only its presence is checked here; its inner views are bound
      // by ToolbarIncludeBinding.bind in the next step.
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs before the tv_info1 lookup, so the toolbar is bound before the remaining ids are
      // checked.
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.tv_info1;
      TextView tvInfo1 = rootView.findViewById(id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info2;
      TextView tvInfo2 = rootView.findViewById(id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_to_app_store;
      TextView tvToAppStore = rootView.findViewById(id);
      if (tvToAppStore == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new CommentUploadActivityBinding((LinearLayout) rootView, imgPic,
          binding_includeToolbar, tvInfo1, tvInfo2, tvSend, tvToAppStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
