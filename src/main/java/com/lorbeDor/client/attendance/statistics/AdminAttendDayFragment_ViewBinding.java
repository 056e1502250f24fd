/*
 * Wires the day fragment to its layout. The constructor looks up each annotated view in the
 * inflated source, stores it in the fragment's fields, and attaches click listeners that forward
 * to the fragment's Click method; unbind later undoes both steps. The seven clickable views are
 * kept in fields so that unbind can detach their listeners. The fragment's view fields are usable
 * only between construction of this binding and unbind.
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

public class AdminAttendDayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value is what marks the binding as already released.
   */
  private AdminAttendDayFragment target;

  private View rlTopView;
  private View llNormalView;
  private View llLateView;
  private View llLeaveView;
  private View llDutyView;
  private View llQingjiaView;
  private View llJiabanView;

  @UiThread
  public AdminAttendDayFragment_ViewBinding(final AdminAttendDayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view is not a TextView, so the layout and these fields must stay in sync.
    target.nowCard = Utils.findRequiredViewAsType(source, R.id.tv_nowPeople, "field 'nowCard'", TextView.class);
    target.All = Utils.findRequiredViewAsType(source, R.id.tv_AllPeople, "field 'All'", TextView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'type1'", TextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'type2'", TextView.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'type3'", TextView.class);
    target.type4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'type4'", TextView.class);
    target.type5 = Utils.findRequiredViewAsType(source, R.id.tv_type5, "field 'type5'", TextView.class);
    target.type6 = Utils.findRequiredViewAsType(source, R.id.tv_type6, "field 'type6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_top, "method 'Click'");
    rlTopView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to Click, which guards
    // against one double tap opening two detail screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Every tile gets an identical forwarder; Click tells the tiles apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_normal, "method 'Click'");
    llNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Late, "method 'Click'");
    llLateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Leave, "method 'Click'");
    llLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_duty, "method 'Click'");
    llDutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qingjia, "method 'Click'");
    llQingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiaban, "method 'Click'");
    llJiabanView = view;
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
    AdminAttendDayFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the fragment from holding its old views; any code that
    // touches them after unbind sees null.
    target.nowCard = null;
    target.All = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.type4 = null;
    target.type5 = null;
    target.type6 = null;

    // Removing the listeners stops the views from holding the fragment through the forwarders.
    rlTopView.setOnClickListener(null);
    rlTopView = null;
    llNormalView.setOnClickListener(null);
    llNormalView = null;
    llLateView.setOnClickListener(null);
    llLateView = null;
    llLeaveView.setOnClickListener(null);
    llLeaveView = null;
    llDutyView.setOnClickListener(null);
    llDutyView = null;
    llQingjiaView.setOnClickListener(null);
    llQingjiaView = null;
    llJiabanView.setOnClickListener(null);
    llJiabanView = null;
  }
}
