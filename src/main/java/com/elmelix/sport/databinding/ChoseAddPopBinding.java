/*
 * Binds the chose_add_pop layout, a LinearLayout root with seven text views: tvAge, tvHeight,
 * tvSex, tvTunwei, tvWeight, tvXiongwei and tvYaowei. inflate makes the tree and passes it to
 * bind, which finds each id under the root in that order. The first id not found fails with a
 * NullPointerException naming it, so a returned binding never holds a null view.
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

public final class ChoseAddPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTunwei;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvXiongwei;

  @NonNull
  public final TextView tvYaowei;

  private ChoseAddPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAge,
      @NonNull TextView tvHeight, @NonNull TextView tvSex, @NonNull TextView tvTunwei,
      @NonNull TextView tvWeight, @NonNull TextView tvXiongwei, @NonNull TextView tvYaowei) {
    this.rootView = rootView;
    this.tvAge = tvAge;
    this.tvHeight = tvHeight;
    this.tvSex = tvSex;
    this.tvTunwei = tvTunwei;
    this.tvWeight = tvWeight;
    this.tvXiongwei = tvXiongwei;
    this.tvYaowei = tvYaowei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoseAddPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoseAddPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; parent only supplies layout params,
    // and the manual addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chose_add_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoseAddPopBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a row: if, say, tv_weight is missing, the break skips tv_xiongwei and
    // tv_yaowei, and the error names tv_weight.
    missingId: {
      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_tunwei;
      TextView tvTunwei = rootView.findViewById(id);
      if (tvTunwei == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_xiongwei;
      TextView tvXiongwei = rootView.findViewById(id);
      if (tvXiongwei == null) {
        break missingId;
      }

      id = R.id.tv_yaowei;
      TextView tvYaowei = rootView.findViewById(id);
      if (tvYaowei == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ChoseAddPopBinding((LinearLayout) rootView, tvAge, tvHeight, tvSex, tvTunwei,
          tvWeight, tvXiongwei, tvYaowei);
    }
    // getResourceName gives the package:type/entry form of the id, which names the missing view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
