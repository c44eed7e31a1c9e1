/*
 * Gives typed access to the five text views of the sleep_pop layout, whose root is a CardView. The
 * inflate overloads create the tree and call bind. bind looks up each text view by ID, throws a
 * NullPointerException naming the first one missing, and otherwise builds the instance through the
 * private constructor. getRoot returns the card root.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

public final class SleepPopBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvSub;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private SleepPopBinding(@NonNull CardView rootView, @NonNull TextView tvDel,
      @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvPos,
      @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.tvDel = tvDel;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvPos = tvPos;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the card as the returned root, while a supplied parent still provides
    // its layout params.
    View root = inflater.inflate(R.layout.sleep_pop, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepPopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup skip the constructor. id tracks the current lookup,
    // so the error names the first text view not found.
    missingId: {
      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(R.id.tv_del);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = rootView.findViewById(R.id.tv_hour);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = rootView.findViewById(R.id.tv_minute);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = rootView.findViewById(R.id.tv_pos);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = rootView.findViewById(R.id.tv_sub);
      if (tvSub == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a CardView; anything else throws
      // ClassCastException.
      return new SleepPopBinding((CardView) rootView, tvDel, tvHour, tvMinute, tvPos, tvSub);
    }
    // Reached only via a break. For example, if tv_del and tv_hour exist but tv_minute does not,
    // the message names tv_minute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
