/*
 * Binds DeviceLogListFragment's refresh layout and recycler view from the inflated root in the
 * constructor, and nulls both in unbind so the fragment no longer holds its views. Construction
 * must come before the fragment uses either field, and unbind may run once.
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

public class DeviceLogListFragment_ViewBinding implements Unbinder {
  private DeviceLogListFragment target;

  @UiThread
  public DeviceLogListFragment_ViewBinding(DeviceLogListFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws an IllegalStateException naming the field
    // here at bind time.
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceLogListFragment target = this.target;
    // Clearing target first makes any second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twinklingRefreshLayout = null;
    target.recyclerView = null;
  }
}
