/*
 * Routes taps on UINoCompanyAlertDialog's tv_ok and tv_cancel views to ok and cancle without
 * filling any fields. unbind() detaches both listeners and throws if it is called again.
 */
package com.lorbeDor.client.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class UINoCompanyAlertDialog_ViewBinding implements Unbinder {
  private UINoCompanyAlertDialog target;

  private View view2131231505;

  private View view2131231395;

  @UiThread
  public UINoCompanyAlertDialog_ViewBinding(UINoCompanyAlertDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UINoCompanyAlertDialog_ViewBinding(final UINoCompanyAlertDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'ok'");
    view2131231505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok(p0);
      }
    });
    // The cancel id here is tv_cancel, so the layout must use that spelling or this required
    // lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancle'");
    view2131231395 = view;
    // Debounced like the OK view above, passing the tapped view to cancle(View).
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
    // target is nulled before the listeners are removed, so a repeat call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231505.setOnClickListener(null);
    view2131231505 = null;
    view2131231395.setOnClickListener(null);
    view2131231395 = null;
  }
}
