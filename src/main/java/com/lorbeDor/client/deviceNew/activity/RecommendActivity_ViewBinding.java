/*
 * Binds the three tab labels, three indicator views and the back button onto RecommendActivity,
 * and sends clicks from the four clickable views to its onClick. It keeps its own references to
 * the clickable views, so unbind can remove their listeners after the activity's fields are
 * nulled. A missing or wrongly typed view makes the lookup throw at bind time.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  /**
   * Held only so unbind can detach the click listeners; backView is the only reference to the back
   * button, which has no field on the activity.
   */
  private View articleView;
  private View sceneView;
  private View deviceView;
  private View backView;

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view and appears in the
    // exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_article, "field 'articleTv' and method 'onClick'");
    target.articleTv = Utils.castView(view, R.id.tv_article, "field 'articleTv'", TextView.class);
    articleView = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still pending,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onClick picks its branch from that view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene, "field 'sceneTv' and method 'onClick'");
    target.sceneTv = Utils.castView(view, R.id.tv_scene, "field 'sceneTv'", TextView.class);
    sceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device, "field 'deviceTv' and method 'onClick'");
    target.deviceTv = Utils.castView(view, R.id.tv_device, "field 'deviceTv'", TextView.class);
    deviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    // The back button gets only a listener, since the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    RecommendActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleTv = null;
    target.sceneTv = null;
    target.deviceTv = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;

    // Listeners are removed so the views no longer hold callbacks into the activity once the
    // binding is released.
    articleView.setOnClickListener(null);
    articleView = null;
    sceneView.setOnClickListener(null);
    sceneView = null;
    deviceView.setOnClickListener(null);
    deviceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
