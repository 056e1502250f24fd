/*
 * Connects DeviceClrl6Activity's annotated view fields and its back-button handler to views found
 * in a layout, and undoes that on unbind. The constructor looks up each id in the source view and
 * stores the result in the activity. unbind nulls those fields and detaches the stored back view's
 * listener, and it can succeed only once.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class DeviceClrl6Activity_ViewBinding implements Unbinder {
  private DeviceClrl6Activity target;

  private View view2131230919;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  @UiThread
  public DeviceClrl6Activity_ViewBinding(DeviceClrl6Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceClrl6Activity_ViewBinding(final DeviceClrl6Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has the wrong
    // type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.offlineView = Utils.findRequiredView(source, R.id.view_offline, "field 'offlineView'");
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'bgIv'", ImageView.class);
    target.up = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'up'", ImageView.class);
    target.pause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'pause'", ImageView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept so that unbind can remove the listener attached below.
    view2131230919 = view;
    // The debouncing listener ignores clicks that follow too closely, then forwards to the
    // activity's onClick.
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
    DeviceClrl6Activity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.offlineView = null;
    target.bgIv = null;
    target.up = null;
    target.pause = null;
    target.down = null;

    view2131230919.setOnClickListener(null);
    view2131230919 = null;
  }
}
