/*
 * Wires AddPassActivity to its layout. The constructor looks up each view by id, checks its type
 * and stores it in the activity's matching field, then routes taps on tv_ok and tv_cancel to the
 * activity's onClick. unbind reverses this by clearing those fields and both click listeners, and
 * it can succeed only once per binding.
 */
package com.lorbeDor.client.visitorstatistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class AddPassActivity_ViewBinding implements Unbinder {
  private AddPassActivity target;

  /**
   * Kept so that unbind can remove the click listeners set in the constructor.
   */
  private View tvOkView;
  private View tvCancelView;

  @UiThread
  public AddPassActivity_ViewBinding(AddPassActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPassActivity_ViewBinding(final AddPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout mismatch fails here at bind time rather than at first use.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.causeEt = Utils.findRequiredViewAsType(source, R.id.et_cause, "field 'causeEt'", EditText.class);
    target.floorEt = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'floorEt'", EditText.class);
    target.orgEt = Utils.findRequiredViewAsType(source, R.id.et_org, "field 'orgEt'", EditText.class);
    target.shortCb = Utils.findRequiredViewAsType(source, R.id.cb_short, "field 'shortCb'", CheckBox.class);
    target.longCb = Utils.findRequiredViewAsType(source, R.id.cb_long, "field 'longCb'", CheckBox.class);
    target.timeEt = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'timeEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOkView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts has run, so a
    // quick double tap on tv_ok reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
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
    AddPassActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.causeEt = null;
    target.floorEt = null;
    target.orgEt = null;
    target.shortCb = null;
    target.longCb = null;
    target.timeEt = null;
    target.recyclerView = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
