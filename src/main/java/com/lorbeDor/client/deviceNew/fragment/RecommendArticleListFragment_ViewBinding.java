/*
 * Finds RecommendArticleListFragment's recycler view and refresh layout in the inflated root and
 * assigns them to the fragment's fields; unbind sets both back to null. The fields may be used
 * only after construction and before unbind, and unbind works once per binding.
 */
package com.lorbeDor.client.deviceNew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lorbeDor.client.R;

public class RecommendArticleListFragment_ViewBinding implements Unbinder {
  private RecommendArticleListFragment target;

  @UiThread
  public RecommendArticleListFragment_ViewBinding(RecommendArticleListFragment target, View source) {
    this.target = target;

    // If either id is absent or its view has another type, construction stops with an
    // IllegalStateException that names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendArticleListFragment target = this.target;
    // The first unbind leaves target null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.twinklingRefreshLayout = null;
  }
}
