/*
 * Connects an AdminAttendMonthFragment to views found under a source view. Six TextViews and a
 * chart view are looked up by id and written into the fragment's fields. Seven clickable views get
 * debounced listeners that all forward to the fragment's single Click method. Each clickable view
 * is kept in its own field so unbind can detach its listener later. unbind may run only once: it
 * clears target first, so a second call throws IllegalStateException.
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

public class AdminAttendMonthFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private AdminAttendMonthFragment target;

  /**
   * Each of these view fields holds one click target so that unbind can remove its listener
   * without looking the view up again.
   */
  private View view2131231473;

  private View view2131231162;

  private View view2131231147;

  private View view2131231245;

  private View view2131231148;

  private View view2131231204;

  private View view2131231144;

  @UiThread
  public AdminAttendMonthFragment_ViewBinding(final AdminAttendMonthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string only names the field in that error message.
    target.type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'type1'", TextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'type2'", TextView.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'type3'", TextView.class);
    target.type4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'type4'", TextView.class);
    target.type5 = Utils.findRequiredViewAsType(source, R.id.tv_type5, "field 'type5'", TextView.class);
    target.type6 = Utils.findRequiredViewAsType(source, R.id.tv_type6, "field 'type6'", TextView.class);
    target.barChartLinView = Utils.findRequiredViewAsType(source, R.id.bcl_BarChar, "field 'barChartLinView'", AdminAttendanceChartView.class);
    // The one local `view` is reused for every click target, so each result is saved into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.rl_top, "method 'Click'");
    view2131231473 = view;
    // A debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps run Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click targets call the same target.Click, so that method must tell them apart
        // by the id of the view it receives.
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_normal, "method 'Click'");
    view2131231162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Late, "method 'Click'");
    view2131231147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Leave, "method 'Click'");
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_duty, "method 'Click'");
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qingjia, "method 'Click'");
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiaban, "method 'Click'");
    view2131231144 = view;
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
    AdminAttendMonthFragment target = this.target;
    // The check comes before clearing target, so a second unbind fails at once instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.type4 = null;
    target.type5 = null;
    target.type6 = null;
    target.barChartLinView = null;

    // The listeners capture target, so removing them breaks the last link from these views back to
    // the fragment.
    view2131231473.setOnClickListener(null);
    view2131231473 = null;
    view2131231162.setOnClickListener(null);
    view2131231162 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
    view2131231144.setOnClickListener(null);
    view2131231144 = null;
  }
}
