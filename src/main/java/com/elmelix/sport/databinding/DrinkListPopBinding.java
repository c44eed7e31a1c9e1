/*
 * Binds the drink_list_pop layout, whose root is a NestedScrollView, to twelve typed fields: a
 * FrameLayout container, the llBar row, five radio buttons (day, detail, hour, month, week), two
 * RecyclerViews, the rgType group, and the tvCup and tvNum text views. inflate makes the tree and
 * hands it to bind, which searches each id in field order. The first id not found raises a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

public final class DrinkListPopBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbDetail;

  @NonNull
  public final RadioButton rbHour;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

  /**
   * Both this list and recyclerViewDetail are required, so the layout must define both ids.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewDetail;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvCup;

  @NonNull
  public final TextView tvNum;

  private DrinkListPopBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout llBar, @NonNull RadioButton rbDay, @NonNull RadioButton rbDetail,
      @NonNull RadioButton rbHour, @NonNull RadioButton rbMonth, @NonNull RadioButton rbWeek,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewDetail,
      @NonNull RadioGroup rgType, @NonNull TextView tvCup, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.container = container;
    this.llBar = llBar;
    this.rbDay = rbDay;
    this.rbDetail = rbDetail;
    this.rbHour = rbHour;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.recyclerView = recyclerView;
    this.recyclerViewDetail = recyclerViewDetail;
    this.rgType = rgType;
    this.tvCup = tvCup;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrinkListPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent to resolve its layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrinkListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and the root is added by hand below, so the method returns the
    // layout's root either way; attachToParent set to true with a null parent throws.
    View root = inflater.inflate(R.layout.drink_list_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrinkListPopBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first, then looks it up; a null result breaks out with id naming
    // that view. With twelve lookups, a missing rb_month, for example, stops the search before
    // rb_week and the ids after it.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // llBar is looked up right after container, so a missing ll_bar is reported as ll_bar even
      // when later ids are missing too.
      id = R.id.ll_bar;
      LinearLayout llBar = rootView.findViewById(id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.rb_day;
      RadioButton rbDay = rootView.findViewById(id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_detail;
      RadioButton rbDetail = rootView.findViewById(id);
      if (rbDetail == null) {
        break missingId;
      }

      id = R.id.rb_hour;
      RadioButton rbHour = rootView.findViewById(id);
      if (rbHour == null) {
        break missingId;
      }

      id = R.id.rb_month;
      RadioButton rbMonth = rootView.findViewById(id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rb_week;
      RadioButton rbWeek = rootView.findViewById(id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_detail;
      RecyclerView recyclerViewDetail = rootView.findViewById(id);
      if (recyclerViewDetail == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_cup;
      TextView tvCup = rootView.findViewById(id);
      if (tvCup == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the cast needs the root to be a
      // NestedScrollView.
      return new DrinkListPopBinding((NestedScrollView) rootView, container, llBar, rbDay, rbDetail,
          rbHour, rbMonth, rbWeek, recyclerView, recyclerViewDetail, rgType, tvCup, tvNum);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
