/*
 * Connects DeviceLightActivity's annotated fields to views found by id under a root view, and
 * sends taps on iv_back to the activity's onClick. Each lookup fails with an exception if the view
 * is missing or has the wrong type. unbind clears every field and the click listener, and it may
 * be called only once.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class DeviceLightActivity_ViewBinding implements Unbinder {

    private DeviceLightActivity target;

    /**
     * Keeps the back view so that unbind can remove its click listener.
     */
    private View view2131230919;

    @UiThread
    public DeviceLightActivity_ViewBinding(DeviceLightActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceLightActivity_ViewBinding(final DeviceLightActivity target, View source) {
        this.target = target;

        View view;
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.offlineView = Utils.findRequiredView(source, R.id.view_offline, "field 'offlineView'");
        target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
        target.brightness = Utils.findRequiredViewAsType(source, R.id.sb_brightness, "field 'brightness'", SeekBar.class);
        target.lightCb = Utils.findRequiredViewAsType(source, R.id.cb_light, "field 'lightCb'", CheckBox.class);
        target.color_temperature = Utils.findRequiredViewAsType(source, R.id.sb_color_temperature, "field 'color_temperature'", SeekBar.class);
        target.tempCb = Utils.findRequiredViewAsType(source, R.id.cb_temp, "field 'tempCb'", CheckBox.class);
        target.openCb = Utils.findRequiredViewAsType(source, R.id.cb_open, "field 'openCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131230919 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has
        // finished dispatching, so a rapid double tap calls onClick once.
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
        DeviceLightActivity target = this.target;
        // A second call finds target null and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.offlineView = null;
        target.numTv = null;
        target.brightness = null;
        target.lightCb = null;
        target.color_temperature = null;
        target.tempCb = null;
        target.openCb = null;

        // Removing the listener drops the anonymous listener's reference to the activity, so the
        // view no longer holds it.
        view2131230919.setOnClickListener(null);
        view2131230919 = null;
    }
}
