/*
 * Connects AdminAttendPeopleDetails2Activity to its views. The toolbar, the table layout, three
 * tab TextViews and the RecyclerView are found by id and written into the activity's fields. The
 * tabs also get debounced listeners that call CLick. The one-argument constructor searches the
 * window's decor view. unbind clears the fields and listeners and throws if it runs twice.
 */
package com.lorbeDor.client.attendance.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class AdminAttendPeopleDetails2Activity_ViewBinding implements Unbinder {
  private AdminAttendPeopleDetails2Activity target;

  private View view2131231546;

  private View view2131231545;

  private View view2131231380;

  @UiThread
  public AdminAttendPeopleDetails2Activity_ViewBinding(AdminAttendPeopleDetails2Activity target) {
    // Searching from the decor view reaches every id in the activity's layout, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminAttendPeopleDetails2Activity_ViewBinding(final AdminAttendPeopleDetails2Activity target,
      View source) {
    this.target = target;

    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.tableLin = Utils.findRequiredViewAsType(source, R.id.lin_table, "field 'tableLin'", LinearLayout.class);
    // One lookup serves both the field and the listener: findRequiredView throws if the id is
    // absent, and castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'all' and method 'CLick'");
    target.all = Utils.castView(view, R.id.tv_all, "field 'all'", TextView.class);
    view2131231546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three tabs call the same CLick, which picks its colors from the passed view's id.
        target.CLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signIn, "field 'signIn' and method 'CLick'");
    target.signIn = Utils.castView(view, R.id.tv_signIn, "field 'signIn'", TextView.class);
    view2131231545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signBack, "field 'signBack' and method 'CLick'");
    target.signBack = Utils.castView(view, R.id.tv_signBack, "field 'signBack'", TextView.class);
    view2131231380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CLick(p0);
      }
    });
    // The RecyclerView is only stored in a field; it gets no click listener, so unbind has nothing
    // to detach for it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminAttendPeopleDetails2Activity target = this.target;
    // target is checked before it is cleared, so a repeated unbind fails instead of running on
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.tableLin = null;
    target.all = null;
    target.signIn = null;
    target.signBack = null;
    target.recyclerView = null;

    // Removing each listener drops the reference it holds to the activity, after the fields have
    // already been cleared.
    view2131231546.setOnClickListener(null);
    view2131231546 = null;
    view2131231545.setOnClickListener(null);
    view2131231545 = null;
    view2131231380.setOnClickListener(null);
    view2131231380 = null;
  }
}
