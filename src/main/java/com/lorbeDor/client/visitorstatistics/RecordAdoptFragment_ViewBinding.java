/*
 * Connects a RecordAdoptFragment to its inflated view for ButterKnife. It finds the list, no-data
 * panel and error panel, and sends taps on re_flush to the fragment's click. unbind clears those
 * fields and the listener, and a second call throws IllegalStateException.
 */
package com.lorbeDor.client.visitorstatistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class RecordAdoptFragment_ViewBinding implements Unbinder {
  private RecordAdoptFragment target;

  private View view2131231203;

  /**
   * Only this two-argument form exists, because a fragment has no window of its own and the caller
   * must pass the view it inflated.
   */
  @UiThread
  public RecordAdoptFragment_ViewBinding(final RecordAdoptFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyclerView'", RecyclerView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'nodate'", LinearLayout.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'error'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.re_flush, "method 'click'");
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click takes no argument, so the tapped view is not passed on.
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordAdoptFragment target = this.target;
    // A second unbind fails here instead of on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodate = null;
    target.error = null;

    // Removing the listener stops the view from holding the fragment through the anonymous class.
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
  }
}
