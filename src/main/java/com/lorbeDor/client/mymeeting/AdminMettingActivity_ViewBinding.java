/*
 * Binds the views of an AdminMettingActivity layout into that activity's fields and sends clicks
 * on fourteen of those views to the activity's single click(View) method. unbind then undoes all
 * of it. The constructor looks up each view by resource id under a source view and stores it on
 * the target. For a clickable view it also keeps a private reference here, so the listener can be
 * removed later. Because every listener forwards to the same method, click has to tell the views
 * apart itself, for example by the clicked view's id. unbind may run only once: it clears the
 * target's fields and detaches every listener held here.
 */
package com.lorbeDor.client.mymeeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class AdminMettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that is how a second
   * unbind is detected.
   */
  private AdminMettingActivity target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener. The target's own
   * field for the same view is cleared separately, and the ok, cancle and dis views have no target
   * field at all.
   */
  private View lable1View;
  private View lable2View;
  private View lable3View;
  private View lable4View;
  private View stateLable1View;
  private View stateLable2View;
  private View stateLable3View;
  private View stateLable4View;
  private View stateLable5View;
  private View statTimeView;
  private View endTimeView;
  private View okView;
  private View cancleView;
  private View disView;

  @UiThread
  public AdminMettingActivity_ViewBinding(AdminMettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminMettingActivity_ViewBinding(final AdminMettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the target field,
    // remembered in a private field and then given a listener.
    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    view = Utils.findRequiredView(source, R.id.tv_lable11, "field 'lable1' and method 'click'");
    // castView checks that the found view is a TextView and throws if the layout declares another
    // type.
    target.lable1 = Utils.castView(view, R.id.tv_lable11, "field 'lable1'", TextView.class);
    lable1View = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners. After one
    // click, further clicks on any of these views are dropped until a re-enable posted to the main
    // thread runs, so a fast double tap reaches click once. The same pattern repeats for each
    // clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lable22, "field 'lable2' and method 'click'");
    target.lable2 = Utils.castView(view, R.id.tv_lable22, "field 'lable2'", TextView.class);
    lable2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lable33, "field 'lable3' and method 'click'");
    target.lable3 = Utils.castView(view, R.id.tv_lable33, "field 'lable3'", TextView.class);
    lable3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lable44, "field 'lable4' and method 'click'");
    target.lable4 = Utils.castView(view, R.id.tv_lable44, "field 'lable4'", TextView.class);
    lable4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The four index views are bound as plain View, with no type check and no listener.
    target.index1 = Utils.findRequiredView(source, R.id.v_index1, "field 'index1'");
    target.index2 = Utils.findRequiredView(source, R.id.v_index2, "field 'index2'");
    target.index3 = Utils.findRequiredView(source, R.id.v_index3, "field 'index3'");
    target.index4 = Utils.findRequiredView(source, R.id.v_index4, "field 'index4'");
    // The state_lable views use ids tv_lable1 to tv_lable5, which are separate from the tv_lable11
    // to tv_lable44 ids used for lable1 to lable4 above.
    view = Utils.findRequiredView(source, R.id.tv_lable1, "field 'state_lable1' and method 'click'");
    target.state_lable1 = Utils.castView(view, R.id.tv_lable1, "field 'state_lable1'", TextView.class);
    stateLable1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lable2, "field 'state_lable2' and method 'click'");
    target.state_lable2 = Utils.castView(view, R.id.tv_lable2, "field 'state_lable2'", TextView.class);
    stateLable2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lable3, "field 'state_lable3' and method 'click'");
    target.state_lable3 = Utils.castView(view, R.id.tv_lable3, "field 'state_lable3'", TextView.class);
    stateLable3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lable4, "field 'state_lable4' and method 'click'");
    target.state_lable4 = Utils.castView(view, R.id.tv_lable4, "field 'state_lable4'", TextView.class);
    stateLable4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lable5, "field 'state_lable5' and method 'click'");
    target.state_lable5 = Utils.castView(view, R.id.tv_lable5, "field 'state_lable5'", TextView.class);
    stateLable5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_metting_screen, "field 'linearLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recy_list11, "field 'recyclerView1'", RecyclerView.class);
    // The start and end time views are both stored on the target and made clickable, with the same
    // routing to click as the label views.
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'statTime1' and method 'click'");
    target.statTime1 = Utils.castView(view, R.id.tv_startTime, "field 'statTime1'", TextView.class);
    statTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'endTime1' and method 'click'");
    target.endTime1 = Utils.castView(view, R.id.tv_endTime, "field 'endTime1'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rlNoDate = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNoDate'", RelativeLayout.class);
    target.rlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rlError'", RelativeLayout.class);
    // The ok, cancle and dis views are click sources only. Nothing on the target refers to them,
    // so the private fields here are the only references kept.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'click'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'click'");
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dis, "method 'click'");
    disView = view;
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
    AdminMettingActivity target = this.target;
    // target is read and then nulled before anything else, so a repeated call fails with this
    // exception instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty-one view fields the constructor assigned on the target, so the activity
    // keeps no view references after unbinding.
    target.customToolBar = null;
    target.lable1 = null;
    target.lable2 = null;
    target.lable3 = null;
    target.lable4 = null;
    target.index1 = null;
    target.index2 = null;
    target.index3 = null;
    target.index4 = null;
    target.state_lable1 = null;
    target.state_lable2 = null;
    target.state_lable3 = null;
    target.state_lable4 = null;
    target.state_lable5 = null;
    target.linearLayout = null;
    target.recyclerView = null;
    target.recyclerView1 = null;
    target.statTime1 = null;
    target.endTime1 = null;
    target.rlNoDate = null;
    target.rlError = null;

    // Each remembered view has its listener removed before the reference is dropped. The listeners
    // capture target, so leaving them attached would keep the activity reachable from the views.
    lable1View.setOnClickListener(null);
    lable1View = null;
    lable2View.setOnClickListener(null);
    lable2View = null;
    lable3View.setOnClickListener(null);
    lable3View = null;
    lable4View.setOnClickListener(null);
    lable4View = null;
    stateLable1View.setOnClickListener(null);
    stateLable1View = null;
    stateLable2View.setOnClickListener(null);
    stateLable2View = null;
    stateLable3View.setOnClickListener(null);
    stateLable3View = null;
    stateLable4View.setOnClickListener(null);
    stateLable4View = null;
    stateLable5View.setOnClickListener(null);
    stateLable5View = null;
    statTimeView.setOnClickListener(null);
    statTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    okView.setOnClickListener(null);
    okView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    disView.setOnClickListener(null);
    disView = null;
  }
}
