/*
 * Connects PassDetailActivity's annotated fields and its onClick method to the views in the
 * inflated layout. The constructor looks up each view by id in a root view, casts it to the
 * field's type and stores it on the target. It also attaches debounced click listeners to the
 * photo and commit views that forward to target.onClick. unbind reverses this: it clears every
 * field, detaches both listeners and drops the target, and a second call throws.
 */
package com.lorbeDor.client.visitorstatistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class PassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. A null target therefore marks the binding as already cleared.
   */
  private PassDetailActivity target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * target's fields have been nulled.
   */
  private View ivPhotoView;

  private View tvCommitView;

  @UiThread
  public PassDetailActivity_ViewBinding(PassDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set. Otherwise
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassDetailActivity_ViewBinding(final PassDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    // This view is looked up once and used for both the field and the click method, which is why
    // the message names both.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'photoIv' and method 'onClick'");
    target.photoIv = Utils.castView(view, R.id.iv_photo, "field 'photoIv'", ImageView.class);
    ivPhotoView = view;
    // DebouncingOnClickListener ignores a rapid repeat click until the previous one has been
    // handled, then passes the view on to the activity's switch on id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
    target.causeTv = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'causeTv'", TextView.class);
    target.floorLl = Utils.findRequiredViewAsType(source, R.id.ll_floor, "field 'floorLl'", LinearLayout.class);
    target.floorTv = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'floorTv'", TextView.class);
    target.orgLl = Utils.findRequiredViewAsType(source, R.id.ll_org, "field 'orgLl'", LinearLayout.class);
    target.orgTv = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'orgTv'", TextView.class);
    target.durationLl = Utils.findRequiredViewAsType(source, R.id.ll_duration, "field 'durationLl'", LinearLayout.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'durationTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.operatorTv = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'operatorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'commitTv' and method 'onClick'");
    target.commitTv = Utils.castView(view, R.id.tv_commit, "field 'commitTv'", TextView.class);
    tvCommitView = view;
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
    PassDetailActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.photoIv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.causeTv = null;
    target.floorLl = null;
    target.floorTv = null;
    target.orgLl = null;
    target.orgTv = null;
    target.durationLl = null;
    target.durationTv = null;
    target.timeTv = null;
    target.operatorTv = null;
    target.commitTv = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through the
    // forwarding closures.
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
