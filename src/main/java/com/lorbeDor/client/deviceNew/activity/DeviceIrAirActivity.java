/*
 * Remote control screen for an infrared air conditioner passed in the intent as "devInfo". The
 * heat, cool and power buttons and the AirIrConditionView callbacks each build an IRBYT with type
 * "infraredForward" and a numeric send code. The IRBYT is turned into JSON with Gson and handed,
 * with the device's sourceId, mac and supplier, to controlDeviceNew, which posts it through
 * NetworkManager. Power state and temperature are tracked only locally, through isOn and a counter
 * that starts at 24, never read from the device. If live is null or "OFF", a modal dialog offers
 * to leave; staying disables the controls.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.lorbeDor.client.view.AirIrConditionView;

/**
 * @desc 红外空调
 */
public class DeviceIrAirActivity extends BaseActivity implements AirIrConditionView.OnAirIrClickListener {

    @BindView(R.id.view_offline)
    View offlineView;
    @BindView(R.id.airIrConditionView)
    AirIrConditionView airIrConditionView;
    @BindView(R.id.iv_switch)
    ImageView switchIv;
    @BindView(R.id.iv_hot)
    ImageView hotIv;
    @BindView(R.id.iv_cool)
    ImageView coolIv;
    @BindView(R.id.tv_name)
    TextView nameTv;

    private DevInfo devInfo;
    /**
     * Starts false without asking the device, so the first switch tap always sends "1" (power on).
     */
    private boolean isOn = false;
    private Gson gson;
    /**
     * Temperature steps stay within 19 to 29 inclusive; onSubTemp and onBigTemp stop sending at
     * the ends.
     */
    private static final int TEMP_MIN = 19;
    private static final int TEMP_MAX = 29;
    private int temperature;

    @Override
    protected void setupView() {
        gson = new Gson();
        // getSerializableExtra yields null if the extra is missing, and init then fails at
        // getLive.
        devInfo = (DevInfo) getIntent().getSerializableExtra("devInfo");
        airIrConditionView.setOnAirIrClickListener(this);
        init();

    }

