/*
 * Binds MainActivity's five tab icons and routes taps on its five tab layouts to
 * MainActivity.onClick; unbind undoes both. Each listener is a DebouncingOnClickListener, and each
 * clicked view is kept in a field only so unbind can remove its listener.
 */
package com.lorbeDor.client.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View view2131231032;

    private View view2131231050;

    private View view2131231056;

    private View view2131231067;

    private View view2131231085;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Binds against the window's decor view, so the lookups search the activity's whole
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time if the layout lacks the id or the view has
        // another type, instead of leaving the field null.
        target.homeImage = Utils.findRequiredViewAsType(source, R.id.home_image, "field 'homeImage'", ImageView.class);
        target.addressImage = Utils.findRequiredViewAsType(source, R.id.address_image, "field 'addressImage'", ImageView.class);
        target.deviceImage = Utils.findRequiredViewAsType(source, R.id.device_image, "field 'deviceImage'", ImageView.class);
        target.dynamicImage = Utils.findRequiredViewAsType(source, R.id.dynamic_image, "field 'dynamicImage'", ImageView.class);
        target.meImage = Utils.findRequiredViewAsType(source, R.id.me_image, "field 'meImage'", ImageView.class);
        // All five layouts share one handler, and MainActivity.onClick tells them apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
        view2131231067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        view2131231032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_device, "method 'onClick'");
        view2131231050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dynamic, "method 'onClick'");
        view2131231056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_me, "method 'onClick'");
        view2131231085 = view;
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
        MainActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's icon fields are null, so any later use of them fails.
        target.homeImage = null;
        target.addressImage = null;
        target.deviceImage = null;
        target.dynamicImage = null;
        target.meImage = null;

        view2131231067.setOnClickListener(null);
        view2131231067 = null;
        view2131231032.setOnClickListener(null);
        view2131231032 = null;
        view2131231050.setOnClickListener(null);
        view2131231050 = null;
        view2131231056.setOnClickListener(null);
        view2131231056 = null;
        view2131231085.setOnClickListener(null);
        view2131231085 = null;
    }
}
