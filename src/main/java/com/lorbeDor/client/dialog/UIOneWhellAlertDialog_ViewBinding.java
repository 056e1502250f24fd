/*
 * Binds UIOneWhellAlertDialog's wheel and label views, and wires tv_cancle to cancnle() and
 * tv_submit to submit(). Both methods take no arguments, so the tapped view is dropped. unbind()
 * nulls both fields, detaches both listeners and fails on a second call.
 */
package com.lorbeDor.client.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.addapp.pickers.widget.WheelListView;

import com.lorbeDor.client.R;

public class UIOneWhellAlertDialog_ViewBinding implements Unbinder {
  private UIOneWhellAlertDialog target;

  /**
   * Each saved view lets unbind() remove the listener it was given.
   */
  private View view2131231396;

  private View view2131231555;

  @UiThread
  public UIOneWhellAlertDialog_ViewBinding(UIOneWhellAlertDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UIOneWhellAlertDialog_ViewBinding(final UIOneWhellAlertDialog target, View source) {
    this.target = target;

    View view;
    target.left = Utils.findRequiredViewAsType(source, R.id.wv_left, "field 'left'", WheelListView.class);
    target.lable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'lable'", TextView.class);
    // These methods take no arguments, so the tapped view p0 is not forwarded.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'cancnle'");
    view2131231396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancnle();
      }
    });
    // submit() reads whatever selection the wheel last reported.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view2131231555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UIOneWhellAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from holding on to the views after unbind.
    target.left = null;
    target.lable = null;

    view2131231396.setOnClickListener(null);
    view2131231396 = null;
    view2131231555.setOnClickListener(null);
    view2131231555 = null;
  }
}
