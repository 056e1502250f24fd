/*
 * Shows a four-key panel device, passed in as a serialized DevInfo extra, and lets the user toggle
 * each key. setupView pulls the switch row up and calls init. When the device is offline, init
 * shows the offline dialog. Otherwise it decodes the status from the attrsA JSON into four flags,
 * paints each key and attaches a click listener. A click flips that key's flag and image, builds a
 * SWTK4 command for that key alone and sends it through controlDeviceNew, whose response only
 * produces a toast. The four sw flags are the state shared between the first decode and the click
 * handlers.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.device.bean.Pendel;
import com.lorbeDor.client.device.bean.SWTK4;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.deviceNew.DevInfo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.DimenUtils;
import com.lorbeDor.client.utils.NumberSystemsUtil;
import com.lorbeDor.client.utils.ToastUtils;

public class DevicePanelActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.view_offline)
    View offlineView;
    @BindView(R.id.ll_switch)
    LinearLayout switchLl;
    @BindView(R.id.iv_key1)
    ImageView key1;
    @BindView(R.id.iv_key2)
    ImageView key2;
    @BindView(R.id.iv_key3)
    ImageView key3;
    @BindView(R.id.iv_key4)
    ImageView key4;

    /**
     * Read from the "devInfo" intent extra in setupView; it must be non-null, because init
     * dereferences it without a check.
     */
    private DevInfo devInfo;
    private Gson gson;
    /**
     * sw1 to sw4 hold each key's last decoded or last requested state; a click handler reads its
     * flag to choose the value to send, then inverts it.
     */
    private boolean sw1 = false;
    private boolean sw2 = false;
    private boolean sw3 = false;
    private boolean sw4 = false;



    @Override
    protected int setLayout() {
        return R.layout.activity_device_panel_activity;
    }

    @Override
    protected void setupView() {

        // Must be created before init runs, because init uses it to decode the status and every
        // click uses it to encode the command.
        gson = new Gson();
        devInfo = (DevInfo) getIntent().getSerializableExtra("devInfo");
        // The cast needs ll_switch to sit in a RelativeLayout; any other parent makes it throw
        // ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) switchLl.getLayoutParams();
        // A negative top margin moves the switch row up by the pixel size DimenUtils returns for
        // y250.
        lp.topMargin = -(int) DimenUtils.generateSize(mContext, R.dimen.y250);
        switchLl.setLayoutParams(lp);
        init();
    }

    private void init() {

        // A null Live and "OFF" are both treated as offline. Returning here skips parsing and leaves
        // the keys with no click listeners.
        if (devInfo.getLive() == null) {
            grayBackgroundAlpha(0.4f);
            showOffline();
            return;
        } else if (devInfo.getLive().equals("OFF")) {
            grayBackgroundAlpha(0.4f);
            showOffline();
            return;
        }
        // attrsA holds JSON that is parsed into Pendel, and its status is turned into a
        // comma-separated string by NumberSystemsUtil before it is split.
        Pendel pendel = gson.fromJson(devInfo.getAttrsA(), Pendel.class);
        String tmpStatus = NumberSystemsUtil.parseStr2Byte(pendel.getStatus());
        // The split must give at least four elements, or the index reads below throw. The order is
        // reversed: tmp[0] is key 4 and tmp[3] is key 1. For example "1,0,0,1" turns sw4 and sw1
        // on and sw3 and sw2 off, and only an exact "1" counts as on.
        String[] tmp = tmpStatus.split(",");
        sw1 = tmp[3].equals("1");
        sw2 = tmp[2].equals("1");
        sw3 = tmp[1].equals("1");
        sw4 = tmp[0].equals("1");

        nameTv.setText(devInfo.getName());
        key1.setBackgroundResource(sw1 ? R.drawable.device_detail_panel_on : R.drawable.device_detail_panel_off);
        key2.setBackgroundResource(sw2 ? R.drawable.device_detail_panel_on : R.drawable.device_detail_panel_off);
        key3.setBackgroundResource(sw3 ? R.drawable.device_detail_panel_on : R.drawable.device_detail_panel_off);
        key4.setBackgroundResource(sw4 ? R.drawable.device_detail_panel_on : R.drawable.device_detail_panel_off);


        // The four listeners differ only in the key number and the flag they use, so a change to
        // the command format must be made in all four. Each one assigns key, type and only its own
        // sw field.
        key1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SWTK4 swtk4 = new SWTK4();
                swtk4.key = "1";
                swtk4.type = "fourKeyPanel";

                // The value sent is the inverse of the current flag: when sw1 is true, "0" is sent
                // and the off image is shown. The image changes before any response arrives.
                if (sw1) {
                    swtk4.sw1 = "0";
                    key1.setBackgroundResource(R.drawable.device_detail_panel_off);
                } else {
                    swtk4.sw1 = "1";
                    key1.setBackgroundResource(R.drawable.device_detail_panel_on);
                }
                // The flag is inverted whatever the network result, so the next click sends the
                // opposite value.
                sw1 = !sw1;
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(swtk4), devInfo.getMac(), devInfo.getSupplier());
            }
        });
        key2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SWTK4 swtk4 = new SWTK4();
                swtk4.key = "2";
                swtk4.type = "fourKeyPanel";


                if (sw2) {
                    swtk4.sw2 = "0";
                    key2.setBackgroundResource(R.drawable.device_detail_panel_off);
                } else {
                    swtk4.sw2 = "1";
                    key2.setBackgroundResource(R.drawable.device_detail_panel_on);
                }
                sw2 = !sw2;
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(swtk4), devInfo.getMac(), devInfo.getSupplier());
            }
        });
        key3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SWTK4 swtk4 = new SWTK4();
                swtk4.key = "3";
                swtk4.type = "fourKeyPanel";

                if (sw3) {
                    swtk4.sw3 = "0";
                    key3.setBackgroundResource(R.drawable.device_detail_panel_off);
                } else {
                    swtk4.sw3 = "1";
                    key3.setBackgroundResource(R.drawable.device_detail_panel_on);
                }
                sw3 = !sw3;

                controlDeviceNew(devInfo.getSourceId(), gson.toJson(swtk4), devInfo.getMac(), devInfo.getSupplier());
            }
        });
        key4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SWTK4 swtk4 = new SWTK4();
                swtk4.key = "4";
                swtk4.type = "fourKeyPanel";


                if (sw4) {
                    swtk4.sw4 = "0";
                    key4.setBackgroundResource(R.drawable.device_detail_panel_off);
                } else {
                    swtk4.sw4 = "1";
                    key4.setBackgroundResource(R.drawable.device_detail_panel_on);
                }
                sw4 = !sw4;
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(swtk4), devInfo.getMac(), devInfo.getSupplier());
            }
        });
    }

    /**
     * Sends one control command. The body parameter is the JSON of the command. Only retCode 600
     * produces a toast: empty data shows the fixed success text,
     * otherwise the returned text is shown. Other codes show nothing, and errors are only logged.
     */
    private void controlDeviceNew(String sourceId, String body, String mac, String supplier) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> stringNetworklResult) {
                /*根据返回的结果在吐司上显示返回码对应的内容*/
                if (stringNetworklResult.getRetCode() == 600) {
                    // A retCode of 600 with null data would throw on equals, because only an empty
                    // string is checked.
                    String ret = stringNetworklResult.getData();
                    if (ret.equals("")) {
                        ToastUtils.showToast("控制成功");
                    } else {
                        ToastUtils.showToast(ret);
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

        ProgressSubscriber<NetworklResult<String>> networklResultProgressSubscriber = new ProgressSubscriber<>(mContext, onNextListener, onErrorListener, true, "");
        // The NetworkManager singleton performs the request and passes its outcome to the
        // subscriber's two listeners.
        NetworkManager.getInstance().controlDeviceNew(networklResultProgressSubscriber, sourceId, body, mac, supplier);

    }

    /**
     * Only iv_back is bound to this handler, and it just closes the screen.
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
     * The dialog cannot be cancelled and swallows the back key, so the user must choose a button.
     * Confirm dismisses it and finishes the activity. Cancel restores the alpha set before the
     * dialog and switches to the disabled view.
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
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key; every other key is left to the default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        builder.create().show();
    }

    /**
     * Keeps the screen open but disabled: the offline overlay is shown and all four keys are
     * disabled.
     */
    private void offline() {
        offlineView.setVisibility(View.VISIBLE);

        key1.setEnabled(false);
        key2.setEnabled(false);
        key3.setEnabled(false);
        key4.setEnabled(false);
    }
}
