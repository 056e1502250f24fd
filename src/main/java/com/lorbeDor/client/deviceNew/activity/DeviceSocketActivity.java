/*
 * Shows one socket device that arrives in the intent as a serialized DevInfo: its name, a power
 * value read from its attribute JSON, and an on/off checkbox. Toggling the checkbox builds a
 * Socket command, turns it into JSON with Gson, and sends it through NetworkManager with the
 * device's source id, MAC and supplier. setupView fills devInfo and gson before init reads them.
 * If the device is not live, a dialog that cannot be cancelled either closes the screen or leaves
 * it disabled.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.device.bean.Socket;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.deviceNew.DevInfo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 插座
 */

public class DeviceSocketActivity extends BaseActivity
{
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.view_offline)
    View offlineView;
    @BindView(R.id.tv_tx1)
    TextView tx1;
    @BindView(R.id.tb_open)
    CheckBox openCb;

    /**
     * Set once in setupView; every command reuses its source id, MAC and supplier.
     */
    private DevInfo devInfo;

    private Gson gson;

    @Override
    protected int setLayout()
    {
        return R.layout.activity_device_socket_activity;
    }

    @Override
    protected void setupView()
    {
        gson = new Gson();
        // init reads devInfo immediately, so the starting intent must carry it under "devInfo".
        devInfo = (DevInfo) getIntent().getSerializableExtra("devInfo");
        init();
    }

    private void init()
    {
        // A missing live value counts as offline, the same as "OFF". Any other value, including
        // lowercase "off", counts as online.
        if (devInfo.getLive() == null)
        {
            // Dims the screen behind the dialog; choosing to stay restores alpha 1.0.
            grayBackgroundAlpha(0.4f);
            showOffline();
        } else
        {
            if (devInfo.getLive().equals("OFF"))
            {
                grayBackgroundAlpha(0.4f);
                showOffline();
            }
        }

        nameTv.setText(devInfo.getName());
        try
        {
            String attrs = devInfo.getAttrsA();
            // attrs must be JSON with SumElectric and swi keys. For example,
            // {"SumElectric":"12","swi":"1"} gives a checked box and "12W". A parse error or a
            // missing key jumps to the catch, which skips any later setChecked and the value text.
            JSONObject jsonObject = new JSONObject(attrs);
            String tx = jsonObject.getString("SumElectric");
            String swi = jsonObject.getString("swi");
            // Only the exact string "1" checks the box; "0" or any other value unchecks it.
            if (swi.equals("1"))
            {
                openCb.setChecked(true);
            } else
            {
                openCb.setChecked(false);
            }
            tx1.setText(tx + "W");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // The listener is attached after the initial setChecked, so restoring the reported state
        // sends no command; only later changes do.
        openCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
            {
                // Each change builds a new command whose swi follows the new state: "1" for
                // checked and "0" for unchecked.
                Socket socket = new Socket();
                socket.type = "socket";
                if (isChecked)
                {
                    socket.swi = "1";
                } else
                {
                    socket.swi = "0";
                }
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(socket), devInfo.getMac(), devInfo.getSupplier());
            }
        });
    }

    /**
     * 控制第三方的设备
     */
    private void controlDeviceNew(final String sourceId, final String control, final String mac, final String supplier)
    {
        SubscriberOnNextListener<NetworklResult<String>> listener = new SubscriberOnNextListener<NetworklResult<String>>()
        {
            @Override
            public void onNext(NetworklResult<String> stringNetworklResult)
            {
                // Only result code 600 gives feedback. Empty data shows the generic success toast,
                // and other data is shown as it is. Any other code is ignored silently.
                if (stringNetworklResult.getRetCode() == 600)
                {
                    String msg = stringNetworklResult.getData();
                    if (msg.equals(""))
                    {
                        ToastUtils.showToast("控制成功");
                    } else
                    {
                        ToastUtils.showToast(msg);
                    }
                }
            }
        };
        SubscriberOnErrorListener errorListener = new SubscriberOnErrorListener()
        {
            @Override
            public void OnError(Throwable throwable)
            {
                // Request errors are only logged; the user sees no message.
                LogUtils.e(throwable.toString());
            }
        };
        ProgressSubscriber<NetworklResult<String>> resultProgressSubscriber = new ProgressSubscriber(mContext, listener, errorListener, true, "");
        // The reply is delivered to the subscriber, which passes it to the two listeners above.
        NetworkManager.getInstance().controlDeviceNew(resultProgressSubscriber, sourceId, control, mac, supplier);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view)
    {
        // Only the back arrow is routed here, and it closes the screen.
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void showOffline()
    {
        // setCancelable(false) and the key listener together leave the two buttons as the only way
        // out. Confirm finishes the activity. Cancel restores full brightness and locks the
        // control through offline().
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("设备已经离线,无法进行操作,是否退出?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                grayBackgroundAlpha(1.0f);
                offline();
            }
        });
        builder.setCancelable(false);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                // Returning true consumes both the down and up events of the back key; other keys
                // are handled normally.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void offline()
    {
        // Shows the offline overlay and disables the checkbox, so the user can no longer toggle it
        // and send a command.
        offlineView.setVisibility(View.VISIBLE);
        openCb.setEnabled(false);
    }
}
