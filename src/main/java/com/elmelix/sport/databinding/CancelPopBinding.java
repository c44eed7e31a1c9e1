/*
 * Binds the cancel_pop layout, a LinearLayout root holding the input etSure and the text views
 * tvNeg, tvPos and tvTitle. inflate creates the tree and passes it to bind, which must find each
 * of the four ids. The ids are checked in the order etSure, tvNeg, tvPos, tvTitle, and the first
 * missing one ends binding with a NullPointerException whose message carries that id's resource
 * name.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

public final class CancelPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSure;

  @NonNull
  public final TextView tvNeg;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvTitle;

  private CancelPopBinding(@NonNull LinearLayout rootView, @NonNull EditText etSure,
      @NonNull TextView tvNeg, @NonNull TextView tvPos, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSure = etSure;
    this.tvNeg = tvNeg;
    this.tvPos = tvPos;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that leaves the root detached, with no parent for its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cancel_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelPopBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so after a break it names exactly the view that was
    // missing, as read by getResourceName below.
    missingId: {
      id = R.id.et_sure;
      EditText etSure = rootView.findViewById(id);
      if (etSure == null) {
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

      // Only reached when all four lookups succeeded.
      return new CancelPopBinding((LinearLayout) rootView, etSure, tvNeg, tvPos, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
