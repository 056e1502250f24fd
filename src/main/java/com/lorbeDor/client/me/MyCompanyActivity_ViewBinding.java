/*
 * Connects MyCompanyActivity's toolbar and list fields to views found by id, and clears them in
 * unbind. The one-argument constructor searches the activity window's decor view. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.lorbeDor.client.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class MyCompanyActivity_ViewBinding implements Unbinder {
  private MyCompanyActivity target;

  @UiThread
  public MyCompanyActivity_ViewBinding(MyCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCompanyActivity_ViewBinding(MyCompanyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both ids.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
  }
}
