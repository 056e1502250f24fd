/*
 * Binds the name text, offline overlay, value text and on/off checkbox of DeviceSocketActivity to
 * its fields, and sends back-arrow clicks to its onClick; unbind clears them again. The ids used
 * here must match the @BindView and @OnClick annotations in the activity.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class DeviceSocketActivity_ViewBinding implements Unbinder {
    private DeviceSocketActivity target;

    private View backView;

    @UiThread
    public DeviceSocketActivity_ViewBinding(DeviceSocketActivity target)
    {
        // Lookups start at the decor view, which covers the whole content view the activity has
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceSocketActivity_ViewBinding(final DeviceSocketActivity target, View source)
    {
        this.target = target;

        View view;
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.offlineView = Utils.findRequiredView(source, R.id.view_offline, "field 'offlineView'");
        target.tx1 = Utils.findRequiredViewAsType(source, R.id.tv_tx1, "field 'tx1'", TextView.class);
        // tb_open must be a CheckBox; a view of any other type fails this typed lookup when
        // binding.
        target.openCb = Utils.findRequiredViewAsType(source, R.id.tb_open, "field 'openCb'", CheckBox.class);

        view = Utils.findRequiredView(source,R.id.iv_back,"method 'onClick'");
        backView =view;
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
        DeviceSocketActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nameTv = null;
        target.offlineView = null;
        target.tx1 = null;
        target.openCb = null;

        // Removing the listener drops the back view's reference to the activity through the
        // anonymous listener.
        backView.setOnClickListener(null);
        backView = null;
    }
}
