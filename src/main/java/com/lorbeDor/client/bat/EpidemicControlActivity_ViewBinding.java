/*
 * Binds EpidemicControlActivity's toolbar and four labels by id. It also hooks six layout
 * containers so that a tap on any of them calls the activity's onClick, which tells them apart by
 * view id. Only the clickable views are kept in fields, so unbind can detach their listeners after
 * clearing the activity's view fields. The single-argument constructor binds against the window's
 * decor view and so needs the content view already set; unbind may be called just once.
 */
package com.lorbeDor.client.bat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class EpidemicControlActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private EpidemicControlActivity target;

  private View view7f0a0194;

  private View view7f0a018b;

  private View view7f0a0195;

  private View view7f0a0193;

  private View view7f0a0197;

  private View view7f0a0196;

  @UiThread
  public EpidemicControlActivity_ViewBinding(EpidemicControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EpidemicControlActivity_ViewBinding(final EpidemicControlActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws IllegalStateException here, naming the field or
    // method in the message.
    target.custom_toolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'custom_toolbar'", CustomToolBar.class);
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'weekTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.highTv = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'highTv'", TextView.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'allTv'", TextView.class);
    // These containers have no matching field on the activity, only the click method, so the found
    // view is kept here alone for unbind.
    view = Utils.findRequiredView(source, R.id.ll_high, "method 'onClick'");
    view7f0a0194 = view;
    // The debouncing listener ignores further taps until the main thread runs the reset posted by
    // the previous click, so a fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    view7f0a018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_monitor_list, "method 'onClick'");
    view7f0a0195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_high_temperature, "method 'onClick'");
    view7f0a0193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_statistics, "method 'onClick'");
    view7f0a0197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favorite, "method 'onClick'");
    view7f0a0196 = view;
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
    EpidemicControlActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.custom_toolbar = null;
    target.weekTv = null;
    target.dateTv = null;
    target.highTv = null;
    target.allTv = null;

    // Clearing each listener drops the anonymous listener that captured the target, so the views
    // no longer keep the activity reachable through it.
    view7f0a0194.setOnClickListener(null);
    view7f0a0194 = null;
    view7f0a018b.setOnClickListener(null);
    view7f0a018b = null;
    view7f0a0195.setOnClickListener(null);
    view7f0a0195 = null;
    view7f0a0193.setOnClickListener(null);
    view7f0a0193 = null;
    view7f0a0197.setOnClickListener(null);
    view7f0a0197 = null;
    view7f0a0196.setOnClickListener(null);
    view7f0a0196 = null;
  }
}
