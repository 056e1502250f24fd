/*
 * Binds DeviceAirActivity's annotated fields to views found by id and wires the back arrow to its
 * onClick; unbind undoes both. The constructor must run after the activity's layout is set,
 * because each lookup is required and throws if the id is missing or the view has the wrong type.
 * unbind clears target first, so a second call throws instead of running twice.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.AirConditionView;

public class DeviceAirActivity_ViewBinding implements Unbinder {
  private DeviceAirActivity target;

  /**
   * Keeps the back-arrow view so unbind can remove its listener.
   */
  private View view2131230919;

  @UiThread
  public DeviceAirActivity_ViewBinding(DeviceAirActivity target) {
    // With no source given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceAirActivity_ViewBinding(final DeviceAirActivity target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.offlineView = Utils.findRequiredView(source, R.id.view_offline, "field 'offlineView'");
    target.airConditionView = Utils.findRequiredViewAsType(source, R.id.airConditionView, "field 'airConditionView'", AirConditionView.class);
    target.switchCb = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'switchCb'", CheckBox.class);
    target.hotIv = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'hotIv'", ImageView.class);
    target.coolIv = Utils.findRequiredViewAsType(source, R.id.iv_cool, "field 'coolIv'", ImageView.class);
    target.dryIv = Utils.findRequiredViewAsType(source, R.id.iv_dry, "field 'dryIv'", ImageView.class);
    target.autoIv = Utils.findRequiredViewAsType(source, R.id.iv_auto, "field 'autoIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230919 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAirActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected along with the layout.
    target.nameTv = null;
    target.offlineView = null;
    target.airConditionView = null;
    target.switchCb = null;
    target.hotIv = null;
    target.coolIv = null;
    target.dryIv = null;
    target.autoIv = null;

    // Clearing the listener drops its reference to the activity.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
  }
}
