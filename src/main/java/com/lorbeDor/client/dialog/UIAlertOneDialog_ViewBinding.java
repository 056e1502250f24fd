/*
 * Fills UIAlertOneDialog's title, content, ok and cancle fields from its window and routes the two
 * button ids to ok() and cancle(). unbind() reverses both steps once.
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

public class UIAlertOneDialog_ViewBinding implements Unbinder {
  private UIAlertOneDialog target;

  private View view2131230781;

  private View view2131230780;

  @UiThread
  public UIAlertOneDialog_ViewBinding(UIAlertOneDialog target) {
    // Searches the decor view, which holds the content only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UIAlertOneDialog_ViewBinding(final UIAlertOneDialog target, View source) {
    this.target = target;

    View view;
    // Field-only lookups with no listener. Each throws if the id is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tx_content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'ok' and method 'ok'");
    target.ok = Utils.castView(view, R.id.btn_ok, "field 'ok'", TextView.class);
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ok(clicked);
      }
    });
    // A single lookup feeds both the cancle field and the click listener. The cast throws if
    // btn_cancle is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'cancle' and method 'cancle'");
    target.cancle = Utils.castView(view, R.id.btn_cancle, "field 'cancle'", TextView.class);
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancle(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UIAlertOneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind() throws at the guard instead of reaching the null view
    // fields.
    this.target = null;

    // Once these are null, the dialog's setters again call create() and findViewById.
    target.title = null;
    target.content = null;
    target.ok = null;
    target.cancle = null;

    // Removing the listeners stops taps from reaching ok() or cancle() after unbinding.
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
  }
}
