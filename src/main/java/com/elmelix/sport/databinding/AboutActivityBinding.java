/*
 * Keeps typed references to the views of the about_activity layout, so callers reach each child
 * without looking it up again. Either inflate overload loads the layout and hands the new root to
 * bind. bind finds each required child by ID, wraps the included toolbar in its own
 * ToolbarIncludeBinding and builds the holder. A missing child ends in an exception that names it.
 * All references are set once in the constructor and never reassigned, so a binding stays tied to
 * the single view tree it was built from.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;

/**
 * The class AboutActivityBinding exposes the bindings
 * for each view, using properties for the views that are
 * identified in the layout resource file.
 */
public final class AboutActivityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the view it is given to LinearLayout, so
   * the layout's top element must be one, or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding rather than a raw view: bind looks up the toolbar element by ID and passes it
   * to ToolbarIncludeBinding.bind, so the toolbar's own children are reached through this object.
   */
  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final TextView tvChildren;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPermissions;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvThirdInfo;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AboutActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ToolbarIncludeBinding includeToolbar, @NonNull LinearLayout llNo,
      @NonNull TextView tvChildren, @NonNull TextView tvFeedback, @NonNull TextView tvNo,
      @NonNull TextView tvPermissions, @NonNull TextView tvPersonInfo, @NonNull TextView tvPrivate,
      @NonNull TextView tvThirdInfo, @NonNull TextView tvUser, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.container = container;
    this.includeToolbar = includeToolbar;
    this.llNo = llNo;
    this.tvChildren = tvChildren;
    this.tvFeedback = tvFeedback;
    this.tvNo = tvNo;
    this.tvPermissions = tvPermissions;
    this.tvPersonInfo = tvPersonInfo;
    this.tvPrivate = tvPrivate;
    this.tvThirdInfo = tvThirdInfo;
    this.tvUser = tvUser;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout params from, and the
    // root's layout_ attributes take effect only once the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false and attaches afterwards, so the inflater returns
    // the layout root rather than the parent. The parent is still passed so that the root gets
    // layout params matching it. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the ID tried last, so after a break it names the view that was not found.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.ll_no;
      LinearLayout llNo = rootView.findViewById(id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.tv_children;
      TextView tvChildren = rootView.findViewById(id);
      if (tvChildren == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_permissions;
      TextView tvPermissions = rootView.findViewById(id);
      if (tvPermissions == null) {
        break missingId;
      }

      id = R.id.tv_person_info;
      TextView tvPersonInfo = rootView.findViewById(id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = rootView.findViewById(id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_third_info;
      TextView tvThirdInfo = rootView.findViewById(id);
      if (tvThirdInfo == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast needs the root to be a
      // LinearLayout.
      return new AboutActivityBinding((LinearLayout) rootView, container, binding_includeToolbar,
          llNo, tvChildren, tvFeedback, tvNo, tvPermissions, tvPersonInfo, tvPrivate, tvThirdInfo,
          tvUser, tvVersion);
    }
    // Lookups run in a fixed order, so only the first absent ID is reported. If both tv_feedback
    // and tv_no were missing, the message would read "Missing required view with ID: " followed by
    // the package-qualified name ending in id/tv_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
