/*
 * Connects MyAdminAttendanceStatisticsActivity's annotated fields to views found under a root view
 * and sends clicks on the three tab labels to its Click method. The one-argument constructor uses
 * the activity window's decor view as that root. unbind clears the fields and detaches the click
 * listeners, and may run only once.
 */
package com.lorbeDor.client.attendance.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class MyAdminAttendanceStatisticsActivity_ViewBinding implements Unbinder {
  private MyAdminAttendanceStatisticsActivity target;

  /**
   * Kept separately so unbind can remove the listeners after the target's fields have been
   * cleared.
   */
  private View tvDayView;
  private View tvMonthView;
  private View tvYearView;

  @UiThread
  public MyAdminAttendanceStatisticsActivity_ViewBinding(MyAdminAttendanceStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAdminAttendanceStatisticsActivity_ViewBinding(final MyAdminAttendanceStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so binding fails immediately instead of leaving a null field.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_admin, "field 'mFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'Click'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap does not run Click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'Click'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'Click'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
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
    MyAdminAttendanceStatisticsActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.mFrameLayout = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.tvYear = null;

    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}
