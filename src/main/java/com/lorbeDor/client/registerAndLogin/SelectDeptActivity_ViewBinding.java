/*
 * Looks up the title bar and the list in a view tree and writes them into the activity's fields,
 * then clears those fields again on unbind.
 */
package com.lorbeDor.client.registerAndLogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

/**
 * Binds the views of SelectDeptActivity: its title bar and the department list.
 */
public class SelectDeptActivity_ViewBinding implements Unbinder {
  private SelectDeptActivity target;

  @UiThread
  public SelectDeptActivity_ViewBinding(SelectDeptActivity target) {
    // Without a given root, the decor view of the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDeptActivity_ViewBinding(SelectDeptActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeptActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
  }
}
