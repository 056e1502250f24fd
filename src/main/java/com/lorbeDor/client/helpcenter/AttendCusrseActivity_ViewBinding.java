/*
 * ButterKnife binding for AttendCusrseActivity. The constructors find the toolbar and the image
 * view in the given root view and assign them to the activity's fields. The one-argument form
 * searches the window's decor view, and unbind clears both fields.
 */
package com.lorbeDor.client.helpcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class AttendCusrseActivity_ViewBinding implements Unbinder {
  private AttendCusrseActivity target;

  @UiThread
  public AttendCusrseActivity_ViewBinding(AttendCusrseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendCusrseActivity_ViewBinding(AttendCusrseActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'content'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendCusrseActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.content = null;
  }
}
