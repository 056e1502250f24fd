/*
 * Connects a DeviceNewFragment to the views of its inflated layout. The constructor looks up each
 * required view by id in source, casts it, and stores it in the fragment's field, and it attaches
 * click listeners that forward to the fragment's onClick. unbind undoes all of this once: it
 * clears the fields and detaches the listeners, so the fragment keeps no views after its layout is
 * gone. The constructor must run before the fragment touches any bound field.
 */
package com.lorbeDor.client.deviceNew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lorbeDor.client.R;
import com.lorbeDor.client.view.WrapContentRecyclerView;

public class DeviceNewFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here marks the binding as already cleared.
   */
  private DeviceNewFragment target;

  /**
   * Kept only so unbind can detach the listeners; the log and more views get listeners but no
   * fragment field of their own.
   */
  private View numRlClickView;
  private View nodataRlClickView;
  private View logTvClickView;
  private View moreTvClickView;

  @UiThread
  public DeviceNewFragment_ViewBinding(final DeviceNewFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with an error naming the field, so the layout must
    // contain every id bound here.
    view = Utils.findRequiredView(source, R.id.rl_num, "field 'numRl' and method 'onClick'");
    target.numRl = Utils.castView(view, R.id.rl_num, "field 'numRl'", RelativeLayout.class);
    numRlClickView = view;
    // All four listeners forward to the same onClick, which has to tell the views apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener only need the lookup and the type check.
    target.numAllTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numAllTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'arrowIv'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", WrapContentRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_nodata, "field 'nodatRl' and method 'onClick'");
    target.nodatRl = Utils.castView(view, R.id.rl_nodata, "field 'nodatRl'", RelativeLayout.class);
    nodataRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.news1Rl = Utils.findRequiredViewAsType(source, R.id.rl_news1, "field 'news1Rl'", RelativeLayout.class);
    target.news1Iv = Utils.findRequiredViewAsType(source, R.id.iv_news1, "field 'news1Iv'", ImageView.class);
    target.news1Tv = Utils.findRequiredViewAsType(source, R.id.tv_news1, "field 'news1Tv'", TextView.class);
    target.time1Tv = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'time1Tv'", TextView.class);
    target.news2Rl = Utils.findRequiredViewAsType(source, R.id.rl_news2, "field 'news2Rl'", RelativeLayout.class);
    target.news2Iv = Utils.findRequiredViewAsType(source, R.id.iv_news2, "field 'news2Iv'", ImageView.class);
    target.news2Tv = Utils.findRequiredViewAsType(source, R.id.tv_news2, "field 'news2Tv'", TextView.class);
    target.time2Tv = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'time2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_log, "method 'onClick'");
    logTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    moreTvClickView = view;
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
    DeviceNewFragment target = this.target;
    // A second unbind throws rather than passing silently, since the listener views below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numRl = null;
    target.numAllTv = null;
    target.arrowIv = null;
    target.scrollView = null;
    target.twinklingRefreshLayout = null;
    target.recyclerView = null;
    target.nodatRl = null;
    target.news1Rl = null;
    target.news1Iv = null;
    target.news1Tv = null;
    target.time1Tv = null;
    target.news2Rl = null;
    target.news2Iv = null;
    target.news2Tv = null;
    target.time2Tv = null;

    // Removing the listeners stops the views from referencing these listeners and, through them,
    // the fragment.
    numRlClickView.setOnClickListener(null);
    numRlClickView = null;
    nodataRlClickView.setOnClickListener(null);
    nodataRlClickView = null;
    logTvClickView.setOnClickListener(null);
    logTvClickView = null;
    moreTvClickView.setOnClickListener(null);
    moreTvClickView = null;
  }
}
