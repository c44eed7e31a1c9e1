/*
 * Collects typed references to the sixteen required children of the ad_close_mode_activity layout
 * and to its root. The inflate overloads load the layout and delegate to bind. bind resolves each
 * ID in a fixed order, turns the included toolbar into a ToolbarIncludeBinding, and only then
 * calls the private constructor. The first lookup that returns null stops the process with a
 * NullPointerException that carries that view's resource name. The fields are final and public, so
 * callers read views directly; the root stays private behind getRoot.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

/**
 * The class AdCloseModeActivityBinding exposes the bindings
 * for each view, using properties for the views that are
 * identified in the layout resource file.
 */
public final class AdCloseModeActivityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the passed view to LinearLayout, so any other
   * root type makes bind throw a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final FrameLayout flPay;

  @NonNull
  public final FrameLayout flSign;

  @NonNull
  public final ImageView imgVipContext;

  /**
   * Holds the toolbar's own binding and not the included view itself. Its children are reached as
   * includeToolbar's fields, which ToolbarIncludeBinding.bind sets up.
   */
  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final LinearLayout llVipContext;

  @NonNull
  public final TextView tvCommentInfo;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSignInfo;

  @NonNull
  public final TextView tvSignNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipContext;

  @NonNull
  public final TextView tvWx;

  /**
   * Only bind calls this, and bind reaches it after confirming that all sixteen child lookups
   * returned a view. No field can therefore be null.
   */
  private AdCloseModeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flComment, @NonNull FrameLayout flPay, @NonNull FrameLayout flSign,
      @NonNull ImageView imgVipContext, @NonNull ToolbarIncludeBinding includeToolbar,
      @NonNull LinearLayout llVipContext, @NonNull TextView tvCommentInfo,
      @NonNull TextView tvCommentTitle, @NonNull TextView tvFeedback, @NonNull TextView tvInfo,
      @NonNull TextView tvPrice, @NonNull TextView tvSignInfo, @NonNull TextView tvSignNum,
      @NonNull TextView tvTitle, @NonNull TextView tvVipContext, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.flComment = flComment;
    this.flPay = flPay;
    this.flSign = flSign;
    this.imgVipContext = imgVipContext;
    this.includeToolbar = includeToolbar;
    this.llVipContext = llVipContext;
    this.tvCommentInfo = tvCommentInfo;
    this.tvCommentTitle = tvCommentTitle;
    this.tvFeedback = tvFeedback;
    this.tvInfo = tvInfo;
    this.tvPrice = tvPrice;
    this.tvSignInfo = tvSignInfo;
    this.tvSignNum = tvSignNum;
    this.tvTitle = tvTitle;
    this.tvVipContext = tvVipContext;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCloseModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. The caller gets a detached root and must
    // insert it into a hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdCloseModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that inflate returns this layout's root, which bind
    // needs. Attaching is done by hand just after, and only when requested. With attachToParent
    // true a null parent would fail at addView.
    View root = inflater.inflate(R.layout.ad_close_mode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdCloseModeActivityBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // id is updated before each lookup. When a lookup breaks out of the block, id still names the
    // view that was not found, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.fl_comment;
      FrameLayout flComment = rootView.findViewById(id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.fl_pay;
      FrameLayout flPay = rootView.findViewById(id);
      if (flPay == null) {
        break missingId;
      }

      id = R.id.fl_sign;
      FrameLayout flSign = rootView.findViewById(id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.img_vip_context;
      ImageView imgVipContext = rootView.findViewById(id);
      if (imgVipContext == null) {
        break missingId;
      }

      // The include is found as a plain View, because its type does not matter here. Only a
      // non-null result is required before it is wrapped.
      id = R.id.include_toolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.ll_vip_context;
      LinearLayout llVipContext = rootView.findViewById(id);
      if (llVipContext == null) {
        break missingId;
      }

      id = R.id.tv_comment_info;
      TextView tvCommentInfo = rootView.findViewById(id);
      if (tvCommentInfo == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = rootView.findViewById(id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sign_info;
      TextView tvSignInfo = rootView.findViewById(id);
      if (tvSignInfo == null) {
        break missingId;
      }

      id = R.id.tv_sign_num;
      TextView tvSignNum = rootView.findViewById(id);
      if (tvSignNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_context;
      TextView tvVipContext = rootView.findViewById(id);
      if (tvVipContext == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // Runs only when no lookup broke out of the block. The argument order must match the
      // constructor's parameter list exactly, since most of the parameters share the TextView or
      // FrameLayout type and a swap would still compile.
      return new AdCloseModeActivityBinding((LinearLayout) rootView, flComment, flPay, flSign,
          imgVipContext, binding_includeToolbar, llVipContext, tvCommentInfo, tvCommentTitle,
          tvFeedback, tvInfo, tvPrice, tvSignInfo, tvSignNum, tvTitle, tvVipContext, tvWx);
    }
    // Reports only the first missing view in lookup order. If fl_pay and tv_wx were both absent,
    // the message names fl_pay, because fl_pay is checked second and tv_wx last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
