/*
 * Connects a PhotoSelectDialog to its three clickable rows. Each view is looked up in the dialog's
 * window, kept in a field and given a listener that calls the matching dialog method. unbind()
 * later detaches those listeners and drops every reference.
 */
package com.lorbeDor.client.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class PhotoSelectDialog_ViewBinding implements Unbinder {
  private PhotoSelectDialog target;

  private View view2131231561;

  private View view2131231541;

  private View view2131231395;

  @UiThread
  public PhotoSelectDialog_ViewBinding(PhotoSelectDialog target) {
    // Searches the dialog's decor view, so the dialog's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoSelectDialog_ViewBinding(final PhotoSelectDialog target, View source) {
    this.target = target;

    View view;
    // Throws at once if tv_take_photo is absent from the layout; the quoted text names the member
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'take_photo'");
    view2131231561 = view;
    // The debouncing listener filters out rapid repeated taps before doClick forwards to the
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.take_photo(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_photo, "method 'select_album'");
    view2131231541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.select_album(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'dismiss'");
    view2131231395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dismiss(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() throws here instead of failing on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231561.setOnClickListener(null);
    view2131231561 = null;
    view2131231541.setOnClickListener(null);
    view2131231541 = null;
    view2131231395.setOnClickListener(null);
    view2131231395 = null;
  }
}
