/*
 * Inflates or wraps the web_activity layout and exposes a nested toolbar binding and a TBSWebView
 * under a LinearLayout root. inflate delegates to bind. bind resolves the included toolbar view
 * and binds it first, then the web view. Either one being absent raises an exception naming that
 * id.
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
import com.elmelix.sport.widget.TBSWebView;

public final class WebActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding wrapping the included toolbar's own child views.
   */
  @NonNull
  public final ToolbarIncludeBinding includeToolbar;

  @NonNull
  public final TBSWebView webView;

  private WebActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarIncludeBinding includeToolbar, @NonNull TBSWebView webView) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done manually below.
    View root = inflater.inflate(R.layout.web_activity, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_toolbar;
      // Found as a plain View because ToolbarIncludeBinding performs its own typed lookups inside
      // it.
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Exceptions thrown by the nested bind propagate before the web_view lookup is attempted.
      ToolbarIncludeBinding binding_includeToolbar = ToolbarIncludeBinding.bind(includeToolbar);

      id = R.id.web_view;
      TBSWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-LinearLayout root.
      return new WebActivityBinding((LinearLayout) rootView, binding_includeToolbar, webView);
    }
    // id still holds the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
