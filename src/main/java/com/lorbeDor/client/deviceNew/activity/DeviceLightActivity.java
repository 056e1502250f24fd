/*
 * Shows one light device from the launching intent and sends control commands for it. setupView
 * reads the DevInfo and calls init, which fills the switch, name and two sliders from the JSON in
 * attrsA, then attaches the listeners. Releasing a slider or clicking the switch builds a Light
 * command, serializes it with Gson and passes it to controlDeviceNew, which shows a toast from the
 * reply. The fields light and color keep the last brightness and temperature values, so a command
 * from one slider also carries the other slider's last value. For an offline device a dialog lets
 * the user either exit or lock every control.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.device.bean.Light;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.deviceNew.DevInfo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.ToastUtils;

public class DeviceLightActivity extends BaseActivity {
    /**
     * One Gson instance serves both reading attrsA in init and writing every command.
     */
    private Gson gson;
    /**
     * light and color go straight into commands as strings: light is the brightness progress, and
     * color is the temperature after the supplier conversion. Both start as "", so until a slider
     * is released its value is sent as an empty string.
     */
    private String light = "", color = "", swi = "";
    @BindView(R.id.view_offline)
    View offlineView;
    @BindView(R.id.sb_brightness)
    SeekBar brightness;//亮度
    @BindView(R.id.sb_color_temperature)
    SeekBar color_temperature;//色温
    @BindView(R.id.cb_light)
    CheckBox lightCb;
    @BindView(R.id.cb_temp)
    CheckBox tempCb;
    @BindView(R.id.cb_open)
    CheckBox openCb;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_num)
    TextView numTv;

    /**
     * Comes from the intent extra "devInfo" and is read in init with no null check, so the
     * launching code must always supply it.
     */
    private DevInfo devInfo;

    @Override
    protected int setLayout() {
        return R.layout.activity_device_light_activity;
    }

    @Override
    protected void setupView() {
        gson = new Gson();
        devInfo = (DevInfo) getIntent().getSerializableExtra("devInfo");
        init();
    }

    private void init() {
        //遮盖
        offlineView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Both a null live value and "OFF" count as offline, and any other value counts as online.
        // init still fills the views after the dialog opens, so the user sees the last state under
        // the dimmed screen.
        if (devInfo.getLive() == null) {
            grayBackgroundAlpha(0.4f);
            showOffline();
        } else if (devInfo.getLive().equals("OFF")) {
            grayBackgroundAlpha(0.4f);
            showOffline();
        }
        String supplier = devInfo.getSupplier();
        // The local light is a parsed Light and hides the String field of the same name, which is
        // why the listeners write DeviceLightActivity.this.light.
        Light light = gson.fromJson(devInfo.getAttrsA(), Light.class);
        // Only the exact string "1" checks the switch; an empty value or any other value leaves it
        // unchecked.
        boolean isopen = TextUtils.isEmpty(light.swi) ? false : (light.swi.equals("1") ? true : false);
        openCb.setChecked(isopen);
        nameTv.setText(devInfo.getName());
        // An empty luminance gives 0; any other value must parse as a decimal integer.
        brightness.setProgress(TextUtils.isEmpty(light.luminance) ? 0 : Integer.valueOf(light.luminance));
        int temperature = TextUtils.isEmpty(light.temperature) ? 0 : Integer.valueOf(light.temperature);
        // Suppliers "1" and "2" report the kelvin value that the slider sends (see below).
        color_temperature.setProgress(supplier.equals("1") || supplier.equals("2") ? (temperature - 2700) / 38 : temperature);
        // lightCb and tempCb work as a pair: checking one unchecks the other and shows its slider,
        // and unchecking one checks the other. After any click on either box, exactly one slider
        // is visible. INVISIBLE keeps the hidden slider's layout space.
        lightCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                boolean isChecked = checkBox.isChecked();
                if (isChecked) {
                    tempCb.setChecked(false);
                    brightness.setVisibility(View.VISIBLE);
                    color_temperature.setVisibility(View.INVISIBLE);
                } else {
                    tempCb.setChecked(true);
                    brightness.setVisibility(View.INVISIBLE);
                    color_temperature.setVisibility(View.VISIBLE);
                }
            }
        });
        tempCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                boolean isChecked = checkBox.isChecked();
                if (isChecked) {
                    lightCb.setChecked(false);
                    brightness.setVisibility(View.INVISIBLE);
                    color_temperature.setVisibility(View.VISIBLE);
                } else {
                    lightCb.setChecked(true);
                    brightness.setVisibility(View.VISIBLE);
                    color_temperature.setVisibility(View.INVISIBLE);
                }
            }
        });
        brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Stored in the field so that later temperature commands carry this brightness as
                // well.
                DeviceLightActivity.this.light = seekBar.getProgress() + "";
                numTv.setText(DeviceLightActivity.this.light + "");
                // Commands go out only while the switch is on. When it is off, the value is still
                // stored and shown but not sent.
                if (openCb.isChecked())
                {
                    Light lightcmd = new Light();
                    // Inside this branch the switch is checked, so swi is always "1".
                    lightcmd.swi = openCb.isChecked() ? "1" : "0";
                    lightcmd.type = "light";
                    lightcmd.luminance = DeviceLightActivity.this.light;
                    // color is the last temperature set on this screen, or "" if that slider has
                    // not been released yet.
                    lightcmd.temperature = color;
                    controlDeviceNew(devInfo.getSourceId(), gson.toJson(lightcmd), devInfo.getMac(), supplier);
                }
            }
        });
        color_temperature.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Shows the raw slider progress even for suppliers "1" and "2", not the kelvin
                // value that gets sent.
                numTv.setText(seekBar.getProgress() + "");
                if (supplier.equals("1") || supplier.equals("2")) {
                    // For example, progress 50 gives 50 × 38 + 2700 = 4600 and progress 0 gives
                    // 2700. This is the inverse of the mapping in init.
                    color = String.valueOf(seekBar.getProgress() * 38 + 2700);
                } else {
                    color = seekBar.getProgress() + "";
                }
                if (openCb.isChecked()) {
                    Light lightcmd = new Light();
                    lightcmd.swi = openCb.isChecked() ? "1" : "0";
                    lightcmd.type = "light";
                    lightcmd.luminance = DeviceLightActivity.this.light;
                    lightcmd.temperature = color;
                    controlDeviceNew(devInfo.getSourceId(), gson.toJson(lightcmd), devInfo.getMac(), supplier);
                }
            }
        });
        openCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on/off command sets only swi and type; this listener never assigns luminance
                // or temperature.
                boolean isChecked = ((CheckBox) v).isChecked();
                Light lightcmd = new Light();
                lightcmd.swi = isChecked ? "1" : "0";
                lightcmd.type = "light";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(lightcmd), devInfo.getMac(), supplier);
                // The sliders follow the switch, so moving them only sends commands while the
                // light is on.
                brightness.setEnabled(isChecked);
                color_temperature.setEnabled(isChecked);
            }
        });
    }

    /**
     * Called through DeviceLightActivity_ViewBinding, which attaches a debounced click listener to
     * iv_back.
     */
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

    /**
     * Sends the attrs JSON together with the sourceId and mac, passing the supplier as
     * manufacturerCode. The result arrives asynchronously on the two listeners.
     */
    private void controlDeviceNew(String sourceId, String attrs, String mac, String manufacturerCode) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> result) {
                // Only retCode 600 shows a toast: an empty data string gives a fixed success
                // message, and otherwise the server's data text is shown. Other codes show
                // nothing, and errors are only logged.
                if (result.getRetCode() == 600) {
                    String data = result.getData();
                    if (data.equals("")) {
                        ToastUtils.showToast("控制成功");
                    } else {
                        ToastUtils.showToast(data);
                    }
                }
            }
        };
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<String>> subscriber = new ProgressSubscriber<>(mContext, onNextListener, onErrorListener, true, "");
        NetworkManager.getInstance().controlDeviceNew(subscriber, sourceId, attrs, mac, manufacturerCode);
    }

    /**
     * The screen is dimmed to 0.4 before this runs. Confirming finishes the activity, while
     * cancelling restores full alpha and locks the screen through offline().
     */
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
     * Leaves the screen visible but inert: the overlay is shown and all five controls are
     * disabled. Nothing in this class enables them again.
     */
    private void offline() {
        offlineView.setVisibility(View.VISIBLE);
        brightness.setEnabled(false);
        color_temperature.setEnabled(false);
        lightCb.setEnabled(false);
        tempCb.setEnabled(false);
        openCb.setEnabled(false);
    }
}
