/*
 * Butter Knife binding for AddressFragment: the constructor finds the toolbar, the filter text and
 * the list by id in the inflated view and stores them in the fragment's fields, failing if one is
 * missing or of another type; unbind sets those fields back to null.
 */
package com.lorbeDor.client.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class AddressFragment_ViewBinding implements Unbinder {
    private AddressFragment target;

    @UiThread
    public AddressFragment_ViewBinding(AddressFragment target, View source) {
        this.target = target;

        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.deptTv = Utils.findRequiredViewAsType(source, R.id.tv_dept_filter, "field 'deptTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressFragment target = this.target;
        // A binding unbinds once; a second call finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customToolBar = null;
        target.deptTv = null;
        target.recyclerView = null;
    }
}
