/*
 * Shows the alert_rartingbar layout as a full-width sheet pinned to the bottom. Its single
 * ll_canle control closes it, and nothing is reported back to the caller.
 */
package com.lorbeDor.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbeDor.client.R;

public class RatingbarPop extends Dialog {
    public RatingbarPop(Context context) {
        super(context, R.style.address_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_rartingbar);
        // Must run after setContentView so that ll_canle can be found and wired to cancle().
        ButterKnife.bind(this);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = dm.widthPixels;
        getWindow().setAttributes(params);
    }

    @OnClick(R.id.ll_canle)
    public void cancle() {
        dismiss();
    }

}
