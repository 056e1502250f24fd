/*
 * Attaches RecordAllFragment's three panels and its refresh button from an inflated layout, and
 * detaches them in unbind. The constructor writes the view fields straight into the fragment and
 * keeps the refresh view so that unbind can remove the listener it set. unbind may be called only
 * once.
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

public class RecordAllFragment_ViewBinding implements Unbinder {
  private RecordAllFragment target;

  private View view2131231203;

  @UiThread
  public RecordAllFragment_ViewBinding(final RecordAllFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyclerView'", RecyclerView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'nodate'", LinearLayout.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'error'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.re_flush, "method 'click'");
    view2131231203 = view;
    // The debouncing listener drops further clicks until its re-enable is posted back, so a fast
    // double tap calls click once.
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
    RecordAllFragment target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodate = null;
    target.error = null;

    // Removing the listener drops the last path from the button back to the fragment.
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
  }
}
