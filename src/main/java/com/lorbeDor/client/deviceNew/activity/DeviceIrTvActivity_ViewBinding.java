/*
 * Connects DeviceIrTvActivity's annotated view fields to their layout ids and routes clicks on
 * iv_back to the activity's onClick. Create it once per activity. unbind then nulls every field
 * and removes the click listener, and calling it a second time throws.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class DeviceIrTvActivity_ViewBinding implements Unbinder {
  private DeviceIrTvActivity target;

  /**
   * Holds the iv_back view so unbind can remove the listener attached in the constructor.
   */
  private View view2131230919;

  @UiThread
  public DeviceIrTvActivity_ViewBinding(DeviceIrTvActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceIrTvActivity_ViewBinding(final DeviceIrTvActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception, rather than leaving a field null, when an id is
    // absent from the layout or has a different view type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.offlineView = Utils.findRequiredView(source, R.id.view_offline, "field 'offlineView'");
    target.menuIv = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'menuIv'", ImageView.class);
    target.switchIv = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'switchIv'", ImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_tv_back, "field 'backIv'", ImageView.class);
    target.upIv = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'upIv'", ImageView.class);
    target.downIv = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'downIv'", ImageView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'leftIv'", ImageView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'rightIv'", ImageView.class);
    target.okIv = Utils.findRequiredViewAsType(source, R.id.iv_ok, "field 'okIv'", ImageView.class);
    target.chanelUpRl = Utils.findRequiredViewAsType(source, R.id.rl_chanel_up, "field 'chanelUpRl'", RelativeLayout.class);
    target.chanelDownRl = Utils.findRequiredViewAsType(source, R.id.rl_chanel_down, "field 'chanelDownRl'", RelativeLayout.class);
    target.volAddRl = Utils.findRequiredViewAsType(source, R.id.rl_vol_add, "field 'volAddRl'", RelativeLayout.class);
    target.volSubRl = Utils.findRequiredViewAsType(source, R.id.rl_vol_sub, "field 'volSubRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230919 = view;
    // The debouncing listener ignores rapid repeat clicks before calling target.onClick with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceIrTvActivity target = this.target;
    // Clearing target first makes any later unbind call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.offlineView = null;
    target.menuIv = null;
    target.switchIv = null;
    target.backIv = null;
    target.upIv = null;
    target.downIv = null;
    target.leftIv = null;
    target.rightIv = null;
    target.okIv = null;
    target.chanelUpRl = null;
    target.chanelDownRl = null;
    target.volAddRl = null;
    target.volSubRl = null;

    // The listener is detached before the reference is dropped, so the view no longer calls back
    // into the activity.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
  }
}
