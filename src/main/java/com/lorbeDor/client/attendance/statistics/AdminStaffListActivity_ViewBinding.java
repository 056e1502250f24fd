/*
 * Binds AdminStaffListActivity's toolbar, search field and list into its fields. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one searches a given
 * root. Each lookup throws if the view is missing or has the wrong class. unbind nulls the three
 * fields and throws on a second call.
 */
package com.lorbeDor.client.attendance.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class AdminStaffListActivity_ViewBinding implements Unbinder {
  private AdminStaffListActivity target;

  @UiThread
  public AdminStaffListActivity_ViewBinding(AdminStaffListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminStaffListActivity_ViewBinding(AdminStaffListActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminStaffListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.editText = null;
    target.recyclerView = null;
  }
}
