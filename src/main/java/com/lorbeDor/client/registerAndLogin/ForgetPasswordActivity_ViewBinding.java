/*
 * Connects ForgetPasswordActivity's annotated fields to the views of its layout, and routes clicks
 * on the back, code and confirm views to its onClick. The constructor looks up each view by id,
 * checks its type, and installs a DebouncingOnClickListener that forwards the click. The three
 * clickable views are kept in fields so that unbind can detach their listeners and clear every
 * reference again.
 */
package com.lorbeDor.client.registerAndLogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view2131230919;

  private View view2131231403;

  private View view2131231557;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Without a given root, views are searched in the activity window's whole decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'backIv' and method 'onClick'");
    // castView fails with the same kind of description if the view is not an ImageView.
    target.backIv = Utils.castView(view, R.id.iv_back, "field 'backIv'", ImageView.class);
    view2131230919 = view;
    // Debouncing listeners ignore a second click that arrives before the first has been handled,
    // so a fast double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'codeTv' and method 'onClick'");
    target.codeTv = Utils.castView(view, R.id.tv_code, "field 'codeTv'", TextView.class);
    view2131231403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
    target.passwordConfirmEt = Utils.findRequiredViewAsType(source, R.id.et_password_confrim, "field 'passwordConfirmEt'", EditText.class);
    // The confirm view only triggers onClick and has no field of its own, so it is stored only
    // here, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view2131231557 = view;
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
    ForgetPasswordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.codeTv = null;
    target.passwordEt = null;
    target.passwordConfirmEt = null;

    // Detaching the listeners drops the references to the activity that their inner classes hold.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
    view2131231557.setOnClickListener(null);
    view2131231557 = null;
  }
}
