/*
 * Binds UIMettingDialog's four text fields and its OK and cancel views, all found under the
 * dialog's decor view. Taps on the two buttons are routed to ok(View) and cancle(View). unbind()
 * reverses every step: it nulls the six view fields, removes both click listeners and refuses a
 * second call.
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

public class UIMettingDialog_ViewBinding implements Unbinder {
  private UIMettingDialog target;

  /**
   * The two saved views exist so that unbind() can detach the listeners it installed.
   */
  private View view2131231505;

  private View view2131231396;

  @UiThread
  public UIMettingDialog_ViewBinding(UIMettingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UIMettingDialog_ViewBinding(final UIMettingDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tx_date, "field 'date'", TextView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.tx_user, "field 'user'", TextView.class);
    // tv_ok serves both as the ok field and as a click target, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'ok' and method 'ok'");
    target.ok = Utils.castView(view, R.id.tv_ok, "field 'ok'", TextView.class);
    view2131231505 = view;
    // The tapped view is passed through to ok(View), and rapid repeat taps are filtered out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'cancle' and method 'cancle'");
    target.cancle = Utils.castView(view, R.id.tv_cancle, "field 'cancle'", TextView.class);
    view2131231396 = view;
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
    UIMettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call throw at the check above.
    this.target = null;

    target.title = null;
    target.name = null;
    target.date = null;
    target.user = null;
    target.ok = null;
    target.cancle = null;

    // Removing the listeners stops the views from keeping references to the dialog after unbind.
    view2131231505.setOnClickListener(null);
    view2131231505 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;
  }
}
