/*
 * Shows alert_onedialog centred at full screen width, with a title, a content text and an OK and a
 * cancel control. Each control forwards its tap to its own optional callback. The setters force
 * the layout to be created, so text can be set before show(). The callbacks are read when tapped,
 * and no tap closes the dialog by itself.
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

public class UIAlertOneDialog extends Dialog {
    @BindView(R.id.tx_title)
    TextView title;
    @BindView(R.id.tx_content)
    TextView content;
    @BindView(R.id.btn_ok)
    TextView ok;
    @BindView(R.id.btn_cancle)
    TextView cancle;

    /**
     * Both start null. A tap on a control whose callback is unset does nothing.
     */
    protected alertOkClick alertOkClickListener;
    protected alertCancleClick alertCanleClickListener;

    public interface alertOkClick {
        void onClick(View view);
    }

    public interface alertCancleClick {
        void onClick(View view);
    }

    public UIAlertOneDialog(Context context) {
        super(context, R.style.address_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_onedialog);

        // Binding requires btn_cancle as well as btn_ok to exist in alert_onedialog, or it throws.
        ButterKnife.bind(this);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams  params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = dm.widthPixels;
        getWindow().setAttributes(params);
    }

    //设置title
    public void setTitle(String text) {
        // Null until the views are bound by onCreate, which first happens on create() or show().
        if (title == null) {
            // Before show(), the layout is inflated and bound first.
            create();
            // create() has no effect if the dialog was already created. This lookup returns the
            // view that binding stored, so later calls take the short path.
            title = findViewById(R.id.tx_title);
            title.setText(text);
        }
        title.setText(text);
    }

    //设置content
    public void setContent(String text) {
        // As with title, content is only non-null once the layout exists.
        if (content == null) {
            // Before show(), the layout is inflated and bound first.
            create();
            content = findViewById(R.id.tx_content);
            content.setText(text);
        }
        content.setText(text);
    }

    //设置alert事件
    public void setAlertOkClickListener(alertOkClick alertOkClickListener) {
        this.alertOkClickListener = alertOkClickListener;
    }
    public void setAlertCanleClickListenerClickListener(alertCancleClick alertCanleClickListener) {
        this.alertCanleClickListener = alertCanleClickListener;
    }

    @OnClick(R.id.btn_ok)
    public void ok(View view) {
        // Receives the tapped view rather than the dialog, so the caller must keep its own
        // reference to dismiss it.
        if (alertOkClickListener != null) {
            alertOkClickListener.onClick(view);
        }
    }
    @OnClick(R.id.btn_cancle)
    public void cancle(View view) {
        if (alertCanleClickListener != null) {
            alertCanleClickListener.onClick(view);
        }
    }
}
