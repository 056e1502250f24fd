/*
 * Looks up the toolbar and the three TextViews that NotificationContentDetailActivity fills with a
 * notice, assigns them into its fields, and nulls those fields again in unbind().
 */
package com.lorbeDor.client.messageNotification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class NotificationContentDetailActivity_ViewBinding implements Unbinder {
  private NotificationContentDetailActivity target;

  @UiThread
  public NotificationContentDetailActivity_ViewBinding(NotificationContentDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationContentDetailActivity_ViewBinding(NotificationContentDetailActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another type raises IllegalStateException naming the quoted field.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationContentDetailActivity target = this.target;
    // No listeners were attached, so unbinding only drops the four field references; calling it
    // twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.title = null;
    target.date = null;
    target.content = null;
  }
}
