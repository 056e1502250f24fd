/*
 * Connects DevicePM25Activity's four view fields to views found by id under a root view, and
 * routes taps on iv_back to the activity's onClick through a debounced listener. Each lookup
 * throws if the view is missing or has the wrong type. unbind clears the fields and removes the
 * listener, and a second call throws.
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

public class DevicePM25Activity_ViewBinding implements Unbinder {

    private DevicePM25Activity target;

    /**
     * Kept so that unbind can remove the back view's click listener.
     */
    private View view2131230919;

    @UiThread
    public DevicePM25Activity_ViewBinding(DevicePM25Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DevicePM25Activity_ViewBinding(final DevicePM25Activity target, View source) {
        this.target = target;

        View view;
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.offlineView = Utils.findRequiredView(source, R.id.view_offline, "field 'offlineView'");
        target.qualityTv = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'qualityTv'", TextView.class);
        target.pm25Tv = Utils.findRequiredViewAsType(source, R.id.tv_pm25, "field 'pm25Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131230919 = view;
        // The debouncing listener drops clicks that arrive while an earlier one is still being
        // dispatched, so finish is not triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DevicePM25Activity target = this.target;
        // A second call finds target null and throws, so the binding is released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.offlineView = null;
        target.qualityTv = null;
        target.pm25Tv = null;

        view2131230919.setOnClickListener(null);
        view2131230919 = null;
    }
}
