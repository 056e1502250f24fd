/*
 * Shows a two-button control screen for the device passed in the Intent extra "devInfo", and
 * remembers the last direction per device. setupView reads the stored direction, keyed by the
 * device MAC, before init, so a device last sent down opens on the fully lowered frame. The up and
 * down clicks each send a Curtain command through controlDeviceNew, store "UP" or "DOWN", and
 * queue a ten-frame image sequence. When the device is not live, a dialog offers either to leave
 * or to stay with both buttons disabled.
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
import com.lorbeDor.client.device.bean.Curtain;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.deviceNew.DevInfo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.SPUtils;
import com.lorbeDor.client.utils.ToastUtils;

public class DeviceCurtainActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView nameTv;

    /**
     * Made visible only by offline(), after the user chooses to stay on an offline device.
     */
    @BindView(R.id.view_offline)
    View offlineView;

    @BindView(R.id.iv_bg)
    ImageView bgIv;

    @BindView(R.id.iv_up)
    ImageView up;

    @BindView(R.id.iv_down)
    ImageView down;

    private DevInfo devInfo;
    private Gson gson;
    private Handler handler;

    @Override
    protected void setupView() {
        gson = new Gson();
        handler = new Handler();
        // Used without a null check by the next line and by init, so the Intent must carry this
        // extra.
        devInfo = (DevInfo) getIntent().getSerializableExtra("devInfo");
        // Defaults to "UP" when the MAC has no stored value. Only "DOWN" changes the starting
        // image, to curtain100, the last frame of the down sequence, so reopening shows where the
        // last down click ended. Any other value keeps the layout's own image.
        String state = SPUtils.getString(devInfo.getMac(), "UP");
        if (state.equals("DOWN")) {
            bgIv.setImageResource(R.drawable.device_detail_curtain100);
        }
        init();
    }

    private void init() {


        // A missing live value and "OFF" both count as offline; the null test keeps equals from
        // running on null.
        if (devInfo.getLive() == null) {
            grayBackgroundAlpha(0.4f);
            showOffline();
        } else {
            if (devInfo.getLive().equals("OFF")) {
                grayBackgroundAlpha(0.4f);
                showOffline();
            }
        }

        nameTv.setText(devInfo.getName());
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // swi "0" means up and "1" means down; type is always "curtain". Gson turns this
                // object into the control string.
                Curtain curtain = new Curtain();
                curtain.swi = "0";
                curtain.type = "curtain";

                controlDeviceNew(devInfo.getSourceId(), gson.toJson(curtain), devInfo.getMac(), devInfo.getSupplier());
                // Stored right after sending, before any reply, so the saved state follows the
                // last button tapped even if the request fails.
                SPUtils.setString(devInfo.getMac(), "UP");

                // Ten frames, 100 ms apart, run from curtain100 down to curtain10, ending one
                // second after the click. Pending frames are never cancelled, so quick repeat
                // clicks interleave, and the final image comes from the later click.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain100);
                    }
                }, 100);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain90);
                    }
                }, 200);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain80);
                    }
                }, 300);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain70);
                    }
                }, 400);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain60);
                    }
                }, 500);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain50);
                    }
                }, 600);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain40);
                    }
                }, 700);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain30);
                    }
                }, 800);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain20);
                    }
                }, 900);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain10);
                    }
                }, 1000);
            }
        });

        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Curtain curtain = new Curtain();
                curtain.swi = "1";
                curtain.type = "curtain";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(curtain), devInfo.getMac(), devInfo.getSupplier());
                // The stored "DOWN" is what setupView later maps to the curtain100 starting frame.
                SPUtils.setString(devInfo.getMac(), "DOWN");

                // Reverse order of the up sequence, ending on curtain100 at 1000 ms, which matches
                // the image restored for a stored "DOWN".
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain10);
                    }
                }, 100);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain20);
                    }
                }, 200);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain30);
                    }
                }, 300);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain40);
                    }
                }, 400);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain50);
                    }
                }, 500);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain60);
                    }
                }, 600);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain70);
                    }
                }, 700);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain80);
                    }
                }, 800);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain90);
                    }
                }, 900);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgIv.setImageResource(R.drawable.device_detail_curtain100);
                    }
                }, 1000);
            }
        });

    }

    /**
     * Sends the control string with the device's source id, MAC and supplier; the reply comes back
     * asynchronously through the two listeners.
     */
    private void controlDeviceNew(String sourceId, String controlSet, String mac, String supplier) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> result) {
                int reCode = result.getRetCode();
                // Only retCode 600 produces a toast: the fixed success text when data is empty,
                // otherwise the data itself. Other codes are ignored.
                if (reCode == 600) {
                    String data = result.getData();
                    if (data.equals("")) {
                        ToastUtils.showToast("控制成功");
                    } else {
                        ToastUtils.showToast(data);
                    }
                }
            }
        };
        SubscriberOnErrorListener subscriberOnErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // Errors are only logged, so the user is not told that the command failed.
                LogUtils.e(e.toString());
            }
        };
        // Bundles mContext and both listeners into the subscriber that NetworkManager calls back.
        ProgressSubscriber<NetworklResult<String>> subscriber = new ProgressSubscriber<>(mContext, onNextListener, subscriberOnErrorListener, true, "");
        NetworkManager.getInstance().controlDeviceNew(subscriber, sourceId, controlSet, mac, supplier);

    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Modal dialog shown from init for an offline device.
     */
    private void showOffline() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("设备已经离线,无法进行操作,是否退出?");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        // Restores full alpha and then locks the buttons, keeping the screen open but inert.
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                grayBackgroundAlpha(1f);
                offline();
            }
        });
        // The dialog cannot be cancelled, and the key listener consumes Back by returning true, so
        // only a button closes it.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Shows the overlay and disables both buttons, so neither click listener fires again on this
     * screen.
     */
    private void offline() {
        offlineView.setVisibility(View.VISIBLE);
        up.setEnabled(false);
        down.setEnabled(false);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_device_curtain_activity;
    }
}
