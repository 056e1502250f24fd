/*
 * Drives an on-screen TV remote that sends infrared commands for one device through the backend.
 * setupView reads a DevInfo from the launching intent, then init checks whether the device is live
 * and wires one click handler per remote button. Each handler serializes a fresh IRBYT, which
 * always has type "infraredForward" and a button-specific send value, and passes it to
 * controlDeviceNew along with the device's sourceId, mac and supplier. If the device is offline, a
 * blocking dialog either closes the screen or disables every remote button.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.device.bean.IRBYT;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.deviceNew.DevInfo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.ToastUtils;

public class DeviceIrTvActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.view_offline)
    View offlineView;
    @BindView(R.id.iv_menu)
    ImageView menuIv;
    @BindView(R.id.iv_switch)
    ImageView switchIv;
    @BindView(R.id.iv_tv_back)
    ImageView backIv;
    @BindView(R.id.iv_up)
    ImageView upIv;
    @BindView(R.id.iv_down)
    ImageView downIv;
    @BindView(R.id.iv_left)
    ImageView leftIv;
    @BindView(R.id.iv_right)
    ImageView rightIv;
    @BindView(R.id.iv_ok)
    ImageView okIv;
    @BindView(R.id.rl_chanel_up)
    RelativeLayout chanelUpRl;
    @BindView(R.id.rl_chanel_down)
    RelativeLayout chanelDownRl;
    @BindView(R.id.rl_vol_add)
    RelativeLayout volAddRl;
    @BindView(R.id.rl_vol_sub)
    RelativeLayout volSubRl;
    /**
     * Read once from the intent extra "devInfo". Every click handler reads its sourceId, mac and
     * supplier again at click time rather than copying them.
     */
    private DevInfo devInfo;
    /**
     * One instance is shared by all handlers to turn each IRBYT into the JSON string sent as the
     * request data.
     */
    private Gson gson;
    @Override
    protected int setLayout() {
        return R.layout.activity_device_ir_tv;
    }

    @Override
    protected void setupView() {
        // Both fields must be set before init runs, because the offline check and every listener
        // read them.
        gson = new Gson();

        devInfo = (DevInfo) getIntent().getSerializableExtra("devInfo");
        init();
    }

    private void init() {
        // A null live value is handled the same as "OFF"; any other string counts as online. The
        // dialog does not stop init, so listeners are still attached, and offline() disables the
        // buttons only if the user chooses to stay.
        if (devInfo.getLive() == null) {
            grayBackgroundAlpha(0.4f);
            showOffline();
        } else if (devInfo.getLive().equals("OFF")) {
            grayBackgroundAlpha(0.4f);
            showOffline();
        }
        nameTv.setText(devInfo.getName());

        // Send values per button: switch 1, channel up 3, channel down 4, volume add 5, volume sub
        // 6, up 7, down 8, left 9, right 10, menu 11, back 12, ok 13. Changing one changes the
        // command that button sends.
        switchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IRBYT irBYT = new IRBYT();
                irBYT.type = "infraredForward";
                irBYT.send = "1";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(irBYT), devInfo.getMac(), devInfo.getSupplier());
            }
        });
        chanelUpRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IRBYT irBYT = new IRBYT();
                irBYT.type = "infraredForward";
                irBYT.send = "3";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(irBYT), devInfo.getMac(), devInfo.getSupplier());
            }
        });
        chanelDownRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IRBYT irBYT = new IRBYT();
                irBYT.type = "infraredForward";
                irBYT.send = "4";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(irBYT), devInfo.getMac(), devInfo.getSupplier());
            }
        });
        volAddRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IRBYT irBYT = new IRBYT();
                irBYT.type = "infraredForward";
                irBYT.send = "5";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(irBYT), devInfo.getMac(), devInfo.getSupplier());
            }
        });
        volSubRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IRBYT irBYT = new IRBYT();
                irBYT.type = "infraredForward";
                irBYT.send = "6";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(irBYT), devInfo.getMac(), devInfo.getSupplier());
            }
        });
        upIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IRBYT irBYT = new IRBYT();
                irBYT.type = "infraredForward";
                irBYT.send = "7";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(irBYT), devInfo.getMac(), devInfo.getSupplier());
            }
        });
        downIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IRBYT irBYT = new IRBYT();
                irBYT.type = "infraredForward";
                irBYT.send = "8";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(irBYT), devInfo.getMac(), devInfo.getSupplier());
            }
        });
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IRBYT irBYT = new IRBYT();
                irBYT.type = "infraredForward";
                irBYT.send = "9";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(irBYT), devInfo.getMac(), devInfo.getSupplier());
            }
        });
        rightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IRBYT irBYT = new IRBYT();
                irBYT.type = "infraredForward";
                irBYT.send = "10";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(irBYT), devInfo.getMac(), devInfo.getSupplier());
            }
        });
        // OK sends "13" even though it is registered before menu (11) and back (12), so
        // registration order does not follow send values.
        okIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IRBYT irBYT = new IRBYT();
                irBYT.type = "infraredForward";
                irBYT.send = "13";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(irBYT), devInfo.getMac(), devInfo.getSupplier());
            }
        });
        menuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IRBYT irBYT = new IRBYT();
                irBYT.type = "infraredForward";
                irBYT.send = "11";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(irBYT), devInfo.getMac(), devInfo.getSupplier());
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IRBYT irBYT = new IRBYT();
                irBYT.type = "infraredForward";
                irBYT.send = "12";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(irBYT), devInfo.getMac(), devInfo.getSupplier());
            }
        });
    }

    /**
     * 控制设备接口
     */
    private void controlDeviceNew(String sourceId, final String dataStr, String mac, String brand) {
        // A toast appears only when retCode is 600. Empty data shows a fixed success text;
        // non-empty data is shown as given. Any other code produces no feedback here.
        SubscriberOnNextListener<NetworklResult<String>> onNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> networklResult) {
                if (networklResult.getRetCode() == 600) {
                    String data = networklResult.getData();
                    if (data.equals("")) {
                        ToastUtils.showToast("控制成功");
                    } else {
                        ToastUtils.showToast(data);
                    }
                }
            }
        };
        // Failures are only logged; the user sees no message.
        SubscriberOnErrorListener subscriberOnErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        // The subscriber is built from the base activity's context, both listeners, the flag true
        // and an empty string, then handed to the network call.
        ProgressSubscriber<NetworklResult<String>> subscriber = new ProgressSubscriber<>(mContext, onNextListener, subscriberOnErrorListener, true, "");
        // Argument order is sourceId, JSON data, mac, brand. The caller passes the device's
        // supplier as brand.
        NetworkManager.getInstance().controlDeviceNew(subscriber, sourceId, dataStr, mac, brand);
    }

    /**
     * Bound only to iv_back, which closes the screen. It is separate from iv_tv_back (backIv),
     * which sends command "12".
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Because the dialog is non-cancelable and the back key is consumed, the user has to pick a
     * button. Positive dismisses it and finishes the activity. Negative calls
     * grayBackgroundAlpha(1f), undoing the 0.4f set in init, and then calls offline().
     */
    private void showOffline() {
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
        builder.setCancelable(false);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Returning true consumes back key events so the dialog cannot be closed that way.
                // All other keys return false and pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        builder.create().show();
    }

    /**
     * Shows the offline overlay and disables all twelve remote buttons. iv_back is not touched, so
     * the user can still leave. Nothing in this class enables the buttons again.
     */
    private void offline() {
        offlineView.setVisibility(View.VISIBLE);
        switchIv.setEnabled(false);
        chanelUpRl.setEnabled(false);
        chanelDownRl.setEnabled(false);
        volAddRl.setEnabled(false);
        volSubRl.setEnabled(false);
        upIv.setEnabled(false);
        downIv.setEnabled(false);
        leftIv.setEnabled(false);
        rightIv.setEnabled(false);
        okIv.setEnabled(false);
        menuIv.setEnabled(false);
        backIv.setEnabled(false);
    }
}
