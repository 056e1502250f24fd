/*
 * Connects a PassListActivity to its layout for ButterKnife. The constructor finds the toolbar,
 * refresh layout and list in a root view and stores them in the activity's fields. It also routes
 * taps on the history and add views to the activity's single onClick. unbind undoes all of this,
 * and the two tapped views are kept in fields only so that their listeners can be removed there.
 */
package com.lorbeDor.client.visitorstatistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class PassListActivity_ViewBinding implements Unbinder {
  private PassListActivity target;

  private View view2131231444;

  private View view2131231376;

  @UiThread
  public PassListActivity_ViewBinding(PassListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassListActivity_ViewBinding(final PassListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onClick'");
    view2131231444 = view;
    // The debouncing listener drops a second tap that lands before the first one's handling has
    // finished. Both buttons call the same onClick, which must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131231376 = view;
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
    PassListActivity target = this.target;
    // A second unbind fails here instead of on the fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.twinklingRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from holding the anonymous classes, and through them
    // the activity.
    view2131231444.setOnClickListener(null);
    view2131231444 = null;
    view2131231376.setOnClickListener(null);
    view2131231376 = null;
  }
}
