/*
 * Looks up the three views of HighLogFragment's layout by id in the constructor and stores them in
 * the fragment's fields, then clears those fields in unbind. The constructor must run against the
 * inflated root before the fragment touches any of the fields, and a binding can be unbound only
 * once.
 */
package com.lorbeDor.client.bat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lorbeDor.client.R;

/**
 * Binds the three views of fragment_high_log to HighLogFragment's fields.
 */
public class HighLogFragment_ViewBinding implements Unbinder {
  private HighLogFragment target;

  @UiThread
  public HighLogFragment_ViewBinding(HighLogFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent from
    // source or its view is not of the given class, so a mismatched layout fails at bind time
    // rather than on first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'allTv'", TextView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighLogFragment target = this.target;
    // Because target is nulled before the fields are cleared, any second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.allTv = null;
    target.twinklingRefreshLayout = null;
  }
}
