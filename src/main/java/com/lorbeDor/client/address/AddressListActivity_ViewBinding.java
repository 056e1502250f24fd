/*
 * Binds the views of an AddressListActivity to its fields and connects three text views to its
 * click method, then undoes all of this in unbind. The constructor looks up each required view by
 * id under the source view, casts it to the field's type, and assigns it to the activity. It also
 * keeps the three clickable views in its own fields so unbind can detach their listeners later.
 * After unbind clears target, a second unbind call throws IllegalStateException.
 */
package com.lorbeDor.client.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.widget.IndexBar;

public class AddressListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have already been cleared.
   */
  private AddressListActivity target;

  /**
   * Holds the lable1 view only so unbind can remove the listener set on it; the two fields below
   * do the same for lable2 and selelctAll.
   */
  private View view2131231458;

  private View view2131231460;

  private View view2131231542;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // With no explicit source, views are searched in the whole window, so this constructor must
    // run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", IndexBar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    // The view is looked up once as a plain View and then cast, so the same instance fills lable1
    // and receives the listener; the description string names both uses for the lookup's error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_lable1, "field 'lable1' and method 'click'");
    target.lable1 = Utils.castView(view, R.id.tv_lable1, "field 'lable1'", TextView.class);
    view2131231458 = view;
    // A DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lable2, "field 'lable2' and method 'click'");
    target.lable2 = Utils.castView(view, R.id.tv_lable2, "field 'lable2'", TextView.class);
    view2131231460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // index1 and index2 are bound as plain View, so no cast is done.
    target.index1 = Utils.findRequiredView(source, R.id.v_index1, "field 'index1'");
    target.index2 = Utils.findRequiredView(source, R.id.v_index2, "field 'index2'");
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'editLayout'", RelativeLayout.class);
    // All three clickable views call the same click(View), which receives the tapped view to tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.tv_selevt_all, "field 'selelctAll' and method 'click'");
    target.selelctAll = Utils.castView(view, R.id.tv_selevt_all, "field 'selelctAll'", TextView.class);
    view2131231542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // The field is read into a local and nulled before anything else, so a repeated unbind fails
    // fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.indexBar = null;
    target.editText = null;
    target.lable1 = null;
    target.lable2 = null;
    target.index1 = null;
    target.index2 = null;
    target.editLayout = null;
    target.selelctAll = null;

    // Removing the listeners stops these views from keeping a reference to the target activity
    // through the anonymous listener classes.
    view2131231458.setOnClickListener(null);
    view2131231458 = null;
    view2131231460.setOnClickListener(null);
    view2131231460 = null;
    view2131231542.setOnClickListener(null);
    view2131231542 = null;
  }
}
