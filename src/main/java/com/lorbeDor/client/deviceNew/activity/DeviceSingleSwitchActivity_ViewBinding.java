/*
 * Binds the name text, offline overlay, border image and switch checkbox of a
 * DeviceSingleSwitchActivity to its fields, and sends back-arrow clicks to its onClick. unbind
 * reverses all of it. Every lookup is required, so the layout must already contain each id when
 * the constructor runs.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class DeviceSingleSwitchActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null; that null is how a second unbind is
     * detected.
     */
    private DeviceSingleSwitchActivity target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View backView;

    @UiThread
    public DeviceSingleSwitchActivity_ViewBinding(DeviceSingleSwitchActivity target)
    {
        // The window's decor view is the search root, so the ids are found anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceSingleSwitchActivity_ViewBinding(final DeviceSingleSwitchActivity target, View source)
    {
        this.target = target;

        View view;
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.offlineView = Utils.findRequiredView(source, R.id.view_offline, "field 'offlineView'");
        target.borderIv = Utils.findRequiredViewAsType(source, R.id.iv_border, "field 'borderIv'", ImageView.class);
        target.switchCb = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'switchCb'", CheckBox.class);

        view = Utils.findRequiredView(source,R.id.iv_back,"method 'onClick'");
        backView =view;
        // The debouncing listener ignores repeated clicks in quick succession, so a double tap
        // calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        DeviceSingleSwitchActivity target = this.target;
        // The first unbind nulls target, so calling unbind again throws here.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nameTv = null;
        target.offlineView = null;
        target.borderIv = null;
        target.switchCb = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
