/*
 * A centered, full-width confirmation dialog that shows a meeting's title, name, time and
 * applicant, with OK and cancel buttons. Callers set the texts through the setters and may
 * register listeners. Either button first dismisses the dialog and then passes the tapped view to
 * its listener, if one is set. The text setters use views bound in onCreate, so they must be
 * called after the dialog has been created, for example after show().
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

public class UIMettingDialog extends Dialog {
    @BindView(R.id.tx_title)
    TextView title;
    @BindView(R.id.tx_name)
    TextView name;
    @BindView(R.id.tx_date)
    TextView date;
    @BindView(R.id.tx_user)
    TextView user;
    @BindView(R.id.tv_ok)
    TextView ok;
    @BindView(R.id.tv_cancle)
    TextView cancle;
    /**
     * Either listener may stay null; the matching button then only dismisses the dialog.
     */
    protected alertCancleClick alertCanleClickListener;
    protected alertOkClick alertOkClickListener;

    public UIMettingDialog(Context context) {
        super(context, R.style.address_style);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_metting_dialog);
        ButterKnife.bind(this);
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        // Only the width is forced; the height stays as the existing window attributes give it.
        p.gravity = Gravity.CENTER;
        p.width = d.widthPixels;
        getWindow().setAttributes(p);
    }

    public void setTitle(String content) {
        title.setText(content);
    }

    public void setName(String content) {
        // Puts a fixed label in front of the given text; the date and user setters below follow
        // the same pattern with their own labels.
        name.setText("会议名称："+content);
    }

    public void setDate(String content) {
        date.setText("会议时间："+content);
    }
    public void setUser(String content) {
        user.setText("申请人："+content);
    }

    public void setAlertOkClickListener(alertOkClick alertOkClickListener) {
        this.alertOkClickListener = alertOkClickListener;
    }

    public void setAlertCanleClickListener(alertCancleClick alertCanleClickListener) {
        this.alertCanleClickListener = alertCanleClickListener;
    }

    @OnClick(R.id.tv_ok)
    public void ok(View view) {
        // Dismissal comes before the callback, so the listener runs with the dialog already
        // dismissed.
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
