/*
 * Gives RoomSceneListFragment its recycler view and refresh layout, found by id in the inflated
 * root when the binding is built, and takes both away again in unbind. The fragment can rely on
 * the fields only in between, and a binding unbinds just once.
 */
package com.lorbeDor.client.deviceNew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lorbeDor.client.R;

public class RoomSceneListFragment_ViewBinding implements Unbinder {
  private RoomSceneListFragment target;

  @UiThread
  public RoomSceneListFragment_ViewBinding(RoomSceneListFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the layout lacks the id or
    // the view's class differs.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSceneListFragment target = this.target;
    // A second unbind sees the nulled target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.twinklingRefreshLayout = null;
  }
}
