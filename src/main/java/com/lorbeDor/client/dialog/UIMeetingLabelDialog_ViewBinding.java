/*
 * Binds UIMeetingLabelDialog's recycler view by id and attaches debounced click listeners on the
 * cancel and submit views that call cancnle and submit. The one-argument constructor searches the
 * dialog window's decor view. unbind clears the field and both listeners, and throws if the
 * bindings were already cleared.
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

public class UIMeetingLabelDialog_ViewBinding implements Unbinder {
    private UIMeetingLabelDialog target;

    /**
     * These hold the cancel and submit views only so unbind can remove their listeners.
     */
    private View view7f0802a4;
    private View view7f080343;

    @UiThread
    public UIMeetingLabelDialog_ViewBinding(UIMeetingLabelDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UIMeetingLabelDialog_ViewBinding(final UIMeetingLabelDialog target, View source) {
        this.target = target;

        View view;
        // Binding fails at this point if the id is missing or the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
        UIMeetingLabelDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        target.recyclerView = null;

        view7f0802a4.setOnClickListener(null);
        view7f0802a4 = null;
        view7f080343.setOnClickListener(null);
        view7f080343 = null;
    }
}
