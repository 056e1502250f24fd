/*
 * Shows a dialog with two wheel pickers, fed by the hour and minute lists passed to the
 * constructor, and reports the chosen pair through a callback. onCreate inflates the layout, binds
 * the views, pins the window to the bottom at full width and loads each list into its wheel. It
 * also registers change listeners that copy the selected entry into hours and minutes. Submit
 * dismisses and then passes those two strings to the OnSubmitClick given to setSubmitClick; cancel
 * only dismisses. Each listener casts the entry at the selected position, so both lists must hold
 * Strings.
 */
package com.lorbeDor.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.widget.WheelListView;

import com.lorbeDor.client.R;

import java.util.List;

public class UIDateAlertDialog extends Dialog {
    @BindView(R.id.wv_left)
    WheelListView left;//左侧的滚轮
    @BindView(R.id.wv_right)
    WheelListView right;//右侧的滚轮
    List hourList;
    List minuteList;
    /**
     * Only the wheel listeners set hours and minutes, so each stays null until its wheel reports a
     * selection.
     */
    String hours;
    String minutes;
    OnSubmitClick onSubmitClick;

    public UIDateAlertDialog(@NonNull Context context, List hourList, List minuteList) {
        super(context, R.style.address_style);
        this.hourList = hourList;
        this.minuteList = minuteList;
    }

    public void setSubmitClick(OnSubmitClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_datetime);
        ButterKnife.bind(this);
        // The window is stretched to the screen width in pixels and pinned to the bottom, so the
        // dialog spans the display like a bottom sheet.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = dm.widthPixels;
        getWindow().setAttributes(p);

        left.setItems(hourList);
        right.setItems(minuteList);
        left.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(boolean isSelected, int position, String item) {
                // The value is read from the list at position rather than taken from item, so it
                // comes from the same list that was passed to setItems.
                hours = (String) hourList.get(position);
            }
        });
        right.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(boolean isSelected, int position, String item) {
                minutes = (String) minuteList.get(position);
            }
        });
    }

    @OnClick(R.id.tv_cancle)
    public void cancnle() {
        dismiss();
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        // The dialog is dismissed before the callback runs. With no listener set, submit behaves
        // exactly like cancel.
        dismiss();
        if (onSubmitClick != null)
            onSubmitClick.subMit(hours, minutes);
    }

    public interface OnSubmitClick {

        void subMit(String hours, String minutes);
    }
}
