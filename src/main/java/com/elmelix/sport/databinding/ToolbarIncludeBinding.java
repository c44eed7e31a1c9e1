/*
 * Wraps a layout whose root view is itself the TitleBar, so the binding's root and its titleBar
 * field are the same object. Callers either inflate the layout or wrap an existing view through
 * bind.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.elmelix.sport.R;
import com.elmelix.sport.widget.TitleBar;

/**
 * Use {@link #inflate}.
 */
public final class ToolbarIncludeBinding implements ViewBinding {
  private final TitleBar rootView;

  public final TitleBar titleBar;

  private ToolbarIncludeBinding(TitleBar rootView, TitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  public TitleBar getRoot() {
    return rootView;
  }

  public static ToolbarIncludeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root, and parent only supplies layout params. Attaching
    // happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarIncludeBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TitleBar titleBar = (TitleBar) rootView;

    return new ToolbarIncludeBinding((TitleBar) rootView, titleBar);
  }
}
