/*
 * Connects UIMeetingTypeDialog to its inflated views: the constructor looks up the RecyclerView
 * and the ll_dismis view, and routes clicks on ll_dismis to click(). unbind() releases both. The
 * lookups search the window's decor view, so the content view must already be set.
 */
package com.lorbeDor.client.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class UIMeetingTypeDialog_ViewBinding implements Unbinder {
  private UIMeetingTypeDialog target;

  /**
   * Kept so that unbind() can remove the click listener installed below.
   */
  private View view2131231053;

  @UiThread
  public UIMeetingTypeDialog_ViewBinding(UIMeetingTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UIMeetingTypeDialog_ViewBinding(final UIMeetingTypeDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field so that a failed lookup can say which binding is
    // missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_dismis, "method 'click'");
    view2131231053 = view;
    // The debouncing listener filters out rapid repeat taps before calling click().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UIMeetingTypeDialog target = this.target;
    // unbind() works only once; target is cleared next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131231053.setOnClickListener(null);
    view2131231053 = null;
  }
}
