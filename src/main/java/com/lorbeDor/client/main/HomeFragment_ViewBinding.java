/*
 * Butter Knife binding for HomeFragment: the constructor finds the toolbar, the company text and
 * the entry container by id in the inflated view and stores them in the fragment's fields, failing
 * if one is missing or of another type; unbind sets those fields back to null.
 */
package com.lorbeDor.client.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.companyTv = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'companyTv'", TextView.class);
        target.entriesLl = Utils.findRequiredViewAsType(source, R.id.ll_entries, "field 'entriesLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A binding unbinds once; a second call finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customToolBar = null;
        target.companyTv = null;
        target.entriesLl = null;
    }
}
