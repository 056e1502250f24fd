/*
 * Shows one high-temperature alarm on a detail screen: setLayout supplies the layout, and
 * setupView sets up the title bar, reads the alarm from the launching intent and writes its name,
 * device, temperature and time into four text views.
 */
package com.lorbeDor.client.bat;

import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.network.bean.bat.DevAlarmInfoPo;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.Locale;

/**
 * One high-temperature alarm, passed by HighLogFragment as the extra "devAlarmInfoPo".
 */
public class HighTemperatureDetailActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_high_temperature_detail;
    }

    @Override
    protected void setupView() {
        CustomToolBar toolBar = findViewById(R.id.custom_toolbar);
        toolBar.setTitle("高温详情");
        toolBar.setBackIcon(R.drawable.back);

        // The extra must be present and be a DevAlarmInfoPo. The temperature is formatted to one
        // decimal in the default locale, so 36.84 shows as 36.8, and alarmTime is in seconds,
        // multiplied by 1000 into the milliseconds DateUtil takes.
        DevAlarmInfoPo info = (DevAlarmInfoPo) getIntent().getSerializableExtra("devAlarmInfoPo");
        ((TextView) findViewById(R.id.tv_name)).setText("姓名：" + info.getName());
        ((TextView) findViewById(R.id.tv_dev)).setText("设备：" + info.getDevName());
        ((TextView) findViewById(R.id.tv_temperature)).setText(String.format(Locale.getDefault(), "体温：%.1f℃", info.getTemperature()));
        ((TextView) findViewById(R.id.tv_time)).setText("时间：" + DateUtil.getDateAndTime("yyyy-MM-dd HH:mm:ss", info.getAlarmTime() * 1000));
    }
}
