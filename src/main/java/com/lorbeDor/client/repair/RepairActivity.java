package com.lorbeDor.client.repair;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.view.CustomToolBar;

/**
 * My repair requests, opened from the "me" tab's 我的报修 row: its title bar with a back that closes it.
 */
public class RepairActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.plain_page;
    }

    @Override
    protected void setupView() {
        CustomToolBar customToolBar = findViewById(R.id.custom_toolbar);
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setTitle("我的报修");
    }
}
