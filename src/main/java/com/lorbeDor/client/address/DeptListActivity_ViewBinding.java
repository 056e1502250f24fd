/*
 * Binds DeptListActivity's toolbar, search box, department label, list and index bar by id, and
 * sends clicks on the ll_dept row to the activity's no-argument click. The row is never assigned
 * to an activity field; it is kept here only so unbind can detach its listener. unbind nulls every
 * binding and throws if it is called a second time.
 */
package com.lorbeDor.client.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.widget.IndexBar;

public class DeptListActivity_ViewBinding implements Unbinder {
  private DeptListActivity target;

  private View view2131231049;

  @UiThread
  public DeptListActivity_ViewBinding(DeptListActivity target) {
    // Without an explicit source, the lookup covers the whole window, so this constructor needs
    // the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeptListActivity_ViewBinding(final DeptListActivity target, View source) {
    this.target = target;

    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'departmentTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", IndexBar.class);
    // The description mentions only the method, because this view is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.ll_dept, "method 'click'");
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click takes no arguments, so the tapped view p0 is not passed on.
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeptListActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.searchEt = null;
    target.departmentTv = null;
    target.recyclerView = null;
    target.indexBar = null;

    // Detaching the listener releases the row's reference to the activity through the anonymous
    // listener.
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
  }
}
