/*
 * Binds views in a MeetingUpdateActivity layout to the activity's fields and sends taps on two of
 * them to its click method, using ButterKnife. Lookups run in the constructor, so the layout must
 * already be set; unbind clears the fields and listeners and may run only once.
 */
package com.lorbeDor.client.mymeeting;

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

public class MeetingUpdateActivity_ViewBinding implements Unbinder {
  private MeetingUpdateActivity target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View view2131231045;

  private View view2131231411;

  @UiThread
  public MeetingUpdateActivity_ViewBinding(MeetingUpdateActivity target) {
    // The window's decor view is the search root, so views anywhere in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingUpdateActivity_ViewBinding(final MeetingUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.meetingDate = Utils.findRequiredViewAsType(source, R.id.tv_meeting_date, "field 'meetingDate'", TextView.class);
    target.timeRecyclerView = Utils.findRequiredViewAsType(source, R.id.timeRecyclerView, "field 'timeRecyclerView'", RecyclerView.class);
    target.dateLin = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'dateLin'", LinearLayout.class);
    // One lookup feeds both the dateSelect field and the click handler; an id that is missing, or
    // not a LinearLayout, throws.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'dateSelect' and method 'click'");
    target.dateSelect = Utils.castView(view, R.id.ll_date, "field 'dateSelect'", LinearLayout.class);
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conmmit, "method 'click'");
    view2131231411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingUpdateActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.meetingDate = null;
    target.timeRecyclerView = null;
    target.dateLin = null;
    target.dateSelect = null;

    // Removing the listeners drops their reference to the activity, so these views no longer reach
    // it.
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231411.setOnClickListener(null);
    view2131231411 = null;
  }
}
