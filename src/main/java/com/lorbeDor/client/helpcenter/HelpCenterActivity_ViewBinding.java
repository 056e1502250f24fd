/*
 * ButterKnife binding for HelpCenterActivity. It assigns the toolbar field and gives each of the
 * eleven rows a click listener that forwards the tapped view to the activity's Click method. The
 * row views are kept in fields so unbind can detach those listeners later. unbind can succeed only
 * once, and after it the activity's toolbar field is null.
 */
package com.lorbeDor.client.helpcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private HelpCenterActivity target;

  /**
   * One field per row, held only so that unbind can remove the listener set on it.
   */
  private View llLin1View;
  private View llLin2View;
  private View llLin3View;
  private View llLin4View;
  private View llLin5View;
  private View llLin6View;
  private View llLin7View;
  private View llLin8View;
  private View llLin9View;
  private View llLin10View;
  private View llLin11View;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // Searches the window's decor view, so the rows must already be in the activity's content when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not a CustomToolBar; the quoted
    // text names the field in that error.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    View view;
    // Each row is looked up as a required view, so a layout missing any of the eleven ids makes
    // binding fail with the "method 'Click'" description.
    view = Utils.findRequiredView(source, R.id.ll_lin1, "method 'Click'");
    llLin1View = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a fast double tap forwards only one Click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the row that was tapped, so Click can switch on its id.
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lin2, "method 'Click'");
    llLin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lin3, "method 'Click'");
    llLin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lin4, "method 'Click'");
    llLin4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lin5, "method 'Click'");
    llLin5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lin6, "method 'Click'");
    llLin6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lin7, "method 'Click'");
    llLin7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lin8, "method 'Click'");
    llLin8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lin9, "method 'Click'");
    llLin9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lin10, "method 'Click'");
    llLin10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lin11, "method 'Click'");
    llLin11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;

    // Each listener is removed before its reference is dropped, so the rows no longer hold
    // callbacks into the activity.
    llLin1View.setOnClickListener(null);
    llLin1View = null;
    llLin2View.setOnClickListener(null);
    llLin2View = null;
    llLin3View.setOnClickListener(null);
    llLin3View = null;
    llLin4View.setOnClickListener(null);
    llLin4View = null;
    llLin5View.setOnClickListener(null);
    llLin5View = null;
    llLin6View.setOnClickListener(null);
    llLin6View = null;
    llLin7View.setOnClickListener(null);
    llLin7View = null;
    llLin8View.setOnClickListener(null);
    llLin8View = null;
    llLin9View.setOnClickListener(null);
    llLin9View = null;
    llLin10View.setOnClickListener(null);
    llLin10View = null;
    llLin11View.setOnClickListener(null);
    llLin11View = null;
  }
}
