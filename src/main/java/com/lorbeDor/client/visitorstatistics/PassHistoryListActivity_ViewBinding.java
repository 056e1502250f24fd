/*
 * Connects PassHistoryListActivity's toolbar, refresh layout and RecyclerView fields to the views
 * in the inflated layout. The constructor finds each one by id and casts it. unbind clears all
 * three fields and the target, and it throws when called a second time.
 */
package com.lorbeDor.client.visitorstatistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class PassHistoryListActivity_ViewBinding implements Unbinder {
  private PassHistoryListActivity target;

  @UiThread
  public PassHistoryListActivity_ViewBinding(PassHistoryListActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassHistoryListActivity_ViewBinding(PassHistoryListActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassHistoryListActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.twinklingRefreshLayout = null;
    target.recyclerView = null;
  }
}
