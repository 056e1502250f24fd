/*
 * Connects SceneListFragment's annotated view fields, and its log button click, to views found
 * under a given layout root, and undoes this on unbind. The constructor looks up each view by id,
 * casts it to the field's type, and routes clicks on tv_log to the fragment's onClick. unbind
 * reverses every step and can run only once.
 */
package com.lorbeDor.client.deviceNew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lorbeDor.client.R;
import com.lorbeDor.client.view.WrapContentRecyclerView;

public class SceneListFragment_ViewBinding implements Unbinder {
  private SceneListFragment target;

  private View viewTvLog;

  @UiThread
  public SceneListFragment_ViewBinding(final SceneListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view, or one of another type, throws an exception naming
    // the field.
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    target.handLl = Utils.findRequiredViewAsType(source, R.id.ll_hand, "field 'handLl'", LinearLayout.class);
    target.autoLl = Utils.findRequiredViewAsType(source, R.id.ll_auto, "field 'autoLl'", LinearLayout.class);
    target.timerLl = Utils.findRequiredViewAsType(source, R.id.ll_timer, "field 'timerLl'", LinearLayout.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", WrapContentRecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", WrapContentRecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", WrapContentRecyclerView.class);
    target.nodataLl = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'nodataLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_log, "method 'onClick'");
    // The log view is kept so that unbind can detach its listener.
    viewTvLog = view;
    // Clicks pass through a debouncing listener, which ignores a repeat click that arrives before
    // the previous one is handled, and then reach onClick with the clicked view.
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
    SceneListFragment target = this.target;
    // target is cleared first, so a second unbind fails with this exception instead of working on
    // nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment no longer holds any of the bound views.
    target.twinklingRefreshLayout = null;
    target.handLl = null;
    target.autoLl = null;
    target.timerLl = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.nodataLl = null;

    viewTvLog.setOnClickListener(null);
    viewTvLog = null;
  }
}
