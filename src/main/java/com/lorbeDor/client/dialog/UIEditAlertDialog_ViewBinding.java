/*
 * Binds UIEditAlertDialog's title, content and both button fields by id from a root view. It
 * attaches debounced click listeners to the OK and cancel views that call the dialog's ok and
 * cancle methods with the clicked view. Each button view is looked up once and serves as both the
 * field value and the click source. unbind clears the four fields and both listeners, and throws
 * if it is called twice.
 */
package com.lorbeDor.client.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class UIEditAlertDialog_ViewBinding implements Unbinder {
    private UIEditAlertDialog target;

    private View view7f080311;
    private View view7f0802a3;

    @UiThread
    public UIEditAlertDialog_ViewBinding(UIEditAlertDialog target) {
        // The dialog window's decor view is the root, so ids are searched across the whole dialog
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UIEditAlertDialog_ViewBinding(final UIEditAlertDialog target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'ok' and method 'ok'");
        // castView checks that the view already found is a TextView before storing it, so one
        // lookup serves both the field and the click handler.
        target.ok = Utils.castView(view, R.id.tv_ok, "field 'ok'", TextView.class);
        view7f080311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, passed on so the dialog's listener receives it.
                target.ok(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'cancle' and method 'cancle'");
        target.cancle = Utils.castView(view, R.id.tv_cancel, "field 'cancle'", TextView.class);
        view7f0802a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancle(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UIEditAlertDialog target = this.target;
        // A null target means the bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.content = null;
        target.ok = null;
        target.cancle = null;

        view7f080311.setOnClickListener(null);
        view7f080311 = null;
        view7f0802a3.setOnClickListener(null);
        view7f0802a3 = null;
    }
}
