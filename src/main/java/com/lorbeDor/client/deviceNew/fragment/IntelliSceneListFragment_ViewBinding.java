/*
 * Stores the recycler view of IntelliSceneListFragment's inflated layout in the fragment's field
 * at construction and nulls it in unbind, so the field is usable only between the two.
 */
package com.lorbeDor.client.deviceNew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class IntelliSceneListFragment_ViewBinding implements Unbinder {
  private IntelliSceneListFragment target;

  @UiThread
  public IntelliSceneListFragment_ViewBinding(IntelliSceneListFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is missing or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelliSceneListFragment target = this.target;
    // A repeated unbind fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
