/*
 * Binds RecordBlackListFragment's list, no-data and error views and its refresh click from the
 * inflated source view, then releases them in unbind. The refresh view is kept in a field only so
 * that unbind can clear its listener. After unbind, the fragment's view fields read null, and
 * calling unbind again throws.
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

public class RecordBlackListFragment_ViewBinding implements Unbinder {
  private RecordBlackListFragment target;

  private View view2131231203;

  @UiThread
  public RecordBlackListFragment_ViewBinding(final RecordBlackListFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is absent; a view of the wrong
    // type also fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyclerView'", RecyclerView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'nodate'", LinearLayout.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'error'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.re_flush, "method 'click'");
    view2131231203 = view;
    // Taps that arrive before the debounce resets are dropped, giving one click call per burst of
    // taps.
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
    RecordBlackListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above catch any later call.
    this.target = null;

    target.recyclerView = null;
    target.nodate = null;
    target.error = null;

    view2131231203.setOnClickListener(null);
    view2131231203 = null;
  }
}
