package com.lorbeDor.client.me;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.view.CustomToolBar;

/**
 * The device records, opened from the "me" tab's 设备记录 row: its title bar with a back that closes it.
 */
public class DeviceRecordListActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.plain_page;
    }

    @Override
    protected void setupView() {
        CustomToolBar customToolBar = findViewById(R.id.custom_toolbar);
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setTitle("设备记录");
    }
}
