/*
 * A full-screen, bottom-anchored dialog that shows the meeting screen layout with only OK and
 * cancel actions bound. Each action dismisses the dialog before calling its optional listener with
 * the tapped view. The listeners are plain fields read at click time, so they can be registered
 * before or after show().
 */
package com.lorbeDor.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbeDor.client.R;

public class UIMettingScreenDialog extends Dialog {
    protected alertCancleClick alertCanleClickListener;
    protected alertOkClick alertOkClickListener;
    Context mContext;

    public UIMettingScreenDialog(Context context) {
        super(context, R.style.address_style);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_metting_screen);
        ButterKnife.bind(this);
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        // Bottom gravity combined with full display width and height makes the window cover the
        // whole screen.
        p.gravity = Gravity.BOTTOM;
        p.width = d.widthPixels;
        p.height = d.heightPixels;
        getWindow().setAttributes(p);
    }

    public void setAlertOkClickListener(alertOkClick alertOkClickListener) {
        this.alertOkClickListener = alertOkClickListener;
    }

    public void setAlertCanleClickListenerClickListener(alertCancleClick alertCanleClickListener) {
        this.alertCanleClickListener = alertCanleClickListener;
    }

    @OnClick(R.id.tv_ok)
    public void ok(View view) {
        // Dismisses first; with no listener set, the tap only closes the dialog.
        dismiss();
        if (alertOkClickListener != null) {
            alertOkClickListener.onClick(view);
        }
    }

    @OnClick(R.id.tv_cancle)
    public void cancle(View view) {
        dismiss();
        if (alertCanleClickListener != null) {
            alertCanleClickListener.onClick(view);
        }
    }

    public interface alertOkClick {
        void onClick(View view);
    }

    public interface alertCancleClick {
        void onClick(View view);
    }
}
