/*
 * Connects AdminAttendYearFragment to its layout. The constructor looks up the chart and six total
 * TextViews, assigns them to the fragment's fields, and attaches click listeners to seven views
 * that all forward to the fragment's Click method. Each clickable view is also kept in a field
 * here so that unbind can detach its listener. unbind works once, and after it the fragment's
 * bound fields are null.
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
import com.lorbeDor.client.widget.AdminAttendanceChartView;

public class AdminAttendYearFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; a null here makes a second unbind
   * throw.
   */
  private AdminAttendYearFragment target;

  /**
   * The view fields hold the seven clickable views only so that unbind can remove their listeners.
   */
  private View view2131231260;

  private View view2131231095;

  private View view2131231028;

  private View view2131231029;

  private View view2131231055;

  private View view2131231103;

  private View view2131231070;

  @UiThread
  public AdminAttendYearFragment_ViewBinding(final AdminAttendYearFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class, so a layout lacking one of these views fails at bind time.
    target.barChartLinView = Utils.findRequiredViewAsType(source, R.id.bcl_BarChar, "field 'barChartLinView'", AdminAttendanceChartView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'type1'", TextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'type2'", TextView.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'type3'", TextView.class);
    target.type4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'type4'", TextView.class);
    target.type5 = Utils.findRequiredViewAsType(source, R.id.tv_type5, "field 'type5'", TextView.class);
    target.type6 = Utils.findRequiredViewAsType(source, R.id.tv_type6, "field 'type6'", TextView.class);
    // The same view local is reused for each clickable view; every listener passes the tapped view
    // to target.Click, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.rl_top, "method 'Click'");
    view2131231260 = view;
    // DebouncingOnClickListener drops a click that comes before the previous click's re-enable has
    // run on the main thread, so a fast double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_normal, "method 'Click'");
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Late, "method 'Click'");
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Leave, "method 'Click'");
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_duty, "method 'Click'");
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qingjia, "method 'Click'");
    view2131231103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiaban, "method 'Click'");
    view2131231070 = view;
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
    AdminAttendYearFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above fires on any later call.
    this.target = null;

    target.barChartLinView = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.type4 = null;
    target.type5 = null;
    target.type6 = null;

    // Listeners are removed from the views themselves because each anonymous listener holds the
    // fragment and would keep calling Click otherwise.
    view2131231260.setOnClickListener(null);
    view2131231260 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
  }
}
