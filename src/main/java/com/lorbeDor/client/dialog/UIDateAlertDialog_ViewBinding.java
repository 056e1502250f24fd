/*
 * Wires a UIDateAlertDialog to its layout. It looks up both wheel views and the cancel and submit
 * views by id, stores the wheels in the dialog's fields and attaches debounced click listeners
 * that call cancnle and submit. The one-argument constructor uses the dialog window's decor view
 * as the search root. unbind reverses this once, clearing the dialog fields and detaching the
 * listeners; a second call throws.
 */
package com.lorbeDor.client.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.addapp.pickers.widget.WheelListView;

import com.lorbeDor.client.R;

public class UIDateAlertDialog_ViewBinding implements Unbinder {
    private UIDateAlertDialog target;

    /**
     * These views are kept only so unbind can detach the cancel and submit click listeners.
     */
    private View view7f0802a4;
    private View view7f080343;

    @UiThread
    public UIDateAlertDialog_ViewBinding(UIDateAlertDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UIDateAlertDialog_ViewBinding(final UIDateAlertDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent from source or the view is not a
        // WheelListView. The string names the field in that error.
        target.left = Utils.findRequiredViewAsType(source, R.id.wv_left, "field 'left'", WheelListView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.wv_right, "field 'right'", WheelListView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'cancnle'");
        view7f0802a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancnle();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
        view7f080343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UIDateAlertDialog target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left = null;
        target.right = null;

        view7f0802a4.setOnClickListener(null);
        view7f0802a4 = null;
        view7f080343.setOnClickListener(null);
        view7f080343 = null;
    }
}
