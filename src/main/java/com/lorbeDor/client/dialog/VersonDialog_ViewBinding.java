/*
 * Finds VersonDialog's tv_update view, stores it as the ok field and routes its clicks to
 * ok(View). unbind() clears the field and the listener and throws if it is called twice.
 */
package com.lorbeDor.client.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class VersonDialog_ViewBinding implements Unbinder {
  private VersonDialog target;

  private View view2131231582;

  @UiThread
  public VersonDialog_ViewBinding(VersonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersonDialog_ViewBinding(final VersonDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ok field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'ok' and method 'ok'");
    target.ok = Utils.castView(view, R.id.tv_update, "field 'ok'", TextView.class);
    view2131231582 = view;
    // The debouncing listener drops rapid repeat taps on the update button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VersonDialog target = this.target;
    // Clearing target before resetting the fields makes a repeat call throw instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ok = null;

    view2131231582.setOnClickListener(null);
    view2131231582 = null;
  }
}
