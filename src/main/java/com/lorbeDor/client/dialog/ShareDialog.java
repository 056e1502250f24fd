/*
 * Shows alert_sharedialog centred at full width, with four share targets and a cancel button that
 * all go through one click handler. Each target is reported to the caller's
 * DialogInterface.OnClickListener as a fixed integer code rather than a button constant. Cancel
 * only dismisses.
 */
package com.lorbeDor.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbeDor.client.R;

public class ShareDialog extends Dialog {
    public ShareDialog(Context context) {
        super(context, R.style.address_style);
    }
    /**
     * Public and null until setonClick is called. While it is null, target taps do nothing and the
     * dialog stays open.
     */
    public   DialogInterface.OnClickListener clickListener;

    public void setonClick( DialogInterface.OnClickListener clickListener){
         this.clickListener=clickListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_sharedialog);
        // After setContentView, so all five clickable ids exist when they are looked up.
        ButterKnife.bind(this);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = dm.widthPixels;
        getWindow().setAttributes(params);
    }

    /**
     * Codes are 1 for ll_wechat, 2 for ll_QQ, 3 for ll_email and 4 for ll_message. For example,
     * tapping ll_email calls clickListener.onClick(this, 3). The dialog is not dismissed for
     * these, so the listener must close it if needed.
     */
    @OnClick({R.id.ll_QQ, R.id.ll_wechat, R.id.ll_email, R.id.ll_message, R.id.btn_cancle})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                if (clickListener != null) {
                    clickListener.onClick(this,1);
                }
                break;
            case R.id.ll_QQ:
                if (clickListener != null) {
                    clickListener.onClick(this,2);
                }
                break;
            case R.id.ll_email:
                if (clickListener != null) {
                    clickListener.onClick(this,3);
                }
                break;
            case R.id.ll_message:
                if (clickListener != null) {
                    clickListener.onClick(this,4);
                }
                break;
            case R.id.btn_cancle:
                dismiss();
                break;
        }
    }
}
