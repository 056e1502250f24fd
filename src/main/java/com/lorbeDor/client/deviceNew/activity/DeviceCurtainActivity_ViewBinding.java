/*
 * Binds a DeviceCurtainActivity's views to its fields and routes taps on the back view to its
 * onClick, then undoes both in unbind. The constructor looks up each required id in the source
 * view, which defaults to the window's decor view. ButterKnife's Utils throws if an id is missing
 * or has the wrong type. unbind clears the target before nulling the fields, so it can run only
 * once.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class DeviceCurtainActivity_ViewBinding implements Unbinder {
    private DeviceCurtainActivity target;

    /**
     * Kept only so unbind can detach the back view's click listener.
     */
    private View view7f0800c7;

    @UiThread
    public DeviceCurtainActivity_ViewBinding(DeviceCurtainActivity target) {
        // The decor view holds these ids only after the activity's layout is set, so binding has
        // to come after that.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceCurtainActivity_ViewBinding(final DeviceCurtainActivity target, View source) {
        this.target = target;

        View view;
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.offlineView = Utils.findRequiredView(source, R.id.view_offline, "field 'offlineView'");
        target.bgIv = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'bgIv'", ImageView.class);
        target.up = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'up'", ImageView.class);
        target.down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'down'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0800c7 = view;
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
        DeviceCurtainActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.offlineView = null;
        target.bgIv = null;
        target.up = null;
        target.down = null;

        view7f0800c7.setOnClickListener(null);
        view7f0800c7 = null;
    }
}
