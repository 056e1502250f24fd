package com.lorbeDor.client.me;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.view.CustomToolBar;

/**
 * Joining a company, opened from MyCompanyActivity's 加入 (extra isNoCompany): its title bar with a back that closes it.
 */
public class JoinCompanyActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.plain_page;
    }

    @Override
    protected void setupView() {
        CustomToolBar customToolBar = findViewById(R.id.custom_toolbar);
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setTitle("加入公司");
    }
}
