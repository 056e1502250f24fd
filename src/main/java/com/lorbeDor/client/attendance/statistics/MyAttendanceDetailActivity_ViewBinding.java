/*
 * Wires MyAttendanceDetailActivity's toolbar and list fields to views looked up by id, and
 * releases them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument one searches the given view. unbind works once: it clears the stored target first,
 * so a second call throws.
 */
package com.lorbeDor.client.attendance.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class MyAttendanceDetailActivity_ViewBinding implements Unbinder {
  private MyAttendanceDetailActivity target;

  @UiThread
  public MyAttendanceDetailActivity_ViewBinding(MyAttendanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttendanceDetailActivity_ViewBinding(MyAttendanceDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when no view with this id exists under source, and the quoted
    // field name goes into its message.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttendanceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
  }
}
