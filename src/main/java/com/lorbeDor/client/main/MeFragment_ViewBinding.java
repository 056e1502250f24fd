/*
 * Binds MeFragment's toolbar, name, department and avatar views and sends taps on its nine menu
 * entries to MeFragment.onClick; unbind releases all of them. The repair entry is both a field and
 * a click target, so its view is looked up once and cast, while the other entries are used only
 * for clicks. Each clicked view is held in a field only so unbind can remove its listener.
 */
package com.lorbeDor.client.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees the null and throws.
     */
    private MeFragment target;

    private View view2131231242;

    private View view2131231240;

    private View view2131230807;

    private View view2131231241;

    private View view2131231233;

    private View view2131231221;

    private View view2131231258;

    private View view2131231256;

    private View view2131231237;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.deptTv = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'deptTv'", TextView.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'userImage'", ImageView.class);
        // Looked up once and then cast, so the field and the listener refer to the same
        // RelativeLayout; castView fails if the view is any other type.
        view = Utils.findRequiredView(source, R.id.rl_my_repair, "field 'my_repair' and method 'onClick'");
        target.my_repair = Utils.castView(view, R.id.rl_my_repair, "field 'my_repair'", RelativeLayout.class);
        view2131231242 = view;
        // Debouncing drops clicks that arrive in the same main-thread turn as an earlier one, so
        // near-simultaneous taps on bound entries run onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining entries follow the same pattern without a field. Each one forwards to the
        // single onClick, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.rl_my_company, "method 'onClick'");
        view2131231240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_person, "method 'onClick'");
        view2131230807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_dynamic, "method 'onClick'");
        view2131231241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_device_record, "method 'onClick'");
        view2131231233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_account, "method 'onClick'");
        view2131231221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_suggestion, "method 'onClick'");
        view2131231258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
        view2131231256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_helpcenter, "method 'onClick'");
        view2131231237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        // Clearing target first makes a repeated unbind fail at once instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields become null here, so code that reads them after unbind fails.
        target.customToolBar = null;
        target.nameTv = null;
        target.deptTv = null;
        target.userImage = null;
        target.my_repair = null;

        // Listeners are removed because each anonymous listener holds the fragment. Once removed,
        // the detached views no longer keep it reachable.
        view2131231242.setOnClickListener(null);
        view2131231242 = null;
        view2131231240.setOnClickListener(null);
        view2131231240 = null;
        view2131230807.setOnClickListener(null);
        view2131230807 = null;
        view2131231241.setOnClickListener(null);
        view2131231241 = null;
        view2131231233.setOnClickListener(null);
        view2131231233 = null;
        view2131231221.setOnClickListener(null);
        view2131231221 = null;
        view2131231258.setOnClickListener(null);
        view2131231258 = null;
        view2131231256.setOnClickListener(null);
        view2131231256 = null;
        view2131231237.setOnClickListener(null);
        view2131231237 = null;
    }
}
