/*
 * Connects DeviceMainFragment to its inflated views. The constructor looks up each required view
 * by id, assigns it to the fragment's field, and sends clicks on the three tab labels and the add
 * button to the fragment's onClick. The clickable views are kept so that unbind can detach their
 * listeners. unbind clears the fragment's view fields and those listeners; it works once, and a
 * second call throws.
 */
package com.lorbeDor.client.deviceNew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class DeviceMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DeviceMainFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other view fields below serve
   * the same purpose.
   */
  private View view2131231424;

  private View view2131231538;

  private View view2131231539;

  private View view2131230916;

  @UiThread
  public DeviceMainFragment_ViewBinding(final DeviceMainFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when its id is missing from the layout, so the layout must
    // contain every id used here.
    target.userIv = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'userIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_device, "field 'deviceTv' and method 'onClick'");
    target.deviceTv = Utils.castView(view, R.id.tv_device, "field 'deviceTv'", TextView.class);
    view2131231424 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room, "field 'roomTv' and method 'onClick'");
    target.roomTv = Utils.castView(view, R.id.tv_room, "field 'roomTv'", TextView.class);
    view2131231538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene, "field 'sceneTv' and method 'onClick'");
    target.sceneTv = Utils.castView(view, R.id.tv_scene, "field 'sceneTv'", TextView.class);
    view2131231539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'rootFl'", FrameLayout.class);
    // iv_add has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view2131230916 = view;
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
    DeviceMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so that a second call reaches the throw above.
    this.target = null;

    target.userIv = null;
    target.nameTv = null;
    target.deviceTv = null;
    target.roomTv = null;
    target.sceneTv = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.rootFl = null;

    // Removing the listeners drops their captured reference to the fragment, so views that outlive
    // it no longer hold it.
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231538.setOnClickListener(null);
    view2131231538 = null;
    view2131231539.setOnClickListener(null);
    view2131231539 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
  }
}
