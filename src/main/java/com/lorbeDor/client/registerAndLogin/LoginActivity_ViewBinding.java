/*
 * Connects LoginActivity's username, password and register fields to the layout, and makes four
 * views forward clicks to onClick: register, forgot password, login and tv_wx. Each clickable view
 * is kept in a field so that unbind can remove its listener. Unbind also clears the three view
 * fields and can run only once.
 */
package com.lorbeDor.client.registerAndLogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131231433;

  private View view2131231530;

  private View view2131231598;

  private View view2131231479;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the whole window decor view as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or a view of another type, makes these lookups throw, with the field named
    // in the error.
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'usernameEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
    // The register view is both a bound field and a click source, so it goes through
    // findRequiredView and then castView.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.tv_register, "field 'register'", TextView.class);
    view2131231530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    view2131231433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view2131231479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_wx is bound like the others, so its clicks reach onClick, whose switch decides what
    // happens.
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onClick'");
    view2131231598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameEt = null;
    target.passwordEt = null;
    target.register = null;

    // Each listener is removed before its field is nulled, so the views no longer refer to the
    // activity.
    view2131231530.setOnClickListener(null);
    view2131231530 = null;
    view2131231433.setOnClickListener(null);
    view2131231433 = null;
    view2131231479.setOnClickListener(null);
    view2131231479 = null;
    view2131231598.setOnClickListener(null);
    view2131231598 = null;
  }
}
