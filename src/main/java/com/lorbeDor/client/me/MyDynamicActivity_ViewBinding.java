/*
 * Connects MyDynamicActivity's four view fields to views found by id and sends taps on the
 * re_flush view to the activity's click method. The re_flush view is kept in a field so unbind can
 * remove its listener. unbind nulls the target's fields and drops that listener. A second unbind
 * throws IllegalStateException.
 */
package com.lorbeDor.client.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class MyDynamicActivity_ViewBinding implements Unbinder {
  private MyDynamicActivity target;

  /**
   * Kept only so unbind can detach the listener, since the activity holds no field for this view.
   */
  private View reFlushView;

  @UiThread
  public MyDynamicActivity_ViewBinding(MyDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDynamicActivity_ViewBinding(final MyDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.no_date = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'no_date'", LinearLayout.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'error'", LinearLayout.class);
    // findRequiredView throws if re_flush is absent, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.re_flush, "method 'click'");
    reFlushView = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread has run again after
    // an accepted tap, so a quick double tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
    target.no_date = null;
    target.error = null;

    // Clearing the listener lets the view stop referring to the activity through the anonymous
    // listener.
    reFlushView.setOnClickListener(null);
    reFlushView = null;
  }
}
