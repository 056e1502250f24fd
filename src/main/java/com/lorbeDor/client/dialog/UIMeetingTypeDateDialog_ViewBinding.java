/*
 * Binds UIMeetingTypeDateDialog's recycler view by id and attaches a debounced click listener on
 * the dismiss area that calls click. unbind clears the field and the listener, and throws if it
 * has already run.
 */
package com.lorbeDor.client.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class UIMeetingTypeDateDialog_ViewBinding implements Unbinder {
    private UIMeetingTypeDateDialog target;

    /**
     * Holds the dismiss area only so unbind can detach its listener.
     */
    private View view7f08014d;

    @UiThread
    public UIMeetingTypeDateDialog_ViewBinding(UIMeetingTypeDateDialog target) {
        // The dialog window's decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UIMeetingTypeDateDialog_ViewBinding(final UIMeetingTypeDateDialog target, View source) {
        this.target = target;

        View view;
        // Binding fails here if the id is missing or the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_dismis, "method 'click'");
        view7f08014d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UIMeetingTypeDateDialog target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        view7f08014d.setOnClickListener(null);
        view7f08014d = null;
    }
}
