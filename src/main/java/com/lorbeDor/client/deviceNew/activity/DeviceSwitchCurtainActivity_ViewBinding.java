/*
 * Binds the name text, offline overlay, background image and the close and open buttons of
 * DeviceSwitchCurtainActivity to its fields, and routes back-arrow clicks to its onClick. unbind
 * clears all five fields and the listener. Each lookup is required, so the layout must contain
 * every id, with the correct view type, when the constructor runs.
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

public class DeviceSwitchCurtainActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which marks the bindings as cleared.
     */
    private DeviceSwitchCurtainActivity target;

    /**
     * Kept so unbind can remove the listener set on the back arrow.
     */
    private View backView;

    @UiThread
    public DeviceSwitchCurtainActivity_ViewBinding(DeviceSwitchCurtainActivity target)
    {
        // The decor view is the search root, so ids anywhere in the activity's content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceSwitchCurtainActivity_ViewBinding(final DeviceSwitchCurtainActivity target, View source)
    {
        this.target = target;

        View view;
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.offlineView = Utils.findRequiredView(source, R.id.view_offline, "field 'offlineView'");
        // iv_bg, iv_close and iv_open must all be ImageViews; any other type fails the typed
        // lookup.
        target.bgIv = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'bgIv'", ImageView.class);
        target.closeIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'closeIv'", ImageView.class);
        target.openIv = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'openIv'", ImageView.class);

        view = Utils.findRequiredView(source,R.id.iv_back,"method 'onClick'");
        backView =view;
        // The debouncing listener ignores repeated clicks in quick succession before calling
        // onClick.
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
        DeviceSwitchCurtainActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nameTv = null;
        target.offlineView = null;
        target.bgIv = null;
        target.closeIv = null;
        target.openIv = null;

        // Detaching the listener drops the back view's reference to the activity held by the
        // anonymous listener.
        backView.setOnClickListener(null);
        backView = null;
    }
}
