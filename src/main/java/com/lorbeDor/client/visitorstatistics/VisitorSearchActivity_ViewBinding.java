/*
 * Connects VisitorSearchActivity to its layout: it looks up the list, search box, empty-state
 * layout and notice text and stores them in the activity's fields. It also sends clicks on the
 * back row and search button to the activity's back method, which tells the two apart by view id.
 * unbind reverses this once.
 */
package com.lorbeDor.client.visitorstatistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class VisitorSearchActivity_ViewBinding implements Unbinder {
  private VisitorSearchActivity target;

  private View llBackView;
  private View tvSearchView;

  @UiThread
  public VisitorSearchActivity_ViewBinding(VisitorSearchActivity target) {
    // Using the decor view as the lookup source requires the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorSearchActivity_ViewBinding(final VisitorSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.crcy_resuletlist, "field 'recyclerView'", RecyclerView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEdit'", EditText.class);
    target.no_dateLayout = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'no_dateLayout'", LinearLayout.class);
    target.textContentErr = Utils.findRequiredViewAsType(source, R.id.tv_backcontent, "field 'textContentErr'", TextView.class);
    // Both views share one handler method, so the activity relies on view.getId() to choose
    // between finishing and searching.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    llBackView = view;
    // Debouncing drops a second tap that follows too quickly, preventing a double search or a
    // double finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'back'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorSearchActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchEdit = null;
    target.no_dateLayout = null;
    target.textContentErr = null;

    // Clearing the listeners releases the references they hold to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
