/*
 * Inflates or wraps the pay_mode_activity layout and exposes a nested toolbar binding and four
 * TextViews under a LinearLayout root. Both inflate overloads funnel into bind. bind resolves the
 * included toolbar first, binds it, then checks the four TextViews in a fixed order. The first
 * null lookup aborts with an exception that names that id.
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

public final class PayModeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by ToolbarIncludeBinding.bind from the included view, not looked up as a typed view.
   */
  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWx;

  private PayModeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarIncludeBinding includeToolbar, @NonNull TextView tvAli,
      @NonNull TextView tvBuy, @NonNull TextView tvPrice, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.tvAli = tvAli;
    this.tvBuy = tvBuy;
    this.tvPrice = tvPrice;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout params without
    // attaching the root.
    View root = inflater.inflate(R.layout.pay_mode_activity, parent, false);
    if (attachToParent) {
      // Attachment is manual, so a true flag with a null parent throws NullPointerException at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayModeActivityBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before the TextView lookups run.
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      // The lookups run in the order tv_ali, tv_buy, tv_price, tv_wx. For example, if both tv_buy
      // and tv_wx are absent, the message names tv_buy.
      id = R.id.tv_ali;
      TextView tvAli = rootView.findViewById(id);
      if (tvAli == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // Casts rootView, so a root that is not a LinearLayout throws ClassCastException.
      return new PayModeActivityBinding((LinearLayout) rootView, binding_includeToolbar, tvAli,
          tvBuy, tvPrice, tvWx);
    }
    // Converts the int id into its resource name, such as "package:id/tv_buy", for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
