/*
 * Connects DevicePanelActivity's bound fields to views found under a root view, and routes clicks
 * on iv_back to the activity's onClick through a DebouncingOnClickListener. The one-argument
 * constructor uses the window's decor view as that root. unbind undoes this by clearing the fields
 * and removing the back button's listener. Because target is already null by then, a second call
 * throws IllegalStateException.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class DevicePanelActivity_ViewBinding implements Unbinder {
  private DevicePanelActivity target;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  private View view7f0901ca;

  @UiThread
  public DevicePanelActivity_ViewBinding(DevicePanelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicePanelActivity_ViewBinding(final DevicePanelActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the root has no view with that id or the view has the wrong
    // type, and the message names the field.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.offlineView = Utils.findRequiredView(source, R.id.view_offline, "field 'offlineView'");
    target.switchLl = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'switchLl'", LinearLayout.class);
    target.key1 = Utils.findRequiredViewAsType(source, R.id.iv_key1, "field 'key1'", ImageView.class);
    target.key2 = Utils.findRequiredViewAsType(source, R.id.iv_key2, "field 'key2'", ImageView.class);
    target.key3 = Utils.findRequiredViewAsType(source, R.id.iv_key3, "field 'key3'", ImageView.class);
    target.key4 = Utils.findRequiredViewAsType(source, R.id.iv_key4, "field 'key4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicePanelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at the null check
    // above.
    this.target = null;

    target.nameTv = null;
    target.offlineView = null;
    target.switchLl = null;
    target.key1 = null;
    target.key2 = null;
    target.key3 = null;
    target.key4 = null;

    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
  }
}
