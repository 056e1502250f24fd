/*
 * Shows a one-switch device, passed in as a serialized DevInfo extra, as a checkbox, and sends an
 * on or off command each time the user taps it. setupView pulls the border image up and calls
 * init. init shows the offline dialog when live is null or "OFF", and then always sets the name,
 * the checked state from status and the click listener. Each tap reads the checkbox's new state,
 * wraps it in a Oneswi command and passes the JSON to controlDeviceNew. The checkbox holds the
 * switch state itself, so no separate flag is kept.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.device.bean.Oneswi;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.deviceNew.DevInfo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.DimenUtils;
import com.lorbeDor.client.utils.ToastUtils;

public class DeviceSingleSwitchActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.iv_border)
    ImageView borderIv;
    @BindView(R.id.view_offline)
    View offlineView;
    @BindView(R.id.cb_switch)
    CheckBox switchCb;

    /**
     * Read from the "devInfo" intent extra in setupView; it must be non-null, because init
     * dereferences it without a check.
     */
    private DevInfo devInfo;
    private Gson gson;

    @Override
    protected int setLayout() {
        return R.layout.activity_device_single_switch_activity;
    }

    @Override
    protected void setupView() {
        gson = new Gson();
        devInfo = (DevInfo) getIntent().getSerializableExtra("devInfo");
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) borderIv.getLayoutParams();
        // A negative top margin moves the border image up by the pixel size DimenUtils returns for
        // y140, and the cast needs its parent to be a RelativeLayout.
        lp.topMargin = - (int) DimenUtils.generateSize(mContext, R.dimen.y140);
        borderIv.setLayoutParams(lp);
        init();
    }

    private void init() {
        // Neither offline branch returns, so the lines below still run. The checkbox gets its
        // listener even while the offline dialog is showing, and only the dialog's cancel button
        // disables it.
        if (devInfo.getLive() == null) {
            grayBackgroundAlpha(0.4f);
            showOffline();
        }else if (devInfo.getLive().equals("OFF")) {
            grayBackgroundAlpha(0.4f);
            showOffline();
        }
        nameTv.setText(devInfo.getName());
        // Only an exact "1" checks the box, and any other status, including null, leaves it
        // unchecked. Calling equals on the literal keeps a null status from throwing.
        switchCb.setChecked("1".equals(devInfo.getStatus()));
        switchCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled itself when onClick runs, so isChecked is the
                // new state: checked sends "1" and unchecked sends "0".
                boolean isChecked = ((CheckBox) v).isChecked();
                Oneswi oneswi = new Oneswi();
                oneswi.type = "oneswi";
                if (isChecked) {
                    oneswi.swi = "1";
                } else {
                    oneswi.swi = "0";
                }
                // The response handler does not touch the checkbox; it only shows a toast or
                // writes to the log.
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(oneswi),devInfo.getMac(),devInfo.getSupplier());
            }
        });
    }

    /**
     * Sends one control command. The body parameter is the JSON of the command. Only
     * retCode 600 produces a toast: empty data shows the fixed success text, otherwise the
     * returned text. Errors are only logged.
     */
    private void controlDeviceNew(String sourceId,String body,String mac,String supplier) {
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
        NetworkManager.getInstance().controlDeviceNew(networklResultProgressSubscriber, sourceId, body,mac,supplier);

    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The dialog cannot be cancelled and swallows the back key, so the user must choose. Confirm
     * finishes the activity. Cancel restores the alpha and disables the switch.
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
                // Returning true consumes the back key; every other key is passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        builder.create().show();
    }

    /**
     * Disabling the checkbox stops further taps from sending commands, and the offline overlay is
     * shown on top of the screen.
     */
    private void offline() {
        offlineView.setVisibility(View.VISIBLE);
        switchCb.setEnabled(false);
    }
}
