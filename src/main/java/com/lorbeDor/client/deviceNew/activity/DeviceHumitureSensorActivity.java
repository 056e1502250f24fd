/*
 * Shows the name, temperature and humidity of the sensor passed in the intent under "devInfo".
 * setupView reads the extra and calls init, which treats only a live value of "ON" as online. In
 * that case it parses the getAttrsA JSON with Gson into a HumitureSensor and writes both readings
 * with their units. Otherwise it dims the window to 0.4 and opens a modal dialog: confirming
 * finishes the activity, while cancelling restores full alpha and shows the offline overlay.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.device.bean.HumitureSensor;
import com.lorbeDor.client.network.bean.deviceNew.DevInfo;

/**
 * @desc 温湿度传感器
 */
public class DeviceHumitureSensorActivity extends BaseActivity {

    @BindView(R.id.view_offline)
    View offlineView;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_temp)
    TextView tempTv;
    @BindView(R.id.tv_humi)
    TextView humiTv;

    private DevInfo devInfo;
    private Gson gson;

    @Override
    protected void setupView() {
        // getSerializableExtra returns null when the extra is absent, and init would then fail on
        // getName.
        devInfo = (DevInfo) getIntent().getSerializableExtra("devInfo");
        gson = new Gson();
        init();
    }

    private void init() {
        nameTv.setText(devInfo.getName());
        // A null live value or any other value, such as "OFF", takes the offline branch.
        if (devInfo.getLive() != null && devInfo.getLive().equals("ON")){
            //设备在线
            HumitureSensor humitureSensor = gson.fromJson(devInfo.getAttrsA(),HumitureSensor.class);
            // Concatenation appends the unit, so a reading of 25 shows as "25℃".
            tempTv.setText(""+humitureSensor.CurrentTemperature+"℃");
            humiTv.setText(""+humitureSensor.CurrentHumidity+"%");
        }else {
            //设备离线
            grayBackgroundAlpha(0.4f);
            showOffline();
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back){
            finish();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_device_humiture_sensor_activity;
    }

    /**
     * 设备离线提示
     */
    private void showOffline(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("设备已经离线,无法进行操作,是否退出?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                grayBackgroundAlpha(1.0f);
                offline();
            }
        });
        builder.setCancelable(false);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for Back consumes it, and with setCancelable(false) the dialog
                // closes only through one of its two buttons.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        builder.create().show();

    }

    private void offline(){
        offlineView.setVisibility(View.VISIBLE);
    }
}
