/*
 * Fills PopListDialog.recyclerView from the dialog's window and clears it again on unbind(). No
 * click listeners are attached here.
 */
package com.lorbeDor.client.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class PopListDialog_ViewBinding implements Unbinder {
  private PopListDialog target;

  @UiThread
  public PopListDialog_ViewBinding(PopListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopListDialog_ViewBinding(PopListDialog target, View source) {
    this.target = target;

    // Throws if recy_poplist is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_poplist, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled first and the dialog's view reference still be
    // cleared below.
    PopListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