    private void init() {
        //设备离线
        if (devInfo.getLive() == null){
            // Only a null live value or "OFF" counts as offline here; any other value is treated
            // as online.
            grayBackgroundAlpha(0.4f);
            showOffline();
        }else if (devInfo.getLive().equals("OFF")){
            grayBackgroundAlpha(0.4f);
            showOffline();
        }

        // The device's real setting is not known, so the count starts midway (24), from where
        // both onSubTemp and onBigTemp send.
        temperature = (TEMP_MIN + TEMP_MAX) / 2;
        // The rest of init runs even when offline, so the controls are wired behind the dialog and
        // only offline() disables them.
        nameTv.setText(devInfo.getName());
        hotIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode label changes as soon as the button is tapped, before and regardless of
                // the request's result.
                airIrConditionView.setMode("制热");
                IRBYT irbyt = new IRBYT();
                irbyt.type = "infraredForward";
                irbyt.send = "8";//8是制热,9是制冷,3加温度,4减温度.5小风,6中风,7大风
                controlDeviceNew(devInfo.getSourceId(),gson.toJson(irbyt),devInfo.getMac(),devInfo.getSupplier());
            }
        });

        coolIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                airIrConditionView.setMode("制冷");
                IRBYT irbyt = new IRBYT();
                irbyt.type = "infraredForward";
                irbyt.send = "9";//8是制热,9是制冷,3加温度,4减温度.5小风,6中风,7大风
                controlDeviceNew(devInfo.getSourceId(),gson.toJson(irbyt),devInfo.getMac(),devInfo.getSupplier());
            }
        });

        switchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOn){
                    IRBYT irbyt = new IRBYT();
                    irbyt.type = "infraredForward";
                    irbyt.send = "1";//1是开机,2是关机
                    controlDeviceNew(devInfo.getSourceId(),gson.toJson(irbyt),devInfo.getMac(),devInfo.getSupplier());
                }else {
                    //发送关机
                    IRBYT irbyt = new IRBYT();
                    irbyt.type = "infraredForward";
                    irbyt.send = "2";//1是开机,2是关机
                    controlDeviceNew(devInfo.getSourceId(),gson.toJson(irbyt),devInfo.getMac(),devInfo.getSupplier());
                }
                // The flag flips once the request is made, not on the reply: from false a tap
                // sends "1" and leaves isOn true, and the next tap sends "2".
                isOn = !isOn;
            }
        });
    }

    /**
     * 设备控制
     */
    private void controlDeviceNew(String sourceId, String body, String mac, String supplier) {
        SubscriberOnNextListener<NetworklResult<String>> onNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> netWorkReault) {
                // Only return code 600 gives feedback: empty data shows a generic success toast,
                // otherwise the data text itself is shown. Other codes show nothing.
                if (netWorkReault.getRetCode() == 600){
                    String data = netWorkReault.getData();
                    if (data.equals("")){
                        ToastUtils.showToast("控制成功");
                    }else {
                        ToastUtils.showToast(data);
                    }
                }
            }
        };
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {
                // Failures are only logged, with no message to the user.
                LogUtils.e(throwable.toString());
            }
        };
        ProgressSubscriber<NetworklResult<String>> subscriber = new ProgressSubscriber<NetworklResult<String>>(mContext,onNextListener,onErrorListener,true,"");
        // NetworkManager receives the JSON command together with the device's sourceId, mac and
        // supplier, and reports back through the subscriber.
        NetworkManager.getInstance().controlDeviceNew(subscriber,sourceId,body,mac,supplier);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back){
            finish();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_device_ir_air;
    }


    @Override
    public void onSmall() {
        // The fan speed callbacks send codes 5, 6 and 7 (small, medium, large) with no range check
        // or local state.
        IRBYT irbyt = new IRBYT();
        irbyt.type = "infraredForward";
        irbyt.send = "5";//8是制热,9是制冷,3加温度,4减温度.5小风,6中风,7大风
        controlDeviceNew(devInfo.getSourceId(),gson.toJson(irbyt),devInfo.getMac(),devInfo.getSupplier());
    }

    @Override
    public void onMid() {
        IRBYT irbyt = new IRBYT();
        irbyt.type = "infraredForward";
        irbyt.send = "6";//8是制热,9是制冷,3加温度,4减温度.5小风,6中风,7大风
        controlDeviceNew(devInfo.getSourceId(),gson.toJson(irbyt),devInfo.getMac(),devInfo.getSupplier());
    }

    @Override
    public void onBig() {
        IRBYT irbyt = new IRBYT();
        irbyt.type = "infraredForward";
        irbyt.send = "7";//8是制热,9是制冷,3加温度,4减温度.5小风,6中风,7大风
        controlDeviceNew(devInfo.getSourceId(),gson.toJson(irbyt),devInfo.getMac(),devInfo.getSupplier());
    }

    @Override
    public void onSubTemp() {
        // At 19 nothing changes or is sent; from the starting 24 a tap shows 23 and sends "4".
        if (temperature > TEMP_MIN){
            temperature--;
            airIrConditionView.setTemp(""+temperature);
            IRBYT irbyt = new IRBYT();
            irbyt.type = "infraredForward";
            irbyt.send = "4";//8是制热,9是制冷,3加温度,4减温度.5小风,6中风,7大风
            controlDeviceNew(devInfo.getSourceId(),gson.toJson(irbyt),devInfo.getMac(),devInfo.getSupplier());
        }
    }

    @Override
    public void onBigTemp() {
        // At 29 the tap is ignored; from 24 a tap shows 25 and sends "3".
        if (temperature < TEMP_MAX){
            temperature++;
            airIrConditionView.setTemp(""+temperature);
            IRBYT irbyt = new IRBYT();
            irbyt.type = "infraredForward";
            irbyt.send = "3";//8是制热,9是制冷,3加温度,4减温度.5小风,6中风,7大风
            controlDeviceNew(devInfo.getSourceId(),gson.toJson(irbyt),devInfo.getMac(),devInfo.getSupplier());
        }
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
                // Staying restores full alpha, then offline() shows the overlay and disables the
                // controls.
                grayBackgroundAlpha(1.0f);
                offline();
            }
        });
        // Back is consumed by the key listener and the dialog is not cancelable, so the user must
        // pick one of the two buttons.
        builder.setCancelable(false);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        builder.create().show();

    }

    private void offline(){
        offlineView.setVisibility(View.VISIBLE);
        hotIv.setEnabled(false);
        coolIv.setEnabled(false);
        switchIv.setEnabled(false);
        // The custom view gets both setEnabled and its own setTouchEnable turned off.
        airIrConditionView.setEnabled(false);
        airIrConditionView.setTouchEnable(false);
    }
}
