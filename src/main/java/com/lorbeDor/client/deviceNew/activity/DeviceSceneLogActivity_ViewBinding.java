/*
 * Binds DeviceSceneLogActivity's two tab labels and two indicator views. It routes clicks on
 * tv_device, tv_scene and iv_back to the activity's single onClick through
 * DebouncingOnClickListener instances. Each label is both a field and a click source, so it is
 * looked up once, cast to TextView and kept so its listener can be removed later. unbind nulls the
 * fields and removes all three listeners. It throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class DeviceSceneLogActivity_ViewBinding implements Unbinder {
  private DeviceSceneLogActivity target;

  /**
   * view7f090321, view7f090333 and view7f0901ca hold the device label, the scene label and the
   * back view, so unbind can detach each one's listener.
   */
  private View view7f090321;

  private View view7f090333;

  private View view7f0901ca;

  @UiThread
  public DeviceSceneLogActivity_ViewBinding(DeviceSceneLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSceneLogActivity_ViewBinding(final DeviceSceneLogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_device, "field 'deviceTv' and method 'onClick'");
    // castView throws if the view found for tv_device is not a TextView, so the field and the
    // listener are set up from one lookup.
    target.deviceTv = Utils.castView(view, R.id.tv_device, "field 'deviceTv'", TextView.class);
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene, "field 'sceneTv' and method 'onClick'");
    target.sceneTv = Utils.castView(view, R.id.tv_scene, "field 'sceneTv'", TextView.class);
    view7f090333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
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
    DeviceSceneLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above instead of nulling
    // the fields twice.
    this.target = null;

    target.deviceTv = null;
    target.sceneTv = null;
    target.view1 = null;
    target.view2 = null;

    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f090333.setOnClickListener(null);
    view7f090333 = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
  }
}
