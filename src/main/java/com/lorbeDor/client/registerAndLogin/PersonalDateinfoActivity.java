/*
 * Finishes sign-up with a name. The phone and password come from the intent and the name from the
 * text field, and a click sends all three through NetworkManager.registerPhone. A
 * ProgressSubscriber shows a dialog during the call and routes the reply to the listeners built in
 * register, which toast the outcome and, on success, return to the login screen.
 */
package com.lorbeDor.client.registerAndLogin;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.view.CustomToolBar;

/**
 * Registration step 2, started by RegisterActivity once the SMS code is accepted, with the "phone"
 * and "password". The user gives a name and registers; the login screen then opens again.
 */
public class PersonalDateinfoActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_personal_dateinfo;
    }

    @Override
    protected void setupView() {
        CustomToolBar customToolBar = findViewById(R.id.custom_toolbar);
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setTitle("个人资料");
        // Read once here and captured by the click listener, so every click registers the same
        // phone and password.
        final String phone = getIntent().getStringExtra("phone");
        final String password = getIntent().getStringExtra("password");
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        final EditText nameEt = findViewById(R.id.et_name);
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed but not checked, so empty text is sent as it is.
                register(phone, password, nameEt.getText().toString().trim());
            }
        });
    }

    private void register(String phone, String password, String name) {
        SubscriberOnNextListener<NetworklResult<String>> onNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> result) {
                // Any code other than 600 is a refusal: the server's message is shown and the user
                // stays on this screen to try again.
                if (result.getRetCode() != 600) {
                    toastMessage(result.getMessage());
                } else {
                    toastMessage("注册成功");
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // CLEAR_TOP brings an existing LoginActivity forward and closes every activity
                    // above it in the task; finish() closes this one in either case.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        };
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // Failures are only logged. The subscriber has already dismissed the dialog, and
                // the user sees no message.
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<String>> subscriber = new ProgressSubscriber<>(mContext, onNextListener, onErrorListener, true, "");
        NetworkManager.getInstance().registerPhone(subscriber, phone, null, password, name);
    }
}
