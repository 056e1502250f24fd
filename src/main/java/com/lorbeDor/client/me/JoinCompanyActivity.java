package com.lorbeDor.client.me;

import com.lorbeDor.client.base.PlainActivity;

/**
 * Joining a company, opened from MyCompanyActivity's 加入 (extra isNoCompany).
 */
public class JoinCompanyActivity extends PlainActivity {

    public JoinCompanyActivity() {
        super("加入公司");
    }
}
