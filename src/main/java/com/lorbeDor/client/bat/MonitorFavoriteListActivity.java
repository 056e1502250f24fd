package com.lorbeDor.client.bat;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.view.CustomToolBar;

/**
 * The frequently used functions (常用功能) of the epidemic-control screen: the title bar only.
 */
public class MonitorFavoriteListActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_monitor_list;
    }

    @Override
    protected void setupView() {
        CustomToolBar toolBar = findViewById(R.id.custom_toolbar);
        toolBar.setTitle("常用功能");
        toolBar.setBackIcon(R.drawable.back);
    }
}
