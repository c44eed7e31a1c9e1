/*
 * Binds a layout with a LinearLayout root holding five radio buttons, a radio group, a list and
 * three text views. inflate creates the view tree and passes it to bind. bind resolves all ten
 * children by id and either returns a binding with every field set or throws a
 * NullPointerException naming the first id not found.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

/**
 * Use {@link #inflate}.
 */
public final class UserInfoListPopBinding implements ViewBinding {
  /**
   * Held apart from the ten child fields; bind casts the passed view to LinearLayout to fill it.
   */
  private final LinearLayout rootView;

  public final RadioButton rbHeight;

  public final RadioButton rbTunwei;

  public final RadioButton rbWeight;

  public final RadioButton rbXiongwei;

  public final RadioButton rbYaowei;

  public final RecyclerView recyclerView;

  public final RadioGroup rgType;

  public final TextView tvNum;

  public final TextView tvTitle;

  public final TextView tvUnit;

  /**
   * Receives only non-null views, since bind checks each one before constructing.
   */
  private UserInfoListPopBinding(LinearLayout rootView, RadioButton rbHeight, RadioButton rbTunwei,
      RadioButton rbWeight, RadioButton rbXiongwei, RadioButton rbYaowei,
      RecyclerView recyclerView, RadioGroup rgType, TextView tvNum, TextView tvTitle,
      TextView tvUnit) {
    this.rootView = rootView;
    this.rbHeight = rbHeight;
    this.rbTunwei = rbTunwei;
    this.rbWeight = rbWeight;
    this.rbXiongwei = rbXiongwei;
    this.rbYaowei = rbYaowei;
    this.recyclerView = recyclerView;
    this.rgType = rgType;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserInfoListPopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserInfoListPopBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater. When it is true, parent must be non-null
    // because the root is added with addView; when it is false, the caller attaches the returned
    // root itself.
    View root = inflater.inflate(R.layout.user_info_list_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be non-null, since every lookup calls it directly. For example, if rb_weight is
   * absent, rb_height and rb_tunwei are found and the third check breaks out with id set to
   * R.id.rb_weight. The later seven ids are never looked up.
   */
  public static UserInfoListPopBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rb_height;
      RadioButton rbHeight = rootView.findViewById(id);
      if (rbHeight == null) {
        break missingId;
      }

      id = R.id.rb_tunwei;
      RadioButton rbTunwei = rootView.findViewById(id);
      if (rbTunwei == null) {
        break missingId;
      }

      id = R.id.rb_weight;
      RadioButton rbWeight = rootView.findViewById(id);
      if (rbWeight == null) {
        break missingId;
      }

      id = R.id.rb_xiongwei;
      RadioButton rbXiongwei = rootView.findViewById(id);
      if (rbXiongwei == null) {
        break missingId;
      }

      id = R.id.rb_yaowei;
      RadioButton rbYaowei = rootView.findViewById(id);
      if (rbYaowei == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast comes only after all ten lookups succeed, so a root that is not a LinearLayout
      // but contains every view fails here with ClassCastException.
      return new UserInfoListPopBinding((LinearLayout) rootView, rbHeight, rbTunwei, rbWeight,
          rbXiongwei, rbYaowei, recyclerView, rgType, tvNum, tvTitle, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
