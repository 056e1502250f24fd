/*
 * Shows a control screen for the device passed in the launching Intent under "devInfo", with up,
 * pause and down image buttons. setupView creates the Gson and Handler and reads devInfo before
 * calling init, because init and every click handler use all three. Each button click builds a
 * SixControl with its own swi value, turns it into a JSON string with Gson and sends it through
 * controlDeviceNew, which reports the server reply as a toast. Up and down clicks also queue a
 * ten-frame image sequence on bgIv. When the device is not live, a dialog offers either to leave
 * or to stay with the controls disabled.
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
import com.lorbeDor.client.device.bean.SixControl;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.deviceNew.DevInfo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.ToastUtils;

public class DeviceClrl6Activity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView nameTv;

    /**
     * Overlay shown only by offline(), after the user chooses to stay on an offline device.
     */
    @BindView(R.id.view_offline)
    View offlineView;

    /**
     * Image that the up and down frame sequences redraw; pause leaves it unchanged.
     */
    @BindView(R.id.iv_bg)
    ImageView bgIv;

    @BindView(R.id.iv_up)
    ImageView up;

    @BindView(R.id.iv_pause)
    ImageView pause;

    @BindView(R.id.iv_down)
    ImageView down;

    private DevInfo devInfo;
    private Gson gson;
    /**
     * Created in setupView with no Looper argument, so it posts to the looper of the thread that
     * runs setupView; every frame change below is queued on it.
     */
    private Handler handler;

    @Override
    protected void setupView() {
        gson = new Gson();
        handler = new Handler();
        // Nothing checks devInfo for null, and init dereferences it at once, so the launching
        // Intent must carry this extra.
        devInfo = (DevInfo) getIntent().getSerializableExtra("devInfo");
        init();
    }

    private void init() {

        // A missing live value and "OFF" are both treated as offline; the null test comes first so
        // equals is never called on null. Any other value leaves the controls usable.
        if (devInfo.getLive() == null) {
            // Dims the screen behind the dialog; the dialog's cancel button restores alpha 1.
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

                // swi is "0" for up, "1" for down and "2" for pause; type is always "sixControl".
                // Gson serializes this object into the control string sent to the server.
                SixControl sixControl = new SixControl();
                sixControl.swi = "0";
                sixControl.type = "sixControl";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(sixControl), devInfo.getMac(), devInfo.getSupplier());

                // Ten frames are posted 100 ms apart, from curtain100 at 100 ms down to curtain10
                // at 1000 ms, so the image settles about one second after the click. The frames
                // are queued right after the request is sent and do not wait for its reply.
                // Nothing removes earlier callbacks, so clicks 300 ms apart interleave both
                // sequences, and the later click's last frame, at 1300 ms, is the one that stays.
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

                SixControl sixControl = new SixControl();
                sixControl.swi = "1";
                sixControl.type = "sixControl";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(sixControl), devInfo.getMac(), devInfo.getSupplier());

                // Same timing as the up sequence but in reverse order, from curtain10 at 100 ms up
                // to curtain100 at 1000 ms.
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

        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause sends swi "2" and queues no frames, so frames still pending from an
                // earlier up or down click keep playing.
                SixControl sixControl = new SixControl();
                sixControl.swi = "2";
                sixControl.type = "sixControl";
                controlDeviceNew(devInfo.getSourceId(), gson.toJson(sixControl), devInfo.getMac(), devInfo.getSupplier());

            }
        });
    }

    /**
     * Sends one control string together with the device's source id, MAC and supplier. The result
     * arrives later through the two listeners built here, not as a return value.
     */
    private void controlDeviceNew(String sourceId, String controlSet, String mac, String supplier) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> result) {
                int reCode = result.getRetCode();
                // Only retCode 600 gives the user feedback. Any other code is dropped without a
                // message.
                if (reCode == 600) {
                    String data = result.getData();
                    // Empty data shows the fixed success text "控制成功". Non-empty data is shown as
                    // the server sent it.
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
                // Failures are only logged, so the user sees no toast when a request errors.
                LogUtils.e(e.toString());
            }
        };
        // Wraps mContext and both listeners in one subscriber, which NetworkManager then drives
        // with the reply.
        ProgressSubscriber<NetworklResult<String>> subscriber = new ProgressSubscriber<>(mContext, onNextListener, subscriberOnErrorListener, true, "");
        NetworkManager.getInstance().controlDeviceNew(subscriber, sourceId, controlSet, mac, supplier);

    }

    /**
     * Wired to the back arrow through the view binding, which routes iv_back clicks here.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Modal choice shown from init when the device is not live: leave the screen, or stay with the
     * controls locked.
     */
    private void showOffline() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("设备已经离线,无法进行操作,是否退出?");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Closes the activity.
                finish();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Undoes the 0.4 dimming first, then locks the controls, so the screen stays open
                // but cannot send commands.
                grayBackgroundAlpha(1f);
                offline();
            }
        });
        // With setCancelable(false), neither an outside touch nor Back closes the dialog. The key
        // listener also returns true for Back, consuming it, while other keys return false and are
        // handled as usual.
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
     * Shows the overlay and disables all three buttons, so their click listeners stop firing.
     */
    private void offline() {
        offlineView.setVisibility(View.VISIBLE);
        up.setEnabled(false);
        down.setEnabled(false);
        pause.setEnabled(false);
    }

    @Override
    protected int setLayout() {
        // Layout that must contain every id this class and its binding look up.
        return R.layout.activity_device_clrl6_activity;
    }
}
