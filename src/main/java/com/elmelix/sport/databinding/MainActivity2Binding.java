/*
 * Inflates or wraps the main_activity2 layout and holds typed references to its root LinearLayout
 * and five of its child views. Both inflate overloads end in bind. bind looks up each view by id
 * under the root, then either builds the object or throws an exception that names the first id it
 * could not find. Every field is final and set once in the private constructor, so an instance
 * exists only after every lookup succeeded.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;
import com.elmelix.sport.widget.MainFrameLayout;

public final class MainActivity2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup bottomRadio;

  @NonNull
  public final MainFrameLayout flContent;

  @NonNull
  public final RadioButton radio1;

  /**
   * Typed as TextView rather than RadioButton, so the radio_2 view need not be a RadioButton, and
   * callers get only TextView methods on it.
   */
  @NonNull
  public final TextView radio2;

  @NonNull
  public final RadioButton radio3;

  private MainActivity2Binding(@NonNull LinearLayout rootView, @NonNull RadioGroup bottomRadio,
      @NonNull MainFrameLayout flContent, @NonNull RadioButton radio1, @NonNull TextView radio2,
      @NonNull RadioButton radio3) {
    this.rootView = rootView;
    this.bottomRadio = bottomRadio;
    this.flContent = flContent;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand still lets the parent supply layout params. The
    // method then returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.main_activity2, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivity2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.bottom_radio;
      RadioGroup bottomRadio = rootView.findViewById(id);
      if (bottomRadio == null) {
        break missingId;
      }

      id = R.id.fl_content;
      MainFrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.radio_1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      TextView radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_3;
      RadioButton radio3 = rootView.findViewById(id);
      if (radio3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new MainActivity2Binding((LinearLayout) rootView, bottomRadio, flContent, radio1,
          radio2, radio3);
    }
    // getResourceName turns the int id into a readable "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
