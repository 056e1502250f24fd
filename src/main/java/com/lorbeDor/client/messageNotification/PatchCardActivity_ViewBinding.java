/*
 * Wires PatchCardActivity's views from its layout: the toolbar, the two tab TextViews that also
 * take clicks, the two tab indicators as plain Views, and the ViewPager. Both tab listeners
 * forward to the activity's click(View), which switches on the id. unbind() detaches both
 * listeners and nulls every field, and it can run only once.
 */
package com.lorbeDor.client.messageNotification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class PatchCardActivity_ViewBinding implements Unbinder {
  private PatchCardActivity target;

  /**
   * These hold the two tab views so unbind() can remove their listeners after the activity's
   * fields are cleared.
   */
  private View entoryListView;
  private View historyListView;

  @UiThread
  public PatchCardActivity_ViewBinding(PatchCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatchCardActivity_ViewBinding(final PatchCardActivity target, View source) {
    this.target = target;

    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    // The quoted text appears only in the error raised when tv_left is missing or is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'entoryList' and method 'click'");
    target.entoryList = Utils.castView(view, R.id.tv_left, "field 'entoryList'", TextView.class);
    entoryListView = view;
    // Taps that arrive before the first one is handled are dropped, so click() runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rights, "field 'historyList' and method 'click'");
    target.historyList = Utils.castView(view, R.id.tv_rights, "field 'historyList'", TextView.class);
    historyListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The indicators need no cast because the activity only toggles their visibility.
    target.leftPostion = Utils.findRequiredView(source, R.id.tv_left_postion, "field 'leftPostion'");
    target.rightPostion = Utils.findRequiredView(source, R.id.tv_right_postion, "field 'rightPostion'");
    target.pager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatchCardActivity target = this.target;
    // A second unbind() fails here before touching the nulled holders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.entoryList = null;
    target.historyList = null;
    target.leftPostion = null;
    target.rightPostion = null;
    target.pager = null;

    entoryListView.setOnClickListener(null);
    entoryListView = null;
    historyListView.setOnClickListener(null);
    historyListView = null;
  }
}
