/*
 * Binds the add_sex_pop layout, whose root is a CardView, to typed references for a radio group,
 * two radio buttons and two text views. The inflate overloads load the layout and defer to bind.
 * bind fetches each of the five children by ID, in declaration order, and builds the holder once
 * they are all present. A null result ends in a NullPointerException that names the missing
 * resource.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

/**
 * The class AddSexPopBinding exposes the bindings
 * for each view, using properties for the views that are
 * identified in the layout resource file.
 */
public final class AddSexPopBinding implements ViewBinding {
  /**
   * Set from a cast of the view given to bind, so the layout's outer element has to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  /**
   * The buttons are stored as separate fields and found from the root, not through this group.
   * findViewById searches the whole subtree, so they are found wherever they sit.
   */
  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvNeg;

  @NonNull
  public final TextView tvPos;

  private AddSexPopBinding(@NonNull CardView rootView, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioGroup rgSex, @NonNull TextView tvNeg,
      @NonNull TextView tvPos) {
    this.rootView = rootView;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgSex = rgSex;
    this.tvNeg = tvNeg;
    this.tvPos = tvPos;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSexPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSexPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the popup's own root for bind. Attaching
    // happens here only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.add_sex_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSexPopBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block collects every lookup. A null result breaks out with id still holding the
    // requested ID, which is then turned into a readable name.
    missingId: {
      id = R.id.rb_female;
      RadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = rootView.findViewById(id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_neg;
      TextView tvNeg = rootView.findViewById(id);
      if (tvNeg == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = rootView.findViewById(id);
      if (tvPos == null) {
        break missingId;
      }

      // Only reached if rb_female, rb_male, rg_sex, tv_neg and tv_pos were all found.
      return new AddSexPopBinding((CardView) rootView, rbFemale, rbMale, rgSex, tvNeg, tvPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
