/*
 * Fills RoomListFragment's three view fields from an inflated layout, and clears them again in
 * unbind.
 */
package com.lorbeDor.client.deviceNew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lorbeDor.client.R;

public class RoomListFragment_ViewBinding implements Unbinder {
  private RoomListFragment target;

  @UiThread
  public RoomListFragment_ViewBinding(RoomListFragment target, View source) {
    this.target = target;

    // Each field is looked up by id under source and cast to its type. findRequiredViewAsType
    // throws with the quoted field name if the view is missing.
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nodataLl = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'nodataLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views.
    target.twinklingRefreshLayout = null;
    target.recyclerView = null;
    target.nodataLl = null;
  }
}
