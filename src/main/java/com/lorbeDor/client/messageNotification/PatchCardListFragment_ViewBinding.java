/*
 * Sets up PatchCardListFragment's views from an inflated source view. The constructor fills the
 * fragment's three view fields and the re_flush listener. unbind clears them again and may run
 * only once per binding.
 */
package com.lorbeDor.client.messageNotification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

/**
 * Binds the pending list, empty and error views, and wires re_flush to click(). re_flush has no
 * field, so its click is the only binding.
 */
public class PatchCardListFragment_ViewBinding implements Unbinder {
  private PatchCardListFragment target;

  /**
   * Kept only so that unbind can detach the listener it set on re_flush.
   */
  private View refreshView;

  @UiThread
  public PatchCardListFragment_ViewBinding(final PatchCardListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once when the id is missing from the layout or has another
    // view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyclerView'", RecyclerView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'nodate'", LinearLayout.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'error'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.re_flush, "method 'click'");
    refreshView = view;
    // The debouncing listener ignores further taps posted before the first one is handled, so a
    // double tap calls click() once.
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
    PatchCardListFragment target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodate = null;
    target.error = null;

    // The anonymous listener captures the fragment, so removing it drops the view's reference to
    // that fragment.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
