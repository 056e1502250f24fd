/*
 * Binds RoomDetailActivity's name, device and scene text views and its back button from the
 * layout, and sends clicks on device, scene and back to the activity's one onClick handler through
 * debouncing listeners. The constructor does the lookups and the wiring. unbind later clears the
 * activity fields and removes the three listeners, and it may run only once.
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

public class RoomDetailActivity_ViewBinding implements Unbinder {
  private RoomDetailActivity target;

  private View deviceTvView;

  private View sceneTvView;

  private View backView;

  @UiThread
  public RoomDetailActivity_ViewBinding(RoomDetailActivity target) {
    // With no source given, views are looked up in the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomDetailActivity_ViewBinding(final RoomDetailActivity target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    // The device view is stored in the activity field and also kept here, so unbind can later
    // detach its click listener.
    view = Utils.findRequiredView(source, R.id.tv_device, "field 'deviceTv' and method 'onClick'");
    target.deviceTv = Utils.castView(view, R.id.tv_device, "field 'deviceTv'", TextView.class);
    deviceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene, "field 'sceneTv' and method 'onClick'");
    target.sceneTv = Utils.castView(view, R.id.tv_scene, "field 'sceneTv'", TextView.class);
    sceneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field in the activity; it is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    RoomDetailActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.deviceTv = null;
    target.sceneTv = null;

    deviceTvView.setOnClickListener(null);
    deviceTvView = null;
    sceneTvView.setOnClickListener(null);
    sceneTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
