/*
 * Fills the activity's toolbar and two RecyclerView fields from its layout, and sets them back to
 * null on unbind. The one-argument constructor searches under the window's decor view. If an id is
 * missing or has the wrong type, findRequiredViewAsType throws while binding instead of leaving a
 * null field.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class ManufacturerGroupActivity_ViewBinding implements Unbinder {
  private ManufacturerGroupActivity target;

  @UiThread
  public ManufacturerGroupActivity_ViewBinding(ManufacturerGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManufacturerGroupActivity_ViewBinding(ManufacturerGroupActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.typeRv = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'typeRv'", RecyclerView.class);
    target.deviceRv = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'deviceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManufacturerGroupActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.typeRv = null;
    target.deviceRv = null;
  }
}
