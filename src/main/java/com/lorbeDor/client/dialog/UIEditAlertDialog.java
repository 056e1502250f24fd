/*
 * Shows a centered, full-width dialog with a title, a text field and OK and cancel buttons, and
 * hands button clicks to listeners the caller sets. onCreate inflates the layout, binds the views
 * and sizes the window, and getContent reads the text field. Neither button dismisses the dialog
 * here, so the OK and cancel listeners decide whether to close it. setTitle can run before the
 * dialog is shown, because it forces creation first when the title view is not yet bound.
 */
package com.lorbeDor.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbeDor.client.R;

public class UIEditAlertDialog extends Dialog {
    @BindView(R.id.tx_title)
    TextView title;
    @BindView(R.id.et_content)
    EditText content;
    @BindView(R.id.tv_ok)
    TextView ok;
    @BindView(R.id.tv_cancel)
    TextView cancle;

    public UIEditAlertDialog(@NonNull Context context) {
        super(context, R.style.address_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_edit_dialog);
        ButterKnife.bind(this);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        // Unlike the picker dialogs, this one is centered, but it still spans the full screen
        // width.
        p.gravity = Gravity.CENTER;
        p.width = dm.widthPixels;
        getWindow().setAttributes(p);
    }

    public void setTitle(String value) {
        // If ButterKnife has not yet bound the field (before show()), the layout is inflated and
        // bound first, then the view is looked up directly.
        if (title == null) {
            create();
            title = findViewById(R.id.tx_title);
            title.setText(value);
        }
        title.setText(value);
    }

    public void setAlertOkClickListener(alertOkClick alertOkClickListener) {
        this.alertOkClickListener = alertOkClickListener;
    }

    public void setAlertCanleClickListenerClickListener(alertCancleClick alertCanleClickListener) {
        this.alertCanleClickListener = alertCanleClickListener;
    }

    /**
     * Both listeners are null until set; ok and cancle check for null before calling them.
     */
    protected alertOkClick alertOkClickListener;
    protected alertCancleClick alertCanleClickListener;

    /**
     * content is bound in onCreate, so the dialog must have been created or shown before this is
     * called.
     */
    public String getContent() {
        return content.getText().toString();
    }

    /**
     * The clicked view is passed on to the listener. With no listener set, the click does nothing
     * and the dialog stays open.
     */
    @OnClick(R.id.tv_ok)
    public void ok(View view) {
        if (alertOkClickListener != null)
            alertOkClickListener.onClick(view);
    }

    @OnClick(R.id.tv_cancel)
    public void cancle(View view) {
        if (alertCanleClickListener != null)
            alertCanleClickListener.onClick(view);
    }

    public interface alertOkClick {
        void onClick(View view);
    }

    public interface alertCancleClick {
        void onClick(View view);
    }
}
