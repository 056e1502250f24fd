/*
 * Runs the login screen. It sends the entered username and password, and on a successful answer
 * saves the access token, the user's details and a chosen company id in shared preferences, then
 * opens MainActivity and closes itself. Other clicks open the register or forgot-password screen.
 * setupView registers the app with the WeChat SDK and, when launched with the extra date set to 1,
 * calls MyApplication.cancleTopActivity.
 */
package com.lorbeDor.client.registerAndLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.base.MyApplication;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.main.MainActivity;
import com.lorbeDor.client.network.bean.login.LoginResult;
import com.lorbeDor.client.network.bean.user.BaseComEmployees;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.SPUtils;
import com.lorbeDor.client.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.Date;
import java.util.List;

public class LoginActivity extends BaseActivity {

	public static final String APP_ID = "WX_APP_ID_PLACEHOLDER";
	/**
	 * Set by regToWx during setupView.
	 */
	private IWXAPI api;
	@BindView(R.id.et_username)
	EditText usernameEt;
	@BindView(R.id.et_password)
	EditText passwordEt;
	@BindView(R.id.tv_register)
	TextView register;


	@OnClick({ R.id.tv_login, R.id.tv_register ,R.id.tv_forget_pwd, R.id.tv_wx})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_login:
			login();
			break;
		case R.id.tv_register:
			startActivity(RegisterActivity.class);
			break;
		case R.id.tv_forget_pwd:
			startActivity(ForgetPasswordActivity.class);
			break;
		}
	}

	public void login() {

		SubscriberOnNextListener<LoginResult> onNextListener = new SubscriberOnNextListener<LoginResult>() {
			@Override
			public void onNext(final LoginResult result) {

				if (result.getRetCode() == 600) {
					// An account with no employee records stops here with a message, and nothing
					// is stored.
					if(result.getUserInfo().getUserDetails().getBaseComEmployees().size()==0){
						toastMessage("您的账号处于审核状态，无法登陆");
						return;
					}

					Gson gson = new Gson();
					// Example: token type "Bearer" and token "abc" store "abc" under the
					// access-token key and "Bearer abc" under the token key.
					String accessToken = result.getToken_type() + " " + result.getAccess_token();
					SPUtils.setString("sp_user_access_token", result.getAccess_token());
					SPUtils.setString("sp_user_token", accessToken);
					// The password is not kept on the device; a copy an earlier login saved is removed.
					SPUtils.setString("sp_user_pass", null);
					SPUtils.setString("sp_user_info", gson.toJson(result.getUserInfo()));
					List<BaseComEmployees> baseComEmployees =result.getUserInfo().getUserDetails().getBaseComEmployees();
					try{
						// The index saved under sp_user_index picks the company, defaulting to 0.
						// An index past the end throws, and the catch falls back to the first
						// entry: with two records and a saved index of 3, the company of record 0
						// is stored.
						if(baseComEmployees.size()>0){
							SPUtils.setString("sp_user_companyid", baseComEmployees.get(SPUtils.getInt("sp_user_index",0)).getCompanyId());
						}
					}catch (Exception e){
						if(baseComEmployees.size()>0){
							SPUtils.setString("sp_user_companyid", baseComEmployees.get(0).getCompanyId());
						}
					}
					// Stores the login time in milliseconds since the epoch.
					SPUtils.setLong("sp_date",new Date().getTime());
					MyApplication.setAlias(result.getUserInfo().getUserDetails().getId());
					// Finishing after starting MainActivity keeps the back button from returning
					// to the login screen.
					startActivity(MainActivity.class);
					finish();
				}else{
					// Any retCode other than 600 is reported as wrong credentials.
					ToastUtils.showToast("用户名或密码错误");
				}
			}
		};
		SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {			
			@Override
			public void OnError(Throwable ex) {
				LogUtils.e(ex.toString());
				// A request that never got an answer says so, not that the password is wrong.
				ToastUtils.showToast(ex instanceof IOException ? "网络连接失败" : "用户名或密码错误");
			}
		};
		ProgressSubscriber<LoginResult> subscriber = new ProgressSubscriber<>(mContext, onNextListener, onErrorListener, true, "正在登录");
		// The fields are sent as typed, empty ones included; no check runs before the request.
		NetworkManager.getInstance().login(subscriber, usernameEt.getText().toString(), passwordEt.getText().toString());
	}

	@Override
	protected void setupView() {
		regToWx();
		// The extra defaults to 0 when absent, so only a launch that sets it to 1 triggers the
		// call.
		int date = getIntent().getIntExtra("date", 0);
		if(date == 1){
			MyApplication.cancleTopActivity();
		}
	}

	@Override
	protected int setLayout() {
		return R.layout.activity_login;
	}


	private void regToWx() {
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		api = WXAPIFactory.createWXAPI(this, APP_ID, true);

		// 将该app注册到微信
		api.registerApp(APP_ID);
	}
}
