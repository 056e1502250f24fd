/*
 * Implements a password reset screen. The user enters a phone number, requests an SMS code, then
 * submits the code with a new password typed twice. A code request disables the code button and
 * starts a background TimeThread. That thread's once-a-second messages reach MyHandler on the main
 * thread, which counts down the shared count field on the button and re-enables it at zero.
 * Submitting first asks the server to verify the code through checkSend; only when the code passes
 * are the two passwords compared and modifyPassword called, which closes the screen once the
 * server accepts the change. Each request reports back through a ProgressSubscriber built from a
 * next listener and an error listener.
 */
package com.lorbeDor.client.registerAndLogin;

import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class ForgetPasswordActivity extends BaseActivity {

	@BindView(R.id.iv_back)
	ImageView backIv;
	@BindView(R.id.et_phone)
	EditText phoneEt;
	@BindView(R.id.et_code)
	EditText codeEt;
	@BindView(R.id.tv_code)
	TextView codeTv;
	@BindView(R.id.et_password)
	EditText passwordEt;
	@BindView(R.id.et_password_confrim)
	EditText passwordConfirmEt;

	/**
	 * A new thread is started by each code request, and it is interrupted by MyHandler when the
	 * count reaches zero or by onDestroy.
	 */
	private TimeThread timeThread;
	/**
	 * Seconds left on the code button: 59 on entry and reset to 59 when a countdown ends, so each
	 * countdown runs 59 ticks.
	 */
	private int count = 59;
	private MyHandler myHandler;

	@OnClick({ R.id.iv_back, R.id.tv_code, R.id.tv_sure })
	public void onClick(View view) {
		// All four inputs are read on every click, even for the back button, because the switch
		// picks the action only afterwards.
		int id = view.getId();
		String phone = phoneEt.getText().toString();
		String code = codeEt.getText().toString();
		String password = passwordEt.getText().toString();
		String passwordConfirm = passwordConfirmEt.getText().toString();
		switch (id) {
		// Only the phone number is checked before a code is sent; an empty or invalid mobile
		// number stops here with a toast.
		case R.id.tv_code:
			if (TextUtils.isEmpty(phone)) {
				ToastUtils.showToast("请输入手机号");
			} else if (!VerificationUtil.isMobilePhoneNumber(phone)) {
				ToastUtils.showToast("请输入正确的手机号");
			} else {
				sendVCode(phone);
			}
			break;
		// Checks run in a fixed order and stop at the first failure: phone present and valid, code
		// exactly 6 characters (so "12345" and "1234567" are both refused), both passwords
		// present, and each at least 6 characters. Whether the two passwords match is left to
		// checkSend.
		case R.id.tv_sure:
			if (TextUtils.isEmpty(phone)) {
				ToastUtils.showToast("请输入手机号");
			} else if (!VerificationUtil.isMobilePhoneNumber(phone)) {
				ToastUtils.showToast("请输入正确的手机号");
			} else if (TextUtils.isEmpty(code)) {
				ToastUtils.showToast("请输入验证码");
			} else if (code.length() != 6) {
				ToastUtils.showToast("请输入正确验证码");
			} else if (TextUtils.isEmpty(password)) {
				ToastUtils.showToast("请输入密码");
			} else if (TextUtils.isEmpty(passwordConfirm)) {
				ToastUtils.showToast("请输入确认密码");
			} else if (password.length() < 6 || passwordConfirm.length() < 6) {
				ToastUtils.showToast("密码长度最少为6位");
			} else {
				checkSend(phone, code,password,passwordConfirm);
			}
			break;

		case R.id.iv_back:
			finish();
			break;
		}
	}

	private void sendVCode(String phone) {
		// The button shows "59s" and is disabled at once, before the request, so it cannot be
		// pressed again while a countdown runs; the countdown starts whether or not the request
		// later succeeds.
		codeTv.setText(count + "s");
		codeTv.setEnabled(false);
		codeTv.setTextColor(ContextCompat.getColor(mContext, R.color.textColor20));
		timeThread = new TimeThread();
		// The handler has to exist before the thread starts, because the thread's first tick posts
		// to it; created here on the main thread, it delivers ticks there, where the button may be
		// updated.
		myHandler = new MyHandler();
		timeThread.start();

		SubscriberOnNextListener<NetworklResult<String>> onNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {
			@Override
			public void onNext(NetworklResult<String> result) {
				// Any retCode other than 600 is shown as a failed send; a 600 result shows
				// nothing.
				if (result.getRetCode() != 600) {
					ToastUtils.showToast("验证码接受失败,验证码接受次数可能超过上限");
				}
			}
		};

		SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
			@Override
			public void OnError(Throwable ex) {
				LogUtils.e(ex.toString());
			}
		};
		ProgressSubscriber<NetworklResult<String>> subscriber = new ProgressSubscriber<>(mContext, onNextListener,
				onErrorListener, true, "");
		NetworkManager.getInstance().sendVCode(subscriber, phone);
	}

	private void checkSend(String phone, String code, final String password,final String passwordConfirm) {
		SubscriberOnNextListener<NetworklResult<Boolean>> onNextListener = new SubscriberOnNextListener<NetworklResult<Boolean>>() {
			@Override
			public void onNext(NetworklResult<Boolean> result) {
				// With retCode 600, getData tells whether the code matched, and the passwords are
				// compared only then, so a mismatch is reported after a verification round trip.
				// Any other code shows the server's message.
				if(result.getRetCode() == 600){
					if (result.getData()) {
						if(!password.equals(passwordConfirm)){
							ToastUtils.showToast("两次密码输入不正确");
						}else{
							modifyPassword(phone,password);
						}				
					} else {
						ToastUtils.showToast("验证不正确");
					}
				}else{
					ToastUtils.showToast(result.getMessage());
				}
			}
		};

		SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
			@Override
			public void OnError(Throwable ex) {
				LogUtils.e(ex.toString());
			}
		};
		ProgressSubscriber<NetworklResult<Boolean>> subscriber = new ProgressSubscriber<>(mContext, onNextListener,
				onErrorListener, true, "");
		NetworkManager.getInstance().checkSend(subscriber, phone, code);
	}

	private void modifyPassword(String phone,String password) {
		SubscriberOnNextListener<NetworklResult<String>> onNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {
			@Override
			public void onNext(NetworklResult<String> result) {
				if(result.getRetCode() == 600){
						ToastUtils.showToast("修改成功");
						// Closing the screen on success returns the user to whatever screen opened
						// it.
						finish();
				}else{
					ToastUtils.showToast(result.getMessage());
				}
			}
		};

		SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
			@Override
			public void OnError(Throwable ex) {
				LogUtils.e(ex.toString());
			}
		};
		ProgressSubscriber<NetworklResult<String>> subscriber = new ProgressSubscriber<>(mContext, onNextListener,
				onErrorListener, true, "");
		// The request takes the password before the phone, the reverse of this method's own
		// parameter order.
		NetworkManager.getInstance().modifyPassword(subscriber,password,phone);
	}

	// Posts a tick to the handler every second until interrupted
	private class TimeThread extends Thread {
		@Override
		public void run() {
			do {
				try {
					// An interrupt during the sleep ends the thread through the catch. One
					// arriving while a message is being sent leaves the interrupt flag set, so the
					// next sleep throws at once and the loop still ends.
					Thread.sleep(1000);
					Message msg = myHandler.obtainMessage();
					msg.what = 1;
					myHandler.sendMessage(msg);
				} catch (InterruptedException e) {
					e.printStackTrace();
					return;
				}
			} while (true);
		}
	}

	private class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				// Example: starting from 59, the first tick shows "58s". The 59th tick brings
				// count to 0, stops the thread, restores the button's text, color and enabled
				// state, and sets count back to 59 for the next request.
				count--;
				if (count == 0) {
					if (timeThread != null) {
						timeThread.interrupt();
					}
					count = 59;
					codeTv.setEnabled(true);
					codeTv.setText("获取验证码");
					codeTv.setTextColor(ContextCompat.getColor(mContext, R.color.textColor9));
				} else {
					codeTv.setText(count + "s");
				}
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void setupView() {

	}

	@Override
	protected int setLayout() {
		return R.layout.activity_forgetpass;
	}

	// A countdown still running ends with the screen.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timeThread != null) {
			timeThread.interrupt();
		}
	}

}
