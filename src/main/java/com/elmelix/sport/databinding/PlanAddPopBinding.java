/*
 * Gives typed access to the views of the plan_add_pop layout, whose root is a CardView holding
 * three EditTexts and two TextViews. inflate builds the view tree and hands it to bind, which
 * resolves each child by ID and constructs the holder only if all five are found. The root stays
 * private and is reached through getRoot.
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

public final class PlanAddPopBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etDay;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView tvNeg;

  @NonNull
  public final TextView tvPos;

  private PlanAddPopBinding(@NonNull CardView rootView, @NonNull EditText etDay,
      @NonNull EditText etNum, @NonNull EditText etTitle, @NonNull TextView tvNeg,
      @NonNull TextView tvPos) {
    this.rootView = rootView;
    this.etDay = etDay;
    this.etNum = etNum;
    this.etTitle = etTitle;
    this.tvNeg = tvNeg;
    this.tvPos = tvPos;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanAddPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanAddPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; passing parent only supplies layout params, and
    // the view returned is always the inflated root.
    View root = inflater.inflate(R.layout.plan_add_pop, parent, false);
    // With attachToParent true and a null parent, addView below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanAddPopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_day;
      EditText etDay = rootView.findViewById(id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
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

      // The root's type is checked only by this cast; a root that is not a CardView fails with
      // ClassCastException rather than with the missing-view error.
      return new PlanAddPopBinding((CardView) rootView, etDay, etNum, etTitle, tvNeg, tvPos);
    }
    // This is reached only through a break, so id still holds the ID that failed, and
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
