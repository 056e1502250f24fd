/*
 * Connects the statistics activity's layout to its fields. The constructor looks up the toolbar
 * and the month and year text views, assigns them to the activity, and routes clicks on both text
 * views to the activity's single onClick. unbind later clears all of it. The two clicked views are
 * kept in this object so their listeners can be removed, and unbind may run only once per binding,
 * since a second call throws.
 */
package com.lorbeDor.client.attendance.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class MyAttendanceStatisticsActivity_ViewBinding implements Unbinder {
  private MyAttendanceStatisticsActivity target;

  private View tvMonthView;
  private View tvYearView;

  @UiThread
  public MyAttendanceStatisticsActivity_ViewBinding(MyAttendanceStatisticsActivity target) {
    // With no explicit root, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttendanceStatisticsActivity_ViewBinding(final MyAttendanceStatisticsActivity target,
      View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // Held only so unbind can detach the listener. Month and year clicks both reach the same
    // onClick with the tapped view passed through, so its id tells which one it was.
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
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
    MyAttendanceStatisticsActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.tvMonth = null;
    target.tvYear = null;

    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}
