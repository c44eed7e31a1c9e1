/*
 * Connects SportListActivity's annotated view fields and its click handler to the views in its
 * layout. The constructor looks up each required view by id, stores it on the target and routes
 * clicks on tv_info and img_back to onViewClicked; unbind clears the fields and listeners again.
 */
package com.elmelix.sport.ui.sport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.sport.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SportListActivity_ViewBinding implements Unbinder {
  private SportListActivity target;

  private View view7f08038b;

  private View view7f0801ae;

  public SportListActivity_ViewBinding(SportListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SportListActivity_ViewBinding(final SportListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent, naming the field and
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // Kept so unbind can detach the listener later.
    view7f08038b = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f0801ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SportListActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.recyclerView = null;
    target.container = null;
    target.flTitle = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the activity.
    view7f08038b.setOnClickListener(null);
    view7f08038b = null;
    view7f0801ae.setOnClickListener(null);
    view7f0801ae = null;
  }
}
