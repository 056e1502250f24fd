/*
 * Binds AgendaActivity's toolbar, meeting list and the list's no-data and error layouts by
 * resource id. unbind clears those four fields once and throws if called a second time.
 */
package com.lorbeDor.client.mymeeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.view.EmptyErrorRecyclerView;

public class AgendaActivity_ViewBinding implements Unbinder {
  private AgendaActivity target;

  @UiThread
  public AgendaActivity_ViewBinding(AgendaActivity target) {
    // The decor view is the lookup root, so the content layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgendaActivity_ViewBinding(AgendaActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    // The list must be an EmptyErrorRecyclerView in the layout; otherwise the typed lookup throws.
    target.agendaList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'agendaList'", EmptyErrorRecyclerView.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'noDataRl'", RelativeLayout.class);
    target.errorRl = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'errorRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgendaActivity target = this.target;
    // target is cleared before the fields, so a repeat call reaches this exception and touches
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.agendaList = null;
    target.noDataRl = null;
    target.errorRl = null;
  }
}
