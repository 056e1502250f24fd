/*
 * Binds six views of ConferenceNameActivity by resource id: a toolbar, a user list, two count text
 * views and two further lists. unbind nulls the same six fields and may run only once.
 */
package com.lorbeDor.client.mymeeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.view.WrapContentRecyclerView;

public class ConferenceNameActivity_ViewBinding implements Unbinder {
  private ConferenceNameActivity target;

  @UiThread
  public ConferenceNameActivity_ViewBinding(ConferenceNameActivity target) {
    // Looks up views under the window's decor view, so binding must happen after the content
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConferenceNameActivity_ViewBinding(ConferenceNameActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent or the view is not of the given class, and
    // names the field in the message, so layout mismatches show up here.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    // The user list is bound as WrapContentRecyclerView while the scene and device lists are plain
    // RecyclerView, so the layout must declare matching types.
    target.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_recyclerView, "field 'userRecyclerView'", WrapContentRecyclerView.class);
    target.signedTv = Utils.findRequiredViewAsType(source, R.id.tv_signedNum, "field 'signedTv'", TextView.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.tv_allNum, "field 'allTv'", TextView.class);
    target.scenelist = Utils.findRequiredViewAsType(source, R.id.rcy_scenelist, "field 'scenelist'", RecyclerView.class);
    target.devicelist = Utils.findRequiredViewAsType(source, R.id.rcy_devicelist, "field 'devicelist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConferenceNameActivity target = this.target;
    // A null target means unbind has already run; the exception stops a second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.userRecyclerView = null;
    target.signedTv = null;
    target.allTv = null;
    target.scenelist = null;
    target.devicelist = null;
  }
}
