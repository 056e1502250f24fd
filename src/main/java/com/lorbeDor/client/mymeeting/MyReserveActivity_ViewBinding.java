/*
 * Binds MyReserveActivity's toolbar, swipe list and its no-data and error panels by id, and unbind
 * clears those four fields. A missing or wrongly typed id makes construction fail with the quoted
 * field name. A second unbind throws, because the first one clears target.
 */
package com.lorbeDor.client.mymeeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * MyReserveActivity 对应的ViewBinding
 */

public class MyReserveActivity_ViewBinding implements Unbinder {

    private MyReserveActivity target;

    @UiThread
    public MyReserveActivity_ViewBinding(MyReserveActivity target) {
        // Looks the ids up from the decor view, so they may sit anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyReserveActivity_ViewBinding(MyReserveActivity target, View source) {
        this.target = target;
        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.agendaList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'agendaList'", SwipeRecyclerView.class);
        target.noDataRl = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'noDataRl'", RelativeLayout.class);
        target.errorRl = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'errorRl'", RelativeLayout.class);
    }

    //解除绑定
    @Override
    @CallSuper
    public void unbind() {
        MyReserveActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.customToolBar = null;
        target.agendaList = null;
        target.noDataRl = null;
        target.errorRl = null;
    }
}
