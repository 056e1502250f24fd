package com.lorbeDor.client.me;

import android.content.Intent;
import android.view.View;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.PlainActivity;
import com.lorbeDor.client.registerAndLogin.LoginActivity;
import com.lorbeDor.client.view.CustomToolBar;

/**
 * Joining a company, opened from MyCompanyActivity's 加入 (extra isNoCompany false). With
 * isNoCompany true the user belongs to no company, which the app cannot be used without (the login
 * refuses such an account), so back leads to the login screen instead of the screen below.
 */
public class JoinCompanyActivity extends PlainActivity {

    public JoinCompanyActivity() {
        super("加入公司");
    }

    @Override
    protected void setupView() {
        super.setupView();
        if (getIntent().getBooleanExtra("isNoCompany", false)) {
            ((CustomToolBar) findViewById(R.id.custom_toolbar)).setBackOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
            });
        }
    }
}
