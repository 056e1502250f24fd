/*
 * Connects AdminAttendPeopleDetailsActivity's view fields and tab clicks to the views of a layout,
 * and undoes that connection. The constructor looks up each required id under the source view,
 * stores the views in the activity's fields and gives the three tab views a
 * DebouncingOnClickListener that forwards to CLick; unbind nulls those fields and detaches the
 * listeners.
 */
package com.lorbeDor.client.attendance.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class AdminAttendPeopleDetailsActivity_ViewBinding implements Unbinder {
  private AdminAttendPeopleDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listeners from the same views.
   */
  private View tvAllView;
  private View tvSignInView;
  private View tvSignBackView;

  @UiThread
  public AdminAttendPeopleDetailsActivity_ViewBinding(AdminAttendPeopleDetailsActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminAttendPeopleDetailsActivity_ViewBinding(final AdminAttendPeopleDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'all' and method 'CLick'");
    target.all = Utils.castView(view, R.id.tv_all, "field 'all'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signIn, "field 'signIn' and method 'CLick'");
    target.signIn = Utils.castView(view, R.id.tv_signIn, "field 'signIn'", TextView.class);
    tvSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signBack, "field 'signBack' and method 'CLick'");
    target.signBack = Utils.castView(view, R.id.tv_signBack, "field 'signBack'", TextView.class);
    tvSignBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CLick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminAttendPeopleDetailsActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.all = null;
    target.signIn = null;
    target.signBack = null;
    target.recyclerView = null;

    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
    tvSignBackView.setOnClickListener(null);
    tvSignBackView = null;
  }
}
