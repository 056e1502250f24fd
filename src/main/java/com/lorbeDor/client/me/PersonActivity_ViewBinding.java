/*
 * Connects PersonActivity's ten view fields to views found by id. Taps on the ll_select_photo,
 * ll_sex, ll_dept and ll_position rows all go to the activity's single onClick method, which must
 * tell them apart by view id. Each tapped row is stored in its own field so unbind can detach its
 * listener. The one-argument constructor searches the activity window's decor view. unbind nulls
 * the fields and clears the four listeners, and a second call throws IllegalStateException.
 */
package com.lorbeDor.client.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class PersonActivity_ViewBinding implements Unbinder {
  private PersonActivity target;

  /**
   * Rows that received click listeners; kept only so unbind can reset them.
   */
  private View selectPhotoView;
  private View sexView;
  private View deptView;

  private View positionView;
  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the expected type, and the
    // message names the field.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'userImage'", ImageView.class);
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'usernameEt'", EditText.class);
    target.idEt = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'idEt'", EditText.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexTv'", TextView.class);
    target.identityCardEt = Utils.findRequiredViewAsType(source, R.id.et_identityCard, "field 'identityCardEt'", EditText.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'emailEt'", EditText.class);
    target.deptTv = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'deptTv'", TextView.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'positionTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The same onClick receives every row's tap, with the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.ll_select_photo, "method 'onClick'");
    selectPhotoView = view;
    // The debounce flag is shared by all DebouncingOnClickListener instances. A tap on any of the
    // four rows that arrives before the main thread has run again after an accepted tap is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dept, "method 'onClick'");
    deptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_position, "method 'onClick'");
    positionView = view;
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
    // The target is copied to a local and the field is nulled first, so a second unbind throws
    // instead of touching the views again.
    PersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.userImage = null;
    target.usernameEt = null;
    target.idEt = null;
    target.sexTv = null;
    target.identityCardEt = null;
    target.emailEt = null;
    target.deptTv = null;
    target.positionTv = null;
    target.recyclerView = null;

    // Removing the listeners stops these views from referring to the activity through the
    // anonymous listeners.
    selectPhotoView.setOnClickListener(null);
    selectPhotoView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    deptView.setOnClickListener(null);
    deptView = null;
    positionView.setOnClickListener(null);
    positionView = null;
  }
}
