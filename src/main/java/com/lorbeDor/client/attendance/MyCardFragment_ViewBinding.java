/*
 * Binds MyCardFragment's list view, empty-state layout and error layout from the given root view.
 * unbind clears those three fields again.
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

public class MyCardFragment_ViewBinding implements Unbinder {
  private MyCardFragment target;

  @UiThread
  public MyCardFragment_ViewBinding(MyCardFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyErrorRecyclerView.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'noDataRl'", RelativeLayout.class);
    target.errorRl = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'errorRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataRl = null;
    target.errorRl = null;
  }
}
