/*
 * Connects MyAttendanceActivity to its layout. It finds the toolbar, the date text views, the work
 * time and status text views and the two buttons, and stores them in the activity's fields. Clicks
 * on six views are routed to the activity's single onClick method. The object holds the activity
 * only from the constructor to unbind, which clears every field and click listener it set.
 */
package com.lorbeDor.client.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class MyAttendanceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Once it is null the bindings count as released,
   * so a second unbind throws.
   */
  private MyAttendanceActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. The last four have
   * no matching field in the activity.
   */
  private View signInView;
  private View signBackView;
  private View attendanceCardView;
  private View applyView;
  private View attendanceStatisticsView;
  private View myApplyView;

  @UiThread
  public MyAttendanceActivity_ViewBinding(MyAttendanceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttendanceActivity_ViewBinding(final MyAttendanceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type.
    // The quoted text names the field in that error.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'weekTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.goWorkTv = Utils.findRequiredViewAsType(source, R.id.tv_goWork_time, "field 'goWorkTv'", TextView.class);
    target.goWorkStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_goWork_status, "field 'goWorkStatusTv'", TextView.class);
    target.offWorkTv = Utils.findRequiredViewAsType(source, R.id.tv_offWork_time, "field 'offWorkTv'", TextView.class);
    target.offWorkStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_offWork_status, "field 'offWorkStatusTv'", TextView.class);
    // The view is looked up once as a plain View, and that one reference serves the cast field,
    // the stored listener view and the click handler.
    view = Utils.findRequiredView(source, R.id.btn_attendance, "field 'btnSignIn' and method 'onClick'");
    target.btnSignIn = Utils.castView(view, R.id.btn_attendance, "field 'btnSignIn'", Button.class);
    signInView = view;
    // The debouncing listener drops a further click that arrives before the current one is
    // handled. Every handler passes the clicked view, so onClick has to tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signback, "field 'btnSignBack' and method 'onClick'");
    target.btnSignBack = Utils.castView(view, R.id.btn_signback, "field 'btnSignBack'", Button.class);
    signBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four containers from here on are wired only for clicks and get no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_attendance_card, "method 'onClick'");
    attendanceCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'onClick'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attendance_statistics, "method 'onClick'");
    attendanceStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_apply, "method 'onClick'");
    myApplyView = view;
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
    MyAttendanceActivity target = this.target;
    // this.target is nulled before the clean-up, so any later call fails at this check instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.weekTv = null;
    target.dateTv = null;
    target.goWorkTv = null;
    target.goWorkStatusTv = null;
    target.offWorkTv = null;
    target.offWorkStatusTv = null;
    target.btnSignIn = null;
    target.btnSignBack = null;

    // Removing each listener stops the views from holding the anonymous handlers, which reference
    // the activity, after unbinding.
    signInView.setOnClickListener(null);
    signInView = null;
    signBackView.setOnClickListener(null);
    signBackView = null;
    attendanceCardView.setOnClickListener(null);
    attendanceCardView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    attendanceStatisticsView.setOnClickListener(null);
    attendanceStatisticsView = null;
    myApplyView.setOnClickListener(null);
    myApplyView = null;
  }
}
