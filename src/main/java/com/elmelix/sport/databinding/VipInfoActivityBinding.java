/*
 * Holds typed references to the vip_info_activity layout, a LinearLayout root containing a scroll
 * view, user header images and text, a RecyclerView, several LinearLayout and RelativeLayout
 * sections, and an included toolbar. The inflate overloads build the tree and pass its root to
 * bind. bind checks eighteen IDs in a fixed order, wraps the toolbar in its own
 * ToolbarIncludeBinding, and throws a NullPointerException naming the first absent ID. The
 * resulting object exposes every looked-up view as a public final field, and getRoot supplies the
 * whole hierarchy.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VipInfoActivityBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot. It is cast in bind rather than looked up, so no
   * named field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This uses the CircleImageView class from the de.hdodenhof library, so the layout must declare
   * that exact type for img_user_head, or the typed lookup fails with a cast error.
   */
  @NonNull
  public final CircleImageView imgUserHead;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ImageView imgVip2;

  @NonNull
  public final ImageView imgVipContext;

  /**
   * This is a nested binding rather than a plain view, built by ToolbarIncludeBinding.bind from
   * the view that carries the include_toolbar ID. The toolbar's children are reached through this
   * object's own fields.
   */
  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llVipContext;

  @NonNull
  public final LinearLayout llVipDetail;

  /**
   * This is the list inside rlRecyclerView, found by ID. Its adapter and layout manager are left
   * for the caller to set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlRecyclerView;

  @NonNull
  public final RelativeLayout rlUser;

  /**
   * This is the NestedScrollView found by scroll_view. It is only referenced here and is not the
   * root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVipContext;

  @NonNull
  public final TextView tvVipLeave;

  @NonNull
  public final TextView tvWx;

  private VipInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgUserHead, @NonNull ImageView imgVip, @NonNull ImageView imgVip2,
      @NonNull ImageView imgVipContext, @NonNull ToolbarIncludeBinding includeToolbar,
      @NonNull LinearLayout llKefu, @NonNull LinearLayout llVipContext,
      @NonNull LinearLayout llVipDetail, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlRecyclerView, @NonNull RelativeLayout rlUser,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvFeedback, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvVipContext, @NonNull TextView tvVipLeave,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.imgUserHead = imgUserHead;
    this.imgVip = imgVip;
    this.imgVip2 = imgVip2;
    this.imgVipContext = imgVipContext;
    this.includeToolbar = includeToolbar;
    this.llKefu = llKefu;
    this.llVipContext = llVipContext;
    this.llVipDetail = llVipDetail;
    this.recyclerView = recyclerView;
    this.rlRecyclerView = rlRecyclerView;
    this.rlUser = rlUser;
    this.scrollView = scrollView;
    this.tvFeedback = tvFeedback;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvVipContext = tvVipContext;
    this.tvVipLeave = tvVipLeave;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the LinearLayout root that bind casts, and
    // still builds layout params from parent when one is given.
    View root = inflater.inflate(R.layout.vip_info_activity, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the assignments below, and each step sets id before it searches.
    // If several IDs are missing, only the earliest one is reported; for example, with img_vip_2
    // and tv_wx both absent, the message names img_vip_2.
    missingId: {
      id = R.id.img_user_head;
      CircleImageView imgUserHead = rootView.findViewById(id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = rootView.findViewById(id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.img_vip_2;
      ImageView imgVip2 = rootView.findViewById(id);
      if (imgVip2 == null) {
        break missingId;
      }

      id = R.id.img_vip_context;
      ImageView imgVipContext = rootView.findViewById(id);
      if (imgVipContext == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // This is found as a plain View because the included layout's root carries this ID. Its
      // concrete type is checked by ToolbarIncludeBinding.bind, not here.
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // This runs before the remaining lookups. Any exception from the nested bind, such as a
      // missing toolbar child, propagates out of this method before ll_kefu is checked.
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.ll_kefu;
      LinearLayout llKefu = rootView.findViewById(id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ll_vip_context;
      LinearLayout llVipContext = rootView.findViewById(id);
      if (llVipContext == null) {
        break missingId;
      }

      id = R.id.ll_vip_detail;
      LinearLayout llVipDetail = rootView.findViewById(id);
      if (llVipDetail == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_recycler_view;
      RelativeLayout rlRecyclerView = rootView.findViewById(id);
      if (rlRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_context;
      TextView tvVipContext = rootView.findViewById(id);
      if (tvVipContext == null) {
        break missingId;
      }

      id = R.id.tv_vip_leave;
      TextView tvVipLeave = rootView.findViewById(id);
      if (tvVipLeave == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eighteen lookups and the nested bind have
      // succeeded. A root of another type throws ClassCastException here.
      return new VipInfoActivityBinding((LinearLayout) rootView, imgUserHead, imgVip, imgVip2,
          imgVipContext, binding_includeToolbar, llKefu, llVipContext, llVipDetail, recyclerView,
          rlRecyclerView, rlUser, scrollView, tvFeedback, tvName, tvTime, tvVipContext, tvVipLeave,
          tvWx);
    }
    // Example: if every view exists except tv_time, id equals R.id.tv_time at this point. The
    // message ends with a name like package:id/tv_time, and tv_vip_context, tv_vip_leave and tv_wx
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
