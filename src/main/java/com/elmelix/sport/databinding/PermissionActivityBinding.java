/*
 * Inflates or wraps the permission_activity layout and exposes a nested toolbar binding and four
 * LinearLayout rows under a LinearLayout root. inflate delegates to bind. bind resolves the
 * included toolbar and binds it, then looks up the four rows in a fixed order. Any null lookup
 * stops binding and throws with that id's resource name.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

public final class PermissionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding created from the included view rather than a direct View reference.
   */
  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  /**
   * These four fields hold row containers as LinearLayouts. Their children are not bound here.
   */
  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llExternalStorage;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llReadPhoneState;

  private PermissionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarIncludeBinding includeToolbar, @NonNull LinearLayout llCamera,
      @NonNull LinearLayout llExternalStorage, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llReadPhoneState) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.llCamera = llCamera;
    this.llExternalStorage = llExternalStorage;
    this.llLocation = llLocation;
    this.llReadPhoneState = llReadPhoneState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation. Attachment is governed by the flag
    // below.
    View root = inflater.inflate(R.layout.permission_activity, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is resolved first, so a layout without it fails before any row is checked.
      id = R.id.include_toolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Exceptions from the nested bind propagate out of this method unchanged.
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      // The rows are checked in the order ll_camera, ll_external_storage, ll_location,
      // ll_read_phone_state. The error reports the first one that is absent.
      id = R.id.ll_camera;
      LinearLayout llCamera = rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_external_storage;
      LinearLayout llExternalStorage = rootView.findViewById(id);
      if (llExternalStorage == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_read_phone_state;
      LinearLayout llReadPhoneState = rootView.findViewById(id);
      if (llReadPhoneState == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PermissionActivityBinding((LinearLayout) rootView, binding_includeToolbar,
          llCamera, llExternalStorage, llLocation, llReadPhoneState);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
