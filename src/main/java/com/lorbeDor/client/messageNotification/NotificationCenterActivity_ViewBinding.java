/*
 * Binds NotificationCenterActivity's toolbar and six category rows from its layout with
 * ButterKnife, and routes taps on those rows plus a seventh, the system row, to the activity's
 * Click method. The constructor must run after the activity's content view is set, since each
 * required lookup fails when its id is absent. unbind() then reverses the work once, nulling the
 * activity's fields and detaching every listener it attached.
 */
package com.lorbeDor.client.messageNotification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class NotificationCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which uses the null value to reject a second call.
   */
  private NotificationCenterActivity target;

  /**
   * Each holder keeps a clicked row so unbind() can remove its listener even after the activity's
   * own fields are nulled.
   */
  private View flowView;
  private View meetingView;
  private View repairView;
  private View visitorView;
  private View overtimeView;
  private View patchcardView;
  /**
   * The system row is held only here, because the activity receives its clicks but has no field
   * for it.
   */
  private View systemView;

  @UiThread
  public NotificationCenterActivity_ViewBinding(NotificationCenterActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationCenterActivity_ViewBinding(final NotificationCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field or method, when
    // the id is missing or the view has the wrong type.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    view = Utils.findRequiredView(source, R.id.ll_flow, "field 'flow' and method 'Click'");
    target.flow = Utils.castView(view, R.id.ll_flow, "field 'flow'", LinearLayout.class);
    flowView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap reaches Click only once. All seven rows share the activity's
    // Click(View), which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meeting, "field 'meeting' and method 'Click'");
    target.meeting = Utils.castView(view, R.id.ll_meeting, "field 'meeting'", LinearLayout.class);
    meetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repair, "field 'repair' and method 'Click'");
    target.repair = Utils.castView(view, R.id.ll_repair, "field 'repair'", LinearLayout.class);
    repairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visitor, "field 'visitor' and method 'Click'");
    target.visitor = Utils.castView(view, R.id.ll_visitor, "field 'visitor'", LinearLayout.class);
    visitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_overtime, "field 'overtime' and method 'Click'");
    target.overtime = Utils.castView(view, R.id.ll_overtime, "field 'overtime'", LinearLayout.class);
    overtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_patchcard, "field 'patchcard' and method 'Click'");
    target.patchcard = Utils.castView(view, R.id.ll_patchcard, "field 'patchcard'", LinearLayout.class);
    patchcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Looked up without a cast because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_system, "method 'Click'");
    systemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationCenterActivity target = this.target;
    // A second unbind() fails here rather than touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.flow = null;
    target.meeting = null;
    target.repair = null;
    target.visitor = null;
    target.overtime = null;
    target.patchcard = null;

    flowView.setOnClickListener(null);
    flowView = null;
    meetingView.setOnClickListener(null);
    meetingView = null;
    repairView.setOnClickListener(null);
    repairView = null;
    visitorView.setOnClickListener(null);
    visitorView = null;
    overtimeView.setOnClickListener(null);
    overtimeView = null;
    patchcardView.setOnClickListener(null);
    patchcardView = null;
    systemView.setOnClickListener(null);
    systemView = null;
  }
}
