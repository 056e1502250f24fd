/*
 * Binds a DeviceIrAirActivity's name, offline overlay, AirIrConditionView and its switch, heat and
 * cool image views to its fields, and routes back-view taps to its onClick; unbind clears them
 * all. Lookups run against the source view, by default the window's decor view. Any missing or
 * wrongly typed id throws in the constructor. Only the back view gets a listener here; the switch,
 * heat and cool listeners are set by the activity itself.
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
import com.lorbeDor.client.view.AirIrConditionView;

public class DeviceIrAirActivity_ViewBinding implements Unbinder {
    private DeviceIrAirActivity target;

    /**
     * Kept so unbind can detach the back view's listener.
     */
    private View view7f0800c7;

    @UiThread
    public DeviceIrAirActivity_ViewBinding(DeviceIrAirActivity target) {
        // The decor view holds these ids only once the layout is set, so binding must follow that.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceIrAirActivity_ViewBinding(final DeviceIrAirActivity target, View source) {
        this.target = target;

        View view;
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.offlineView = Utils.findRequiredView(source, R.id.view_offline, "field 'offlineView'");
        target.airIrConditionView = Utils.findRequiredViewAsType(source, R.id.airIrConditionView, "field 'airIrConditionView'", AirIrConditionView.class);
        target.switchIv = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'switchIv'", ImageView.class);
        target.hotIv = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'hotIv'", ImageView.class);
        target.coolIv = Utils.findRequiredViewAsType(source, R.id.iv_cool, "field 'coolIv'", ImageView.class);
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
        DeviceIrAirActivity target = this.target;
        // Clearing the target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.offlineView = null;
        target.airIrConditionView = null;
        target.switchIv = null;
        target.hotIv = null;
        target.coolIv = null;

        view7f0800c7.setOnClickListener(null);
        view7f0800c7 = null;
    }
}
