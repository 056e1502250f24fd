/*
 * Wires the ll_canle view of a RatingbarPop to its cancle() method and undoes that on unbind(),
 * which may run only once.
 */
package com.lorbeDor.client.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class RatingbarPop_ViewBinding implements Unbinder {
  private RatingbarPop target;

  private View view2131231042;

  @UiThread
  public RatingbarPop_ViewBinding(RatingbarPop target) {
    // Uses the decor view, so binding must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingbarPop_ViewBinding(final RatingbarPop target, View source) {
    this.target = target;

    View view;
    // Throws if ll_canle is not in the layout; the quoted text names cancle in the error.
    view = Utils.findRequiredView(source, R.id.ll_canle, "method 'cancle'");
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is dropped because cancle() takes no arguments.
        target.cancle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Stops a second unbind(), which would otherwise reach a null view2131231042.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231042.setOnClickListener(null);
    view2131231042 = null;
  }
}
