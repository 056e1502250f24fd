package com.lorbeDor.client.registerAndLogin;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.view.CustomToolBar;

/**
 * Registration step 2 (extras "phone" and "password"): its title bar with a back that closes it.
 */
public class PersonalDateinfoActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.plain_page;
    }

    @Override
    protected void setupView() {
        CustomToolBar customToolBar = findViewById(R.id.custom_toolbar);
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setTitle("个人资料");
    }
}
