/*
 * Connects an AdminAttendPeopleMonthYearDetailsActivity to its layout for ButterKnife. The
 * constructor finds each required view by id, casts it and writes it into the activity's fields.
 * It also wires the three tab labels so that a click reaches the activity's CLick method through a
 * debouncing listener. unbind reverses this by nulling the fields and detaching the listeners. It
 * may run only once, because a second call finds target cleared and throws.
 */
package com.lorbeDor.client.attendance.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class AdminAttendPeopleMonthYearDetailsActivity_ViewBinding implements Unbinder {
    private AdminAttendPeopleMonthYearDetailsActivity target;

    /**
     * These view references are kept here so unbind can still detach the click listeners after it
     * has nulled the activity's own fields.
     */
    private View allView;
    private View signInView;
    private View signBackView;

    @UiThread
    public AdminAttendPeopleMonthYearDetailsActivity_ViewBinding(AdminAttendPeopleMonthYearDetailsActivity target) {
        // Without an explicit root, views are searched from the window's decor view, so this must
        // run after the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdminAttendPeopleMonthYearDetailsActivity_ViewBinding(AdminAttendPeopleMonthYearDetailsActivity target, View source) {
        this.target = target;

        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.tableLin = Utils.findRequiredViewAsType(source, R.id.lin_table, "field 'tableLin'", LinearLayout.class);
        View view;
        // findRequiredView throws if the id is absent from the layout; the description string only
        // feeds that error message.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'all' and method 'CLick'");
        target.all = Utils.castView(view, R.id.tv_all, "field 'all'", TextView.class);
        allView = view;
        // The debouncing listener collapses rapid repeated clicks into a single call, so a double
        // tap calls CLick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the constructor parameter, not the field, so only removing the
                // listener in unbind stops these calls.
                target.CLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_signIn, "field 'signIn' and method 'CLick'");
        target.signIn = Utils.castView(view, R.id.tv_signIn, "field 'signIn'", TextView.class);
        signInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.CLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_signBack, "field 'signBack' and method 'CLick'");
        target.signBack = Utils.castView(view, R.id.tv_signBack, "field 'signBack'", TextView.class);
        signBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.CLick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdminAttendPeopleMonthYearDetailsActivity target = this.target;
        // This guards against a second unbind; this.target is cleared on the next line, so any
        // later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customToolBar = null;
        target.tableLin = null;
        target.all = null;
        target.signIn = null;
        target.signBack = null;
        target.recyclerView = null;

        allView.setOnClickListener(null);
        allView = null;
        signInView.setOnClickListener(null);
        signInView = null;
        signBackView.setOnClickListener(null);
        signBackView = null;
    }
}
