/*
 * Connects DeviceNewsActivity's four annotated fields to views found by id under a root view. Each
 * lookup throws if the view is missing or has the wrong type. The activity has no annotated click
 * handlers, so no view reference is kept for listener cleanup. unbind clears the fields and may be
 * called only once.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;
import com.mukesh.MarkdownView;

public class DeviceNewsActivity_ViewBinding implements Unbinder {
  private DeviceNewsActivity target;

  @UiThread
  public DeviceNewsActivity_ViewBinding(DeviceNewsActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceNewsActivity_ViewBinding(DeviceNewsActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    target.markdownView = Utils.findRequiredViewAsType(source, R.id.markdownView, "field 'markdownView'", MarkdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceNewsActivity target = this.target;
    // A second call finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.title = null;
    target.date = null;
    target.markdownView = null;
  }
}
