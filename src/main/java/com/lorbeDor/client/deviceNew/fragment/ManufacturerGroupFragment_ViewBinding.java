/*
 * Connects a ManufacturerGroupFragment to its two recycler views by id on construction and clears
 * both fields on unbind; a second unbind throws, since the target is already null.
 */
package com.lorbeDor.client.deviceNew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class ManufacturerGroupFragment_ViewBinding implements Unbinder {
  private ManufacturerGroupFragment target;

  @UiThread
  public ManufacturerGroupFragment_ViewBinding(ManufacturerGroupFragment target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or the view found is not a RecyclerView.
    target.typeRv = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'typeRv'", RecyclerView.class);
    target.deviceRv = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'deviceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManufacturerGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRv = null;
    target.deviceRv = null;
  }
}
