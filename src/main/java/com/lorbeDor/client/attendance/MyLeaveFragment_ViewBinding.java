/*
 * Binds MyLeaveFragment's list view, empty-state layout and error layout from the given root view,
 * and unbind sets those three fields back to null.
 */
package com.lorbeDor.client.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.EmptyErrorRecyclerView;

public class MyLeaveFragment_ViewBinding implements Unbinder {
  private MyLeaveFragment target;

  @UiThread
  public MyLeaveFragment_ViewBinding(MyLeaveFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyErrorRecyclerView.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'noDataRl'", RelativeLayout.class);
    target.errorRl = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'errorRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLeaveFragment target = this.target;
    // target is null after the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataRl = null;
    target.errorRl = null;
  }
}
