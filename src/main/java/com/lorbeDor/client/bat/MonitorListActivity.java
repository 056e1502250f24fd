package com.lorbeDor.client.bat;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.view.CustomToolBar;

/**
 * The monitor list (监控列表) of the epidemic-control screen, which passes the camera library's login
 * handle as "nHandle" (0 while no login has called back). No camera is reached: the title bar only.
 */
public class MonitorListActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_monitor_list;
    }

    @Override
    protected void setupView() {
        CustomToolBar toolBar = findViewById(R.id.custom_toolbar);
        toolBar.setTitle("监控列表");
        toolBar.setBackIcon(R.drawable.back);
    }
}
