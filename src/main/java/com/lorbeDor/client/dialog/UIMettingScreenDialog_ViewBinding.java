/*
 * Attaches UIMettingScreenDialog's tv_ok and tv_cancle views to its ok and cancle methods without
 * filling any view fields. unbind() removes both listeners and can be called only once.
 */
package com.lorbeDor.client.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class UIMettingScreenDialog_ViewBinding implements Unbinder {
  private UIMettingScreenDialog target;

  private View view2131231505;

  private View view2131231396;

  @UiThread
  public UIMettingScreenDialog_ViewBinding(UIMettingScreenDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UIMettingScreenDialog_ViewBinding(final UIMettingScreenDialog target, View source) {
    this.target = target;

    View view;
    // This view is only a click target, so it is kept here and never cast.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'ok'");
    view2131231505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'cancle'");
    view2131231396 = view;
    // The cancel view gets the same debounced routing, passing the tapped view to cancle(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is checked and cleared directly because the dialog has no bound fields to reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231505.setOnClickListener(null);
    view2131231505 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;
  }
}
