/*
 * Binds an AdminAttendPeopleYearDetailsActivity for ButterKnife. Each view the activity marks with
 * @BindView is found by id in the source view, cast to its declared type and stored in the
 * matching field. The tv_all, tv_signIn and tv_signBack labels each get a listener that forwards
 * clicks to CLick. unbind nulls those fields and removes the listeners, and it can be called only
 * once.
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

public class AdminAttendPeopleYearDetailsActivity_ViewBinding implements Unbinder {
    private AdminAttendPeopleYearDetailsActivity target;

    /**
     * References to the three clickable labels are held here because unbind clears the activity's
     * fields before it removes the listeners.
     */
    private View allView;
    private View signInView;
    private View signBackView;

    @UiThread
    public AdminAttendPeopleYearDetailsActivity_ViewBinding(AdminAttendPeopleYearDetailsActivity target) {
        // Uses the window's decor view as the search root, which holds the layout's views only
        // once the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdminAttendPeopleYearDetailsActivity_ViewBinding(AdminAttendPeopleYearDetailsActivity target, View source) {
        this.target = target;

        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.tableLin = Utils.findRequiredViewAsType(source, R.id.lin_table, "field 'tableLin'", LinearLayout.class);
        View view;
        // If tv_all is missing from the layout this throws, naming the field and CLick in the
        // message; castView likewise throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'all' and method 'CLick'");
        target.all = Utils.castView(view, R.id.tv_all, "field 'all'", TextView.class);
        allView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the constructor parameter, not the field, so clearing this.target
                // in unbind does not stop this call; removing the listener does.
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
        AdminAttendPeopleYearDetailsActivity target = this.target;
        // A second call finds target already null and throws rather than nulling the fields again.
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
