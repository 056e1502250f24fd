/*
 * Runs the phone sign-up screen. The code button checks the entered number with the server; if the
 * check passes, it enables the register button, starts a countdown on the code button and asks the
 * server to send a verification code. The register button validates every field locally, then asks
 * the server to verify the phone and code. On a positive answer it opens PersonalDateinfoActivity
 * carrying the phone and password. The countdown state (count, timer, myTimerTask, handler) is
 * shared between sendVCode, the Timer thread and MyHandler, which restores the button when count
 * reaches zero.
 */
package com.lorbeDor.client.registerAndLogin;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.ToastUtils;
import com.lorbeDor.client.utils.VerificationUtil;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.tv_code)
    TextView codeTv;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_password)
    EditText passwordEt;
    @BindView(R.id.et_password_confrim)
    EditText passwordConfirmEt;
    @BindView(R.id.cb_company)
    CheckBox companyCb;
    @BindView(R.id.tv_register)
    TextView registerTv;

    /** 手机号是否已注册 */
    private boolean isExists = false;
    /** 是否获取过验证码 */
    private boolean isReceiveCode = false;
    private Timer timer;
    private MyTimerTask myTimerTask;
    private MyHandler handler;
    /**
     * Seconds shown on the code button. It starts at 59, drops by one per tick in MyHandler and is
     * reset to 59 at zero, so every countdown starts from the same value.
     */
    private int count = 59;

    @Override
    protected int setLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void setupView() {
        // Registering stays unavailable until checkEmpPhone gets a positive server answer and
        // enables this button.
        registerTv.setEnabled(false);
    }

    @OnClick({R.id.tv_code, R.id.tv_register, R.id.ll_back,R.id.iv_back})
    public void onClick(View view){
        // The back arrow and the back area both just close the screen; the other two ids start the
        // code request or the registration check.
        switch (view.getId()){
            case R.id.tv_code:
                checkEmpPhone();
                break;
            case R.id.tv_register:
                String phone = phoneEt.getText().toString();
                String code = codeEt.getText().toString();
                String password = passwordEt.getText().toString();
                String confirPassword = passwordConfirmEt.getText().toString();

                // Checks run in a fixed order, and the first failure shows its toast and stops.
                // For example, code "12345" passes the empty check but fails the exact-6 length
                // check, and passwords "abc123"/"abc124" pass the length check but fail the
                // equality check.
                if (!VerificationUtil.isMobilePhoneNumber(phone)){
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)){
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                if (code.length() != 6){
                    ToastUtils.showToast("请输入正确验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)){
                    ToastUtils.showToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(confirPassword)){
                    ToastUtils.showToast("请输入确认密码");
                    return;
                }
                if (password.length() < 6 || confirPassword.length() < 6){
                    ToastUtils.showToast("密码长度最少为6位");
                    return;
                }
                if (!password.equals(confirPassword)){
                    ToastUtils.showToast("两次密码输入不正确");
                    return;
                }
                // Only reached when all seven checks pass; the server call decides whether the
                // code is right.
                checkSend(phone, password, code);
                break;
            case R.id.ll_back:
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 注册
     */
    private void registerPhone(String phone, String code){
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> result) {
                int retCode = result.getRetCode();
            }
        };
        SubscriberOnErrorListener subscriberOnErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<String>> subscriber = new ProgressSubscriber(mContext, subscriberOnNextListener, subscriberOnErrorListener, true, "");
        // Errors are only logged, and neither outcome changes anything on screen.
        NetworkManager.getInstance().registerPhone(subscriber, phone, code);
    }

    /**
     * 校验手机号是否已注册，未注册则发送验证码
     */
    private void checkEmpPhone(){

        final String phone = phoneEt.getText().toString();
        // Empty input gets its own message before the format check runs.
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showToast("请输入手机号");
            return;
        }
        if (!VerificationUtil.isMobilePhoneNumber(phone)){
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        SubscriberOnNextListener submitNextListener = new SubscriberOnNextListener<NetworklResult<Boolean>>() {
            @Override
            public void onNext(NetworklResult<Boolean> result) {
                int retCode = result.getRetCode();
                // Only retCode 600 acts. isExists becomes the negation of the returned flag, so
                // data true lets the number proceed and data false shows the already-registered
                // toast. Other codes show nothing.
                if (retCode == 600){
                    isExists = !result.getData();
                    if (isExists){
                        ToastUtils.showToast("该手机号已注册");
                    } else {
                        // This is the only place that enables the register button disabled in
                        // setupView.
                        registerTv.setEnabled(true);
                        // 发送验证码
                        sendVCode(phone);
                    }
                }
            }
        };

        SubscriberOnErrorListener subscriberOnErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<Boolean>> progressSubscriber = new ProgressSubscriber<>(mContext, submitNextListener, subscriberOnErrorListener, true, "");
        // The check and the code request run in sequence, because sendVCode is only called from
        // the success branch above.
        NetworkManager.getInstance().checkEmpPhoto(progressSubscriber, phone);
    }

    /**
     * 发送验证码
     */
    private void sendVCode(String phone){

        // The button shows "59s" and is disabled before any tick, so a second tap cannot start
        // another countdown until MyHandler re-enables it.
        codeTv.setText(count + "s");
        codeTv.setEnabled(false);
        codeTv.setTextColor(ContextCompat.getColor(mContext,R.color.textColor20));
        handler = new MyHandler();
        timer = new Timer();
        myTimerTask = new MyTimerTask();
        // The first tick is at 0 ms, then one every 1000 ms. Ticks at 0 s, 1 s, … take count from
        // 59 to 58, 57, …, and the 59th tick, at 58 s, brings it to 0. The countdown starts before
        // the send request and runs whatever that request returns.
        timer.schedule(myTimerTask, 0, 1000);

        SubscriberOnNextListener submitNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> result) {
                int retCode = result.getRetCode();
                // Any retCode other than 600 shows the limit warning, but the countdown already
                // running is left as is.
                if (retCode != 600){
                   ToastUtils.showToast("验证码接受失败,验证码接受次数可能超过上限");
                }
            }
        };

        SubscriberOnErrorListener subscriberOnErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<String>> progressSubscriber = new ProgressSubscriber<>(mContext, submitNextListener, subscriberOnErrorListener, true, "");
        NetworkManager.getInstance().sendVCode(progressSubscriber, phone);
    }

    /**
     * Asks the server whether the code matches the phone. Only retCode 600 with data true moves
     * on, passing phone and password to PersonalDateinfoActivity. Data false shows a mismatch
     * toast, and any other retCode shows the server's message.
     */
    private void checkSend(final String phone, final String password, String code){
        SubscriberOnNextListener submitNextListener = new SubscriberOnNextListener<NetworklResult<Boolean>>() {
            @Override
            public void onNext(NetworklResult<Boolean> result) {
                int retCode = result.getRetCode();
                if (retCode == 600){
                    if (result.getData()){
                        Intent intent = new Intent(mContext,PersonalDateinfoActivity.class);
                        intent.putExtra("phone", phone);
                        intent.putExtra("password", password);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("验证不正确");
                    }
                } else {
                    ToastUtils.showToast(result.getMessage());
                }
            }
        };

        SubscriberOnErrorListener subscriberOnErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<Boolean>> progressSubscriber = new ProgressSubscriber<>(mContext, submitNextListener, subscriberOnErrorListener, true, "");
        NetworkManager.getInstance().checkSend(progressSubscriber, phone, code);
    }

    /**
     * 定时器用来处理发送验证码的定时
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // This runs on the Timer thread, so it only posts message 1 to handler and leaves
            // every view change to MyHandler.
            Message message = handler.obtainMessage();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * A countdown still running ends with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null before any code request and after a countdown has finished, hence the
        // check.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Created with no looper argument in sendVCode, so it handles ticks on the thread that created
     * it rather than on the Timer thread.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 ){
                count--;
                // At zero the timer and task are cancelled and dropped, count returns to 59, and
                // the button gets back its original text, colour and enabled state, ready for
                // another request.
                if (count == 0){

                    if (timer != null) {
                        timer.cancel(); //终止此计时器，丢弃所有当前已安排的任务。
                        timer.purge(); //从此计时器的任务队列中移除所有已取消的任务。
                        timer = null;
                    }
                    if (myTimerTask != null) {//再清空task
                        myTimerTask.cancel();//将原任务从队列中移除
                        myTimerTask = null;
                    }
                    count = 59;
                    codeTv.setEnabled(true);
                    codeTv.setText("获取验证码");
                    codeTv.setTextColor(ContextCompat.getColor(mContext,R.color.textColor9));
                } else {
                    codeTv.setText(count+"s");
                }
            }
            super.handleMessage(msg);
        }
    }
}
