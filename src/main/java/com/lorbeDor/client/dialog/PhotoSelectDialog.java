/*
 * Shows a full-width sheet pinned to the bottom of the screen with take-photo, pick-from-album and
 * cancel rows. The first two rows are reported to one DialogInterface.OnClickListener as
 * BUTTON_POSITIVE or BUTTON_NEGATIVE.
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

public class PhotoSelectDialog extends Dialog {


    /**
     * Read at tap time, so it may be set before or after show(). While it is null, the two photo
     * rows do nothing.
     */
    protected DialogInterface.OnClickListener mOnClickListener;

    public void setOnClickListener(DialogInterface.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public PhotoSelectDialog(Context context) {
        super(context, R.style.address_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_layout);
        // Must follow setContentView, because binding looks up the three rows in the window that
        // was just filled.
        ButterKnife.bind(this);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = dm.widthPixels;
        getWindow().setAttributes(params);
    }

    /**
     * Does not dismiss. The listener receives this dialog and can close it itself.
     */
    @OnClick(R.id.tv_take_photo)
    public void take_photo(View vew) {
        if (mOnClickListener != null)
            mOnClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
    }

    @OnClick(R.id.tv_select_photo)
    public void select_album(View vew) {
        if (mOnClickListener != null)
            mOnClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
    }

    /**
     * The inner call resolves to Dialog's no-argument dismiss(), not back to this one-argument
     * overload.
     */
    @OnClick(R.id.tv_cancel)
    public void dismiss(View view) {
        dismiss();
    }


}
