/*
 * Shows the name and PM2.5 reading of the device passed in the intent. When live is exactly "ON",
 * it parses attrsA as JSON, reads the "pm2.5" string, displays it and sets a quality label by
 * band. In every other case the screen is dimmed and an offline dialog offers to exit or stay.
 * Staying only shows the overlay, because this screen has no controls to disable.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.network.bean.deviceNew.DevInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PM2.5设备界面
 */

public class DevicePM25Activity extends BaseActivity {
    @BindView(R.id.view_offline)
    View offlineView;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_quality)
    TextView qualityTv;
    @BindView(R.id.tv_pm25)
    TextView pm25Tv;

    private DevInfo devInfo;

    @Override
    protected int setLayout() {
        return R.layout.activity_device_pm25_activity;
    }

    @Override
    protected void setupView() {
        devInfo = (DevInfo) getIntent().getSerializableExtra("devInfo");
        init();
    }

    private void init() {
        nameTv.setText(devInfo.getName());
        // Writing the constant first means a null live value takes the offline branch without
        // throwing.
        if ("ON".equals(devInfo.getLive())) {
            String attrsA = devInfo.getAttrsA();
            // Stays empty when attrsA is not JSON, so the read below fails and shows nothing.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject = new JSONObject(attrsA);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // getString throws JSONException if the key is missing, which includes the empty
                // object left by failed parsing. The catch below then leaves both the reading and
                // the label unset.
                String pm25 = jsonObject.getString("pm2.5");
                int pm = Integer.valueOf(pm25).intValue();
                pm25Tv.setText(pm25);
                // The bands are inclusive: 0–50, 51–100, 101–150, 151–200, 201–300 and 301–500.
                // For example, 75 falls in the second band. A value below 0 or above 500 leaves
                // qualityTv unchanged.
                if (pm >= 0 && pm <= 50) {
                    qualityTv.setText("优");
                } else if (pm >= 51 && pm <= 100) {
                    qualityTv.setText("中等");
                } else if (pm >= 101 && pm <= 150) {
                    qualityTv.setText("对敏感人群不健康");
                } else if (pm >= 151 && pm <= 200) {
                    qualityTv.setText("不健康");
                } else if (pm >= 201 && pm <= 300) {
                    qualityTv.setText("非常不健康");
                } else if (pm >= 301 && pm <= 500) {
                    qualityTv.setText("有毒害");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            grayBackgroundAlpha(0.4f);
            showOffline();
        }
    }

    @OnClick({
            R.id.iv_back
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回退出
                finish();
                break;
        }
    }


    private void showOffline() {
        //显示离线提示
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
                grayBackgroundAlpha(1f);
                offline();
            }
        });
        builder.setCancelable(false);//点击屏幕和点击返回键,dailog都不消失
        //设置监听,屏蔽返回键
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        builder.create().show();
    }

    /**
     * Unlike the light screen, this only shows the overlay.
     */
    private void offline() {
        offlineView.setVisibility(View.VISIBLE);
    }
}
