/*
 * Binds UIMeetingDetailsDialog's nine view fields by id from a root view and attaches a debounced
 * click listener on the dismiss area that calls click. Lookups use the required-view helpers, so a
 * missing id or a view of the wrong class fails at bind time instead of leaving a null field. The
 * one-argument constructor searches the dialog window's decor view. unbind nulls every field and
 * detaches the click listener. A second unbind call throws IllegalStateException, because target
 * is cleared the first time.
 */
package com.lorbeDor.client.dialog;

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
import com.lorbeDor.client.view.MarqueeTextView;

public class UIMeetingDetailsDialog_ViewBinding implements Unbinder {
    private UIMeetingDetailsDialog target;

    /**
     * Holds the dismiss area only so unbind can detach its listener; the dialog itself has no
     * field for it.
     */
    private View view7f08014d;

    @UiThread
    public UIMeetingDetailsDialog_ViewBinding(UIMeetingDetailsDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UIMeetingDetailsDialog_ViewBinding(final UIMeetingDetailsDialog target, View source) {
        this.target = target;

        View view;
        // The field type is plain View, so no cast check is needed and findRequiredView is used
        // directly.
        target.view = Utils.findRequiredView(source, R.id.v, "field 'view'");
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'linearLayout'", LinearLayout.class);
        target.linUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'linUser'", LinearLayout.class);
        target.meetingName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'meetingName'", TextView.class);
        target.statusImage = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'statusImage'", ImageView.class);
        // hyName is a MarqueeTextView, so the view behind tv_items must be of that class or a
        // subclass for the cast to pass.
        target.hyName = Utils.findRequiredViewAsType(source, R.id.tv_items, "field 'hyName'", MarqueeTextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
        target.orderUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'orderUserPhoto'", ImageView.class);
        target.orderUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'orderUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_dismis, "method 'click'");
        view7f08014d = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UIMeetingDetailsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.linearLayout = null;
        target.linUser = null;
        target.meetingName = null;
        target.statusImage = null;
        target.hyName = null;
        target.time = null;
        target.orderUserPhoto = null;
        target.orderUserName = null;

        // Detaching the listener drops its reference to the dialog before this binding releases
        // the view.
        view7f08014d.setOnClickListener(null);
        view7f08014d = null;
    }
}
