/*
 * Binds the add_info_pop layout, whose root is a CardView, to typed references for its edit field
 * and four text views. inflate loads the layout and passes the root to bind. bind looks up each
 * required child by ID and creates the holder only if all five are found. Otherwise it throws with
 * the resource name of the first view that is absent.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

/**
 * The class AddInfoPopBinding exposes the bindings
 * for each view, using properties for the views that are
 * identified in the layout resource file.
 */
public final class AddInfoPopBinding implements ViewBinding {
  /**
   * Its type comes from the cast in bind, so the layout's top element must be a CardView or bind
   * throws a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView tvNeg;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private AddInfoPopBinding(@NonNull CardView rootView, @NonNull EditText etValue,
      @NonNull TextView tvNeg, @NonNull TextView tvPos, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvNeg = tvNeg;
    this.tvPos = tvPos;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddInfoPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddInfoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is this layout's root. The optional
    // addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.add_info_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddInfoPopBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still set to the ID it tried, so the error path below
    // knows which view was missing.
    missingId: {
      id = R.id.et_value;
      EditText etValue = rootView.findViewById(id);
      if (etValue == null) {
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

      // Reached only when et_value, tv_neg, tv_pos, tv_title and tv_unit were all found.
      return new AddInfoPopBinding((CardView) rootView, etValue, tvNeg, tvPos, tvTitle, tvUnit);
    }
    // The check order is et_value, then tv_neg, tv_pos, tv_title and tv_unit. If tv_pos and
    // tv_unit were both absent, only tv_pos would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
