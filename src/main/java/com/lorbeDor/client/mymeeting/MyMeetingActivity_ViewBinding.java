/*
 * Connects a MyMeetingActivity to its layout. The constructor looks up each view by id, stores
 * typed references in the activity's fields, and attaches debounced click listeners that forward
 * to the activity's onClick or click method. unbind reverses this. The views whose listeners must
 * be removed are kept in this object's own fields, including six that are bound only for clicks
 * and never stored on the activity. Construction must run on the UI thread after the layout
 * exists, and unbind may run only once per binding.
 */
package com.lorbeDor.client.mymeeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.view.WrapContentRecyclerView;

/**
 * MyMeetingActivity 对应的ViewBinding
 */

public class MyMeetingActivity_ViewBinding implements Unbinder {

    /**
     * MyMeetingActivity实例对象
     */
    private MyMeetingActivity target;

    /**
     * Each of these view fields is assigned in the constructor when its listener is attached and
     * is set to null in unbind. Its only job is to let unbind remove that listener.
     */
    private View tvMyView;

    private View tvAllView;

    private View tvLable1View;

    private View tvLable2View;

    private View tvLable3View;

    private View tvLable4View;

    private View tvStartTimeView;

    private View tvEndTimeView;


    /**
     * From here on the fields are for views bound only for clicks; the activity has no field for
     * them, so these are the only references used to remove their listeners.
     */
    private View btnAgendaView;

    private View tvReserveView;

    private View btnReserveroomView;

    private View tvOkView;

    private View tvCancleView;

    private View llDisView;

    @UiThread
    public MyMeetingActivity_ViewBinding(MyMeetingActivity target) {
        // Uses the window's decor view as the lookup root, so every id below may sit anywhere in
        // the activity's window, not only in its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMeetingActivity_ViewBinding(final MyMeetingActivity target, View source) {
        // Stored so unbind can clear this same activity's fields; a non-null value here marks the
        // binding as live.
        this.target = target;
        // findRequiredViewAsType fails with an exception that names the quoted field if the id is
        // missing or the view has a different type. A layout change that drops or retypes one of
        // these ids therefore stops the screen from starting, instead of leaving a null field.
        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'viewPager'", ViewPager.class);
        target.indicatorLL = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'indicatorLL'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyclerView'", WrapContentRecyclerView.class);
        // The view is looked up once, then cast and given a listener separately, because it serves
        // both the myMetting field and the onClick handler; the quoted text names both in any
        // failure message.
        View view = Utils.findRequiredView(source, R.id.tv_my, "field 'myMetting' and method 'onClick'");
        target.myMetting = Utils.castView(view, R.id.tv_my, "field 'myMetting'", TextView.class);
        tvMyView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
        // reset posted by the last accepted click, so a fast double tap on a bound view reaches
        // the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // myIndex and allIndex are plain views with no listener, so this class stores nothing for
        // them and unbind only nulls the activity fields.
        target.myIndex = Utils.findRequiredView(source, R.id.v_my, "field 'myIndex'");
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'allMetting' and method 'onClick'");
        target.allMetting = Utils.castView(view, R.id.tv_all, "field 'allMetting'", TextView.class);
        tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.allIndex = Utils.findRequiredView(source, R.id.v_all, "field 'allIndex'");

        target.no_date = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'no_date'", TextView.class);

        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recy_list11, "field 'recyclerView1'", RecyclerView.class);


        // The four label views, and the start and end time views after them, go to click rather
        // than onClick, so their behaviour is changed in the activity's click method.
        view = Utils.findRequiredView(source, R.id.tv_lable1, "field 'lable1' and method 'click'");
        target.lable1 = Utils.castView(view, R.id.tv_lable1, "field 'lable1'", TextView.class);
        tvLable1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_lable2, "field 'lable2' and method 'click'");
        target.lable2 = Utils.castView(view, R.id.tv_lable2, "field 'lable2'", TextView.class);
        tvLable2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_lable3, "field 'lable3' and method 'click'");
        target.lable3 = Utils.castView(view, R.id.tv_lable3, "field 'lable3'", TextView.class);
        tvLable3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_lable4, "field 'lable4' and method 'click'");
        target.lable4 = Utils.castView(view, R.id.tv_lable4, "field 'lable4'", TextView.class);
        tvLable4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });


        view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'statTime1' and method 'click'");
        target.statTime1 = Utils.castView(view, R.id.tv_startTime, "field 'statTime1'", TextView.class);
        tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'endTime1' and method 'click'");
        target.endTime1 = Utils.castView(view, R.id.tv_endTime, "field 'endTime1'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });

        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_metting_screen, "field 'linearLayout'", LinearLayout.class);

        // Bound for clicks only: the activity gets no field for this view or for the five after
        // it.
        view = Utils.findRequiredView(source, R.id.btn_Agenda, "method 'onClick'");
        btnAgendaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_Reserve, "method 'onClick'");
        tvReserveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_reserveroom, "method 'onClick'");
        btnReserveroomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // tv_ok, tv_cancle and ll_dis go to click, together with the label and time views, while
        // the three views just above go to onClick.
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'click'");
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'click'");
        tvCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_dis, "method 'click'");
        llDisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    //解除绑定
    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and clears the field before anything else, so a second call
        // sees null and throws instead of touching the views again.
        MyMeetingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the activity's fields drops its references to the bound views; any activity code
        // that reads them after unbind sees null.
        target.customToolBar = null;
        target.viewPager = null;
        target.indicatorLL = null;
        target.recyclerView = null;
        target.myMetting = null;
        target.myIndex = null;
        target.allMetting = null;
        target.allIndex = null;
        target.no_date = null;
        target.recyclerView1 = null;
        target.lable1 = null;
        target.lable2 = null;
        target.lable3 = null;
        target.lable4 = null;

        target.statTime1 = null;
        target.endTime1 = null;
        target.linearLayout = null;

        // Each listener is removed before its reference is dropped, because every listener holds
        // the activity through the captured target and would otherwise keep it reachable from the
        // view.
        tvMyView.setOnClickListener(null);
        tvMyView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;

        tvLable1View.setOnClickListener(null);
        tvLable1View = null;

        tvLable2View.setOnClickListener(null);
        tvLable2View = null;

        tvLable3View.setOnClickListener(null);
        tvLable3View = null;

        tvLable4View.setOnClickListener(null);
        tvLable4View = null;

        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;

        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;

        btnAgendaView.setOnClickListener(null);
        btnAgendaView = null;

        tvReserveView.setOnClickListener(null);
        tvReserveView = null;

        btnReserveroomView.setOnClickListener(null);
        btnReserveroomView = null;

        this.tvOkView.setOnClickListener(null);
        this.tvOkView = null;

        this.tvCancleView.setOnClickListener(null);
        this.tvCancleView = null;

        llDisView.setOnClickListener(null);
        llDisView = null;
    }
}
