/*
 * Connects StatisticsActivity to its layout: it looks up the toolbar, chart and pass row, stores
 * them in the activity's fields, and sends clicks on the three navigation rows and the date
 * selector to the activity's onClick and click methods. Views are looked up under the given source
 * view, and unbind later clears the fields and listeners.
 */
package com.lorbeDor.client.visitorstatistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.widget.BarChartView;

public class StatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private StatisticsActivity target;

  private View llPassView;
  private View llInvitationView;
  private View llRecordView;
  private View tvSlectView;

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws an exception whose message includes the
    // quoted description.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.blv_statistics, "field 'barChartView'", BarChartView.class);
    // ll_pass is both a field and a click source, so it is found once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_pass, "field 'passLl' and method 'onClick'");
    target.passLl = Utils.castView(view, R.id.ll_pass, "field 'passLl'", LinearLayout.class);
    llPassView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after another, so rapid double
    // taps call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invitation, "method 'onClick'");
    llInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClick'");
    llRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_slect has no field; only its listener is kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.tv_slect, "method 'click'");
    tvSlectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsActivity target = this.target;
    // Target is cleared before anything else, so a repeated call fails here instead of touching
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.barChartView = null;
    target.passLl = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it in memory.
    llPassView.setOnClickListener(null);
    llPassView = null;
    llInvitationView.setOnClickListener(null);
    llInvitationView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
    tvSlectView.setOnClickListener(null);
    tvSlectView = null;
  }
}
