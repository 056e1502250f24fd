/*
 * Connects a BatStatisticsActivity to its layout. The constructor looks up each view by id under a
 * root view and stores it in the matching activity field. For the previous and next arrows and the
 * three count labels, it also installs a click listener that forwards to the activity's onClick.
 * The one-argument constructor uses the window's decor view as that root, so it must run after the
 * activity's content view is set. unbind undoes all of this once; the five kept View fields exist
 * only so unbind can detach their listeners.
 */
package com.lorbeDor.client.bat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class BatStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the binding has already been
   * released.
   */
  private BatStatisticsActivity target;

  private View view7f0a0107;

  private View view7f0a00f8;

  private View view7f0a0190;

  private View view7f0a01bb;

  private View view7f0a01bd;

  @UiThread
  public BatStatisticsActivity_ViewBinding(BatStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatStatisticsActivity_ViewBinding(final BatStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in its message, when the
    // id is missing or the view has another type, so a layout change fails at bind time rather
    // than later through a null field.
    target.custom_toolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'custom_toolbar'", CustomToolBar.class);
    view = Utils.findRequiredView(source, R.id.iv_prev, "field 'prevIv' and method 'onClick'");
    target.prevIv = Utils.castView(view, R.id.iv_prev, "field 'prevIv'", ImageView.class);
    view7f0a0107 = view;
    // The debouncing listener ignores further taps until the main thread has run the reset posted
    // after the previous click, so a fast double tap on prev or next reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'nexIv' and method 'onClick'");
    target.nexIv = Utils.castView(view, R.id.iv_next, "field 'nexIv'", ImageView.class);
    view7f0a00f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.highTv = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'highTv'", TextView.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'allTv'", TextView.class);
    target.percentTv = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'percentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_num, "field 'allNumTv' and method 'onClick'");
    target.allNumTv = Utils.castView(view, R.id.tv_all_num, "field 'allNumTv'", TextView.class);
    view7f0a0190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_high_num, "field 'highNumTv' and method 'onClick'");
    target.highNumTv = Utils.castView(view, R.id.tv_high_num, "field 'highNumTv'", TextView.class);
    view7f0a01bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal_num, "field 'normalNumTv' and method 'onClick'");
    target.normalNumTv = Utils.castView(view, R.id.tv_normal_num, "field 'normalNumTv'", TextView.class);
    view7f0a01bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pieChartView, "field 'pieChartView'", PieChart.class);
    target.nodataTv = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'nodataTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatStatisticsActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views after teardown.
    target.custom_toolbar = null;
    target.prevIv = null;
    target.nexIv = null;
    target.dateTv = null;
    target.highTv = null;
    target.allTv = null;
    target.percentTv = null;
    target.allNumTv = null;
    target.highNumTv = null;
    target.normalNumTv = null;
    target.pieChartView = null;
    target.nodataTv = null;
    target.recyclerView = null;

    // Removing each listener breaks the path from the view back to the target through the
    // anonymous listener that captured it.
    view7f0a0107.setOnClickListener(null);
    view7f0a0107 = null;
    view7f0a00f8.setOnClickListener(null);
    view7f0a00f8 = null;
    view7f0a0190.setOnClickListener(null);
    view7f0a0190 = null;
    view7f0a01bb.setOnClickListener(null);
    view7f0a01bb = null;
    view7f0a01bd.setOnClickListener(null);
    view7f0a01bd = null;
  }
}
