/*
 * Binds a DeviceHumitureSensorActivity's name, offline overlay, temperature and humidity views to
 * its fields and sends back-view taps to its onClick; unbind reverses this. Each id is looked up
 * in the source view, by default the window's decor view. A missing or wrongly typed view throws
 * during construction. After unbind the target is null, so a second call throws.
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

public class DeviceHumitureSensorActivity_ViewBinding implements Unbinder {
    private DeviceHumitureSensorActivity target;

    /**
     * Holds the back view so unbind can remove its listener.
     */
    private View view7f0800c7;

    @UiThread
    public DeviceHumitureSensorActivity_ViewBinding(DeviceHumitureSensorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceHumitureSensorActivity_ViewBinding(final DeviceHumitureSensorActivity target, View source) {
        this.target = target;

        View view;
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.offlineView = Utils.findRequiredView(source, R.id.view_offline, "field 'offlineView'");
        target.tempTv = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tempTv'", TextView.class);
        target.humiTv = Utils.findRequiredViewAsType(source, R.id.tv_humi, "field 'humiTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0800c7 = view;
        // The debouncing listener keeps near-simultaneous taps from each calling onClick.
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
        DeviceHumitureSensorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.offlineView = null;
        target.tempTv = null;
        target.humiTv = null;

        // The listener is removed so the view no longer calls into the released activity.
        view7f0800c7.setOnClickListener(null);
        view7f0800c7 = null;
    }
}
