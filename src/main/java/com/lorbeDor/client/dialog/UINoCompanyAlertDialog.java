/*
 * A centered, full-width alert with OK and cancel actions that cannot be dismissed by a back press
 * or an outside tap. Neither button dismisses it; each only passes the tapped view to its optional
 * listener. To close the dialog, a listener must call dismiss() itself.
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

public class UINoCompanyAlertDialog extends Dialog {

    protected alertCancleClick alertCanleClickListener;
    protected alertOkClick alertOkClickListener;


    public UINoCompanyAlertDialog(Context context) {
        // Uses no_company_style rather than the address_style used by the meeting dialogs.
        super(context, R.style.no_company_style);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_no_company_dialog);
        ButterKnife.bind(this);
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = d.widthPixels;
        getWindow().setAttributes(p);
        // These two calls together leave the buttons, through their listeners, as the only way
        // out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setAlertOkClickListener(alertOkClick alertOkClickListener) {
        this.alertOkClickListener = alertOkClickListener;
    }

    public void setAlertCanleClickListenerClickListener(alertCancleClick alertCanleClickListener) {
        this.alertCanleClickListener = alertCanleClickListener;
    }

    @OnClick(R.id.tv_ok)
    public void ok(View view) {
        // Nothing is dismissed here: with no listener set, tapping OK has no effect.
        if (alertOkClickListener != null) {
            alertOkClickListener.onClick(view);
        }
    }

    /**
     * This binds tv_cancel, not the tv_cancle id used by the meeting dialogs.
     */
    @OnClick(R.id.tv_cancel)
    public void cancle(View view) {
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
