/*
 * Binds one vip_buy_item row, a LinearLayout root with five TextViews for the name, info, price,
 * original price and buy action, to typed fields. The inflate overloads create the row and hand
 * its root to bind. bind finds each TextView by ID and throws a NullPointerException naming the
 * first missing one. When parent is given without attaching, the row gets layout params from that
 * parent, which suits containers that add the view themselves.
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

public final class VipBuyItemBinding implements ViewBinding {
  /**
   * This is the row root returned by getRoot. No public field refers to it, because bind never
   * looks it up as a child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  private VipBuyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuy,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvBuy = tvBuy;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the LinearLayout row root and applies the
    // parent's layout params. The row is added to the parent only if requested below.
    View root = inflater.inflate(R.layout.vip_buy_item, parent, false);
    // With attachToParent true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBuyItemBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order tv_buy, tv_info, tv_name, tv_original_price, tv_price. The
    // first null leaves id at that ID and jumps past the return.
    missingId: {
      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found. A root of another
      // type throws ClassCastException at this point.
      return new VipBuyItemBinding((LinearLayout) rootView, tvBuy, tvInfo, tvName, tvOriginalPrice,
          tvPrice);
    }
    // Example: if only tv_original_price is absent, id equals R.id.tv_original_price here, and the
    // message ends with a name like package:id/tv_original_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
