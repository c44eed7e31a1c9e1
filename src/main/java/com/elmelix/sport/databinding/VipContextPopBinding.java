/*
 * Binds the vip_context_pop layout, a LinearLayout root with three TextViews: an agree action, a
 * cancel action and a text body. The inflate overloads build the tree and pass its root to bind.
 * bind resolves the three TextViews by ID and throws a NullPointerException naming the first
 * absent one. The caller uses the fields to wire actions and set text, and uses getRoot to show
 * the content.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

public final class VipContextPopBinding implements ViewBinding {
  /**
   * This is only reachable through getRoot, since bind casts the root instead of finding it by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvVipContext;

  private VipContextPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvCancel, @NonNull TextView tvVipContext) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvVipContext = tvVipContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipContextPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipContextPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts. Passing
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.vip_context_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipContextPopBinding bind(@NonNull View rootView) {
    int id;
    // The order tv_agree, tv_cancel, tv_vip_context decides which ID is reported when more than
    // one is missing. For example, if tv_agree and tv_vip_context are both absent, only tv_agree
    // is named.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_vip_context;
      TextView tvVipContext = rootView.findViewById(id);
      if (tvVipContext == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so it throws ClassCastException only after all three
      // children have been found.
      return new VipContextPopBinding((LinearLayout) rootView, tvAgree, tvCancel, tvVipContext);
    }
    // Reached only through a break, so id is the ID whose lookup returned null, and
    // getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
