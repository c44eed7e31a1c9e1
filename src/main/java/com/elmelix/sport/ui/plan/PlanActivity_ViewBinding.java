/*
 * Binds PlanActivity's recycler view, ad container and title bar to its fields, and routes taps on
 * the back and add icons through debouncing listeners to onViewClicked; unbind clears all of it
 * once and throws if called again.
 */
package com.elmelix.sport.ui.plan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.sport.R;

public class PlanActivity_ViewBinding implements Unbinder {
  private PlanActivity target;

  /**
   * Kept only so that unbind can detach their listeners; the activity has no fields for these two
   * icons.
   */
  private View imgBackClickable;

  private View imgAddClickable;

  public PlanActivity_ViewBinding(PlanActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlanActivity_ViewBinding(final PlanActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
    imgAddClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanActivity target = this.target;
    // target is nulled before any clearing, so only the first unbind call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.container = null;
    target.flTitle = null;

    imgBackClickable.setOnClickListener(null);
    imgBackClickable = null;
    imgAddClickable.setOnClickListener(null);
    imgAddClickable = null;
  }
}
