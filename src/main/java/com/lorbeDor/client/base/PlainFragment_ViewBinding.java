package com.lorbeDor.client.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class PlainFragment_ViewBinding implements Unbinder {
    private PlainFragment target;

    @UiThread
    public PlainFragment_ViewBinding(PlainFragment target, View source) {
        this.target = target;

        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customToolBar = null;
    }
}
