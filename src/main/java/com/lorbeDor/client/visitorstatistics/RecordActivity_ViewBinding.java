/*
 * Connects a RecordActivity to its layout for ButterKnife. The constructor finds the toolbar,
 * pager, four tab labels and four indicator views in a root view and stores them in the activity.
 * Each label is looked up once and used twice: it is cast into its TextView field and also given a
 * debouncing listener that calls the activity's click. unbind nulls every field it set and
 * detaches the four label listeners, and calling it a second time throws IllegalStateException.
 */
package com.lorbeDor.client.visitorstatistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomRightTwoToolBar;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  private View view2131231604;

  private View view2131231603;

  private View view2131231611;

  private View view2131231605;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    // Uses the window's decor view, so the activity's content must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    target.customRightTwoToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customRightTwoToolBar'", CustomRightTwoToolBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'viewPager'", ViewPager.class);
    // findRequiredView throws if tx_all is absent. The message names both the field and the
    // method, so the error says what needed the view.
    view = Utils.findRequiredView(source, R.id.tx_all, "field 'textViewAll' and method 'click'");
    // castView fails here, at bind time, if the view is not a TextView, rather than later when the
    // field is used.
    target.textViewAll = Utils.castView(view, R.id.tx_all, "field 'textViewAll'", TextView.class);
    view2131231604 = view;
    // Passes the tapped view on, so click can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_about, "field 'textViewAbout' and method 'click'");
    target.textViewAbout = Utils.castView(view, R.id.tx_about, "field 'textViewAbout'", TextView.class);
    view2131231603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_refuse, "field 'textViewRefuse' and method 'click'");
    target.textViewRefuse = Utils.castView(view, R.id.tx_refuse, "field 'textViewRefuse'", TextView.class);
    view2131231611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_blacklist, "field 'textViewBlackList' and method 'click'");
    target.textViewBlackList = Utils.castView(view, R.id.tx_blacklist, "field 'textViewBlackList'", TextView.class);
    view2131231605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The indicators are plain Views, so they need no cast.
    target.postion1 = Utils.findRequiredView(source, R.id.view_1, "field 'postion1'");
    target.postion2 = Utils.findRequiredView(source, R.id.view_2, "field 'postion2'");
    target.postion3 = Utils.findRequiredView(source, R.id.view_3, "field 'postion3'");
    target.postion4 = Utils.findRequiredView(source, R.id.view_4, "field 'postion4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    // A second unbind throws here instead of failing on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customRightTwoToolBar = null;
    target.viewPager = null;
    target.textViewAll = null;
    target.textViewAbout = null;
    target.textViewRefuse = null;
    target.textViewBlackList = null;
    target.postion1 = null;
    target.postion2 = null;
    target.postion3 = null;
    target.postion4 = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    view2131231604.setOnClickListener(null);
    view2131231604 = null;
    view2131231603.setOnClickListener(null);
    view2131231603 = null;
    view2131231611.setOnClickListener(null);
    view2131231611 = null;
    view2131231605.setOnClickListener(null);
    view2131231605 = null;
  }
}
