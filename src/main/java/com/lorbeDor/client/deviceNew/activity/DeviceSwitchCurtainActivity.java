/*
 * Controls a curtain device that arrives in the intent as a serialized DevInfo, with separate
 * close and open buttons. Each button sends a Glystro command through NetworkManager and saves the
 * new position in SPUtils, keyed by the device's MAC. It then animates bgIv by posting delayed
 * Runnables to a Handler, which swap in frames 20 to 100 for closing and 100 down to 0 for
 * opening. The saved position is read only in setupView, to choose the starting image, and the
 * server's reply never changes it. A device that is not live gets the same dialog as other device
 * screens: leave, or stay with the buttons disabled.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.device.bean.Glystro;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.deviceNew.DevInfo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.SPUtils;
import com.lorbeDor.client.utils.ToastUtils;

/**
 * 开关窗帘
 */

public class DeviceSwitchCurtainActivity extends BaseActivity
{
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.view_offline)
    View offlineView;
    @BindView(R.id.iv_close)
    ImageView closeIv;
    @BindView(R.id.iv_open)
    ImageView openIv;
    @BindView(R.id.iv_bg)
    ImageView bgIv;
    /**
     * Set once in setupView; both buttons reuse its source id, MAC and supplier.
     */
    private DevInfo devInfo;
    private Gson gson;
    /**
     * Created in setupView and shared by both buttons to schedule the animation frames.
     */
    private Handler handler;

    @Override
    protected int setLayout()
    {
        return R.layout.activity_device_switch_curtain_activity;
    }

    @Override
    protected void setupView()
    {
        gson = new Gson();
        devInfo = (DevInfo) getIntent().getSerializableExtra("devInfo");
        // A Handler created with no arguments uses the looper of the creating thread, so the
        // posted frames run on that thread and can update bgIv.
        handler = new Handler();
        // The default "CLOSE" means a device never operated from this screen starts as closed.
        // Only "CLOSE" sets an image; "OPEN" keeps whatever image the layout gives iv_bg.
        String status = SPUtils.getString(devInfo.getMac(), "CLOSE");
        if (status.equals("CLOSE"))
        {
            bgIv.setImageResource(R.drawable.device_detail_switch_curatin100);
        }
        init();
    }

    private void init()
    {
        // A missing live value counts as offline, the same as "OFF"; any other value counts as
        // online.
        if (devInfo.getLive() == null)
        {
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
        // devInfo is read without a null check, so the starting intent must carry it under
        // "devInfo".
        nameTv.setText(devInfo.getName());
        closeIv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Glystro glystro = new Glystro();
                // The close button sends swi "1"; the open button sends "0".
                glystro.swi = "1";
                glystro.type = "glystro";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(glystro), devInfo.getMac(), devInfo.getSupplier());
                // The position is saved as soon as the request is queued, before any reply. It
                // therefore reflects the last button pressed, not a confirmed state.
                SPUtils.setString(devInfo.getMac(), "CLOSE");
                // Frames change every 200 ms: 20 at 200 ms, 40 at 400, 60 at 600, 80 at 800, and
                // 100 at 1000. Frame 100 is also the image setupView shows for a saved "CLOSE".
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        bgIv.setImageResource(R.drawable.device_detail_switch_curatin20);
                    }
                }, 200);
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        bgIv.setImageResource(R.drawable.device_detail_switch_curatin40);
                    }
                }, 400);
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        bgIv.setImageResource(R.drawable.device_detail_switch_curatin60);
                    }
                }, 600);
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        bgIv.setImageResource(R.drawable.device_detail_switch_curatin80);
                    }
                }, 800);
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        bgIv.setImageResource(R.drawable.device_detail_switch_curatin100);
                    }
                }, 1000);
            }
        });
        openIv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Glystro glystro = new Glystro();
                glystro.swi = "0";
                glystro.type = "glystro";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(glystro), devInfo.getMac(), devInfo.getSupplier());
                // Saved without waiting for the reply, as in the close handler.
                SPUtils.setString(devInfo.getMac(), "OPEN");
                // Reverse sequence: frame 100 with a delay of 0 runs on the next turn of the
                // message loop, then 80, 60, 40, 20 and finally 0 at 1000 ms.
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        bgIv.setImageResource(R.drawable.device_detail_switch_curatin100);
                    }
                }, 0);
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        bgIv.setImageResource(R.drawable.device_detail_switch_curatin80);
                    }
                }, 200);
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        bgIv.setImageResource(R.drawable.device_detail_switch_curatin60);
                    }
                }, 400);
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        bgIv.setImageResource(R.drawable.device_detail_switch_curatin40);
                    }
                }, 600);
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        bgIv.setImageResource(R.drawable.device_detail_switch_curatin20);
                    }
                }, 800);
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        bgIv.setImageResource(R.drawable.device_detail_switch_curatin0);
                    }
                }, 1000);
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
                // and other data is shown as it is. Other codes are ignored silently.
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
                // Request errors go only to the log.
                LogUtils.e(throwable.toString());
            }
        };
        ProgressSubscriber<NetworklResult<String>> resultProgressSubscriber = new ProgressSubscriber(mContext, listener, errorListener, true, "");
        // The subscriber receives the reply and passes it to the listeners above.
        NetworkManager.getInstance().controlDeviceNew(resultProgressSubscriber, sourceId, control, mac, supplier);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view)
    {
        // Only the back arrow is routed here; it closes the screen.
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void showOffline()
    {
        // setCancelable(false) and the back-key listener leave confirm and cancel as the only
        // exits. Confirm finishes the activity; cancel undims the screen and calls offline().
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
        // Shows the offline overlay and disables both buttons, so touches no longer reach their
        // click listeners and no command is sent.
        offlineView.setVisibility(View.VISIBLE);
        closeIv.setEnabled(false);
        openIv.setEnabled(false);
    }
}
