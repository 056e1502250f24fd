/*
 * Attaches ShareDialog's five clickable views to its single click(View) method. Each view is kept
 * in its own field so unbind() can detach it. The handler tells the views apart by the id of the
 * view it receives.
 */
package com.lorbeDor.client.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View view2131230780;

  private View view2131231132;

  private View view2131231030;

  private View view2131231057;

  private View view2131231088;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Searches the dialog's decor view. ShareDialog binds only after setContentView, so all five
    // ids are present.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing and names method 'click' in the message. Removing
    // any of the five views from the layout therefore breaks binding.
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'click'");
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view itself, and its id selects the share code in click().
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'click'");
    view2131231132 = view;
    // Same handler as the cancel button. The order of these registrations does not affect which
    // code is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_QQ, "method 'click'");
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email, "method 'click'");
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'click'");
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws here. Without this guard, the first setOnClickListener(null) below
    // would run on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
  }
}
