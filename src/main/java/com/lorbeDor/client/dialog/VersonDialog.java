/*
 * A centered, full-width dialog that cannot be cancelled by the user, with a single tv_update
 * action. The action passes the tapped view to an optional listener and does not dismiss the
 * dialog. getText returns that same action view, typed as View.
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

import com.lorbeDor.client.R;

public class VersonDialog extends Dialog {
    @BindView(R.id.tv_update)
    TextView ok;
    protected OkClick alertOkClickListener;

    public VersonDialog(Context context) {
        super(context, R.style.address_style);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verson);
        ButterKnife.bind(this);
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = d.widthPixels;
        getWindow().setAttributes(p);
        // This also stops outside taps from cancelling, so the dialog closes only when code calls
        // dismiss().
        setCancelable(false);
    }

    public void setOkClickListener(OkClick alertOkClickListener) {
        this.alertOkClickListener = alertOkClickListener;
    }

    @OnClick(R.id.tv_update)
    public void ok(View view) {
        // Nothing is dismissed here, and with no listener set the button does nothing.
        if (alertOkClickListener != null) {
            alertOkClickListener.onClick(view);
        }
    }

    /**
     * Returns null until onCreate has bound ok.
     */
    public View getText() {
        return ok;
    }

    public interface OkClick {
        void onClick(View view);
    }

}
