/*
 * A bottom-anchored, full-width single-wheel picker. The constructor stores a raw item list,
 * onCreate loads it into the WheelListView, and a wheel listener records each selection. The
 * submit button dismisses the dialog and hands the last recorded item and index to the listener,
 * while cancel only dismisses. setLable uses a view bound in onCreate, so it must be called after
 * the dialog is created.
 */
package com.lorbeDor.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.widget.WheelListView;

import com.lorbeDor.client.R;

import java.util.List;

public class UIOneWhellAlertDialog extends Dialog {

    @BindView(R.id.wv_left)
    WheelListView left;
    @BindView(R.id.tv_lable)
    TextView lable;
    /**
     * Written by the wheel listener and read by submit().
     */
    String selected;
    int postion;
    List list;

    OnSubmitClick onSubmitClick;

    public UIOneWhellAlertDialog(Context context, List list) {
        super(context, R.style.address_style);
        this.list = list;
    }

    public void setSubmitClick(OnSubmitClick submitClick) {
        this.onSubmitClick = submitClick;
    }

    /**
     * Makes the label visible, so the label stays hidden until this is called, assuming the layout
     * starts it hidden.
     */
    public void setLable(String text) {
        lable.setText(text);
        lable.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_onewhell);
        ButterKnife.bind(this);
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = d.widthPixels;
        getWindow().setAttributes(p);
        // A null or empty list leaves the wheel without items.
        if (list != null && list.size() != 0) {
            left.setItems(list);
        }
        left.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(boolean isUserScroll, int position, String item) {
                // The cast requires the list to hold Strings; for example, with the wheel at index
                // 2 of [a, b, c], this records "c" and 2.
                selected = (String) list.get(position);
                postion = position;
            }
        });
    }

    @OnClick(R.id.tv_cancle)
    public void cancnle() {
        dismiss();
    }

    /**
     * If the wheel has not yet reported a selection, the listener receives null for selected and 0
     * for postion.
     */
    @OnClick(R.id.tv_submit)
    public void submit() {
        dismiss();
        if (onSubmitClick != null) {
            onSubmitClick.subMit(selected, postion);
        }
    }

    public interface OnSubmitClick {
        void subMit(String typeName, int postion);
    }
}
