/*
 * Connects RegisterActivity's view fields to its layout and routes clicks on the code, register
 * and two back views to RegisterActivity.onClick; unbind undoes all of this. Binding happens once,
 * in the constructor, and each required lookup fails if the id is missing or has the wrong type.
 * The four view fields keep the clickable views so unbind can remove their listeners after
 * clearing the activity's fields.
 */
package com.lorbeDor.client.registerAndLogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131231403;

  private View view2131231530;

  private View view2131230919;

  private View view2131231039;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    // tv_code is both a field and a click source, so it is looked up once and then cast, not
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'codeTv' and method 'onClick'");
    target.codeTv = Utils.castView(view, R.id.tv_code, "field 'codeTv'", TextView.class);
    view2131231403 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
    target.passwordConfirmEt = Utils.findRequiredViewAsType(source, R.id.et_password_confrim, "field 'passwordConfirmEt'", EditText.class);
    // companyCb is bound only as a field; it gets no click listener here.
    target.companyCb = Utils.findRequiredViewAsType(source, R.id.cb_company, "field 'companyCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'registerTv' and method 'onClick'");
    target.registerTv = Utils.castView(view, R.id.tv_register, "field 'registerTv'", TextView.class);
    view2131231530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back views have no field on the activity and are kept here only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131231039 = view;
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
    RegisterActivity target = this.target;
    // target doubles as the bound flag, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEt = null;
    target.codeTv = null;
    target.phoneEt = null;
    target.passwordEt = null;
    target.passwordConfirmEt = null;
    target.companyCb = null;
    target.registerTv = null;

    // Removing the listeners drops the anonymous listeners that hold a reference to target.
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
    view2131231530.setOnClickListener(null);
    view2131231530 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
  }
}
