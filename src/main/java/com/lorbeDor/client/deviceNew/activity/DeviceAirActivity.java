/*
 * Shows one air conditioner's state and sends control commands for it. setupView reads the DevInfo
 * passed in the intent; init then fills the screen from the JSON in attrsA (power, fan speed,
 * mode, set point) and installs click handlers on the switch and the mode icons. AirConditionView
 * reports fan and temperature taps through the listener methods here. Every command builds an
 * AirCondition with type "tempControl", serialises it with the shared Gson and goes through
 * controlDeviceNew with the device's source id, MAC and supplier. The supplier code decides which
 * fan levels and mode codes apply, and only temp is kept as state between commands.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.device.bean.AirCondition;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.deviceNew.DevInfo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.ToastUtils;
import com.lorbeDor.client.view.AirConditionView;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceAirActivity extends BaseActivity implements AirConditionView.OnAirClickListener{

    //最高温度
    private static final int TEMP_MAX = 29;
    //最低温度
    private static final int TEMP_MIN = 19;

    //是否开机
    private boolean isOn = false;

    /**
     * Last known set point as a decimal string, empty when attrsA gives none. It is read from
     * attrsA in init() and stepped by onSubTemp and onBigTemp.
     */
    private String temp = "";

    /**
     * Device record from the intent extra "devInfo". Every handler reads the supplier, source id
     * and MAC from it.
     */
    private DevInfo devInfo;

    /**
     * One Gson instance, shared by all handlers to serialise AirCondition commands.
     */
    private Gson gson;

    private int temperature;

    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.view_offline)
    View offlineView;
    @BindView(R.id.airConditionView)
    AirConditionView airConditionView;
    @BindView(R.id.cb_switch)
    CheckBox switchCb;
    @BindView(R.id.iv_hot)
    ImageView hotIv;
    @BindView(R.id.iv_cool)
    ImageView coolIv;
    @BindView(R.id.iv_dry)
    ImageView dryIv;
    @BindView(R.id.iv_auto)
    ImageView autoIv;

    @Override
    protected int setLayout() {
        return R.layout.activity_device_air;
    }

    @Override
    protected void setupView() {
        gson = new Gson();

        // The cast expects a Serializable DevInfo stored under "devInfo". init dereferences it at
        // once, so the starting intent must carry this extra.
        devInfo = (DevInfo) getIntent().getSerializableExtra("devInfo");
        // Registers this activity for the fan-level and temperature taps handled by onSmall
        // through onBigTemp.
        airConditionView.setOnAirClickListener(DeviceAirActivity.this);
        init();
    }

    //初始化UI
    private void init(){
        // A device counts as offline when live is null or "OFF": the background is dimmed to 40%
        // alpha and a blocking dialog asks whether to leave. The rest of init still runs, so the
        // screen is filled in behind the dialog.
        if(devInfo.getLive()==null){
            grayBackgroundAlpha(0.4f);
            showOffline();
        }else if(devInfo.getLive().equals("OFF")){
            grayBackgroundAlpha(0.4f);
            showOffline();
        }

        String windSpeed = "";
        String swi = "";
        String workMode = "";
        // A missing key leaves only its own value empty; attrsA that is not JSON leaves all four
        // empty.
        try {
            JSONObject jsonObject = new JSONObject(devInfo.getAttrsA());
            windSpeed = jsonObject.optString("windSpeed");
            workMode = jsonObject.optString("workMode");
            swi = jsonObject.optString("swi");
            temp = jsonObject.optString("temp");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        nameTv.setText(devInfo.getName());
        // temp may be empty here; the view is given whatever string was read.
        airConditionView.setTemp(temp);

        // swi "1" checks the switch and enables the controls, and "0" disables them. Any other
        // value, such as an empty one, leaves the switch unchecked and the enabled state as it
        // was.
        switchCb.setChecked(swi.equals("1"));
        if(swi.equals("0")){
            airConditionView.setEnabled(false);
            hotIv.setEnabled(false);
            coolIv.setEnabled(false);
            dryIv.setEnabled(false);
            autoIv.setEnabled(false);
        }else if(swi.equals("1")){
            airConditionView.setEnabled(true);
            hotIv.setEnabled(true);
            coolIv.setEnabled(true);
            dryIv.setEnabled(true);
            autoIv.setEnabled(true);
        }
        // Fan speed maps to view levels one step up. For supplier "0" or "2", windSpeed "0".."3"
        // gives levels 1..4; for supplier "1", only "0".."2" are mapped, to levels 1..3. Other
        // values or suppliers set no level.
        if(devInfo.getSupplier().equals("0")||devInfo.getSupplier().equals("2"))
        {
            if(windSpeed.equals("0"))
            {
                airConditionView.setLevel(1);
            }else if(windSpeed.equals("1"))
            {
                airConditionView.setLevel(2);
            }else if(windSpeed.equals("2"))
            {
                airConditionView.setLevel(3);
            }else if(windSpeed.equals("3"))
            {
                airConditionView.setLevel(4);
            }
        }else if(devInfo.getSupplier().equals("1"))
        {
            if(windSpeed.equals("0"))
            {
                airConditionView.setLevel(1);
            }else if(windSpeed.equals("1"))
            {
                airConditionView.setLevel(2);
            }else if(windSpeed.equals("2"))
            {
                airConditionView.setLevel(3);
            }
        }

        // Mode codes read from the device depend on the supplier. For "2": 1 is cooling, 2
        // heating, 3 drying, 4 auto. For any other supplier: 3 is cooling, 2 heating, 4 drying,
        // with no auto. The matching icon gets its pressed image and the view shows the mode
        // label.
        if(devInfo.getSupplier().equals("2")){
            if(workMode.equals("3")){
                dryIv.setImageResource(R.drawable.device_detail_air_dry_pressed);
                airConditionView.setMode("除湿");
            } else if(workMode.equals("2")){
                hotIv.setImageResource(R.drawable.device_detail_air_hot_pressed);
                airConditionView.setMode("制热");
            } else if(workMode.equals("4")){
                autoIv.setImageResource(R.drawable.device_detail_air_auto_pressed);
                airConditionView.setMode("自动");
            }else if(workMode.equals("1")){
                coolIv.setImageResource(R.drawable.device_detail_air_cool_pressed);
                airConditionView.setMode("制冷");
            }
        }else{
            if(workMode.equals("3")){
                coolIv.setImageResource(R.drawable.device_detail_air_cool_pressed);
                airConditionView.setMode("制冷");
            } else if(workMode.equals("2")){
                hotIv.setImageResource(R.drawable.device_detail_air_hot_pressed);
                airConditionView.setMode("制热");
            } else if(workMode.equals("4")){
                dryIv.setImageResource(R.drawable.device_detail_air_dry_pressed);
                airConditionView.setMode("除湿");
            }
        }
        switchCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles before its click listener runs, so isChecked already holds
                // the new state the user asked for.
                boolean on = ((CheckBox) v).isChecked();
                AirCondition airCondition = new AirCondition();
                airCondition.type = "tempControl";
                if (on) {
                    airCondition.swi = "1";
                    // The mode icons follow the switch at once, before any reply arrives.
                    hotIv.setEnabled(true);
                    coolIv.setEnabled(true);
                    dryIv.setEnabled(true);
                    autoIv.setEnabled(true);
                } else {
                    airCondition.swi = "0";
                    hotIv.setEnabled(false);
                    coolIv.setEnabled(false);
                    dryIv.setEnabled(false);
                    autoIv.setEnabled(false);
                }
                controlDeviceNew(devInfo.getSourceId(),gson.toJson(airCondition),devInfo.getMac(),devInfo.getSupplier());
            }
        });

        hotIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AirCondition airCondition = new AirCondition();
                airCondition.type = "tempControl";
                // clear resets all four mode icons, so only the chosen one shows as pressed.
                clear();
                hotIv.setImageResource(R.drawable.device_detail_air_hot_pressed);
                // Heating is sent as workMode "1" for suppliers "0", "1" and "2". For any other
                // supplier the command carries no workMode.
                if(devInfo.getSupplier().equals("0")||devInfo.getSupplier().equals("1"))
                {
                    airCondition.workMode = "1";
                }else if(devInfo.getSupplier().equals("2"))
                {
                    airCondition.workMode = "1";
                }
                controlDeviceNew(devInfo.getSourceId(),gson.toJson(airCondition),devInfo.getMac(),devInfo.getSupplier());
            }
        });

        coolIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AirCondition airCondition = new AirCondition();
                airCondition.type = "tempControl";
                clear();
                coolIv.setImageResource(R.drawable.device_detail_air_cool_pressed);
                // Cooling is sent as workMode "0" for suppliers "0", "1" and "2". Other suppliers
                // get no workMode.
                if(devInfo.getSupplier().equals("0")||devInfo.getSupplier().equals("1"))
                {
                    airCondition.workMode = "0";
                }else if(devInfo.getSupplier().equals("2"))
                {
                    airCondition.workMode = "0";
                }
                controlDeviceNew(devInfo.getSourceId(),gson.toJson(airCondition),devInfo.getMac(),devInfo.getSupplier());
            }
        });

        dryIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AirCondition airCondition = new AirCondition();
                airCondition.type = "tempControl";
                clear();
                dryIv.setImageResource(R.drawable.device_detail_air_dry_pressed);
                // Drying is sent as workMode "2" for suppliers "0", "1" and "2". Other suppliers
                // get no workMode.
                if(devInfo.getSupplier().equals("0")||devInfo.getSupplier().equals("1"))
                {
                    airCondition.workMode = "2";
                }else if(devInfo.getSupplier().equals("2"))
                {
                    airCondition.workMode = "2";
                }
                controlDeviceNew(devInfo.getSourceId(),gson.toJson(airCondition),devInfo.getMac(),devInfo.getSupplier());
            }
        });

        autoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Auto is offered only for supplier "2" and is sent as workMode "3". For other
                // suppliers the tap does nothing, not even an icon change.
                if(devInfo.getSupplier().equals("2"))
                {
                    AirCondition airCondition = new AirCondition();
                    airCondition.type = "tempControl";
                    airCondition.workMode = "3";
                    clear();
                    autoIv.setImageResource(R.drawable.device_detail_air_auto_pressed);
                    controlDeviceNew(devInfo.getSourceId(),gson.toJson(airCondition),devInfo.getMac(),devInfo.getSupplier());
                }
            }
        });
    }

    /**
     * Restores the unpressed image of every mode icon; callers then set the pressed image on the
     * chosen one.
     */
    private void clear() {
        hotIv.setImageResource(R.drawable.device_detail_air_hot);
        coolIv.setImageResource(R.drawable.device_detail_air_cool);
        dryIv.setImageResource(R.drawable.device_detail_air_dry);
        autoIv.setImageResource(R.drawable.device_detail_air_auto);

    }

    /**
     * Sends one control command, where attruInfo is the JSON of an AirCondition. Return code 600
     * shows a toast: the server's data text if it is non-empty, a generic success text otherwise.
     * Other codes show nothing, and failures are only logged.
     */
    private void controlDeviceNew(String sourceId,String attruInfo,String deviceMac,String supplier)
    {
        SubscriberOnNextListener<NetworklResult<String>> controlDeviceOnNext = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> result) {
                if (result.getRetCode() == 600) {
                    String msg = result.getData();
                    if (msg.equals("")) {
                        ToastUtils.showToast("控制成功");
                    } else {
                        ToastUtils.showToast(msg);
                    }
                }
            }
        };

        SubscriberOnErrorListener controlDeviceOnErr = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<String>> controlDeviceSub = new ProgressSubscriber<>(mContext, controlDeviceOnNext, controlDeviceOnErr,true,"");
        NetworkManager.getInstance().controlDeviceNew(controlDeviceSub,sourceId,attruInfo,deviceMac,supplier);
    }


    /**
     * Butter Knife binds this to the back arrow, which simply closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSmall()
    {
        AirCondition airCondition = new AirCondition();
        airCondition.type = "tempControl";
        // onSmall, onMid and onBig send windSpeed one below the view level: small "0", mid "1",
        // big "2", for suppliers "0", "1" and "2". Any other supplier's command carries no
        // windSpeed.
        if(devInfo.getSupplier().equals("0")||devInfo.getSupplier().equals("2"))
        {
            airCondition.windSpeed = "0";
        }else if(devInfo.getSupplier().equals("1"))
        {
            airCondition.windSpeed = "0";
        }
        controlDeviceNew(devInfo.getSourceId(),gson.toJson(airCondition),devInfo.getMac(),devInfo.getSupplier());
    }

    @Override
    public void onMid() {
        AirCondition airCondition = new AirCondition();
        airCondition.type = "tempControl";
        if(devInfo.getSupplier().equals("0")||devInfo.getSupplier().equals("2"))
        {
            airCondition.windSpeed = "1";
        }else if(devInfo.getSupplier().equals("1"))
        {
            airCondition.windSpeed = "1";
        }
        controlDeviceNew(devInfo.getSourceId(),gson.toJson(airCondition),devInfo.getMac(),devInfo.getSupplier());
    }

    @Override
    public void onBig() {
        AirCondition airCondition = new AirCondition();
        airCondition.type = "tempControl";
        if(devInfo.getSupplier().equals("0")||devInfo.getSupplier().equals("2"))
        {
            airCondition.windSpeed = "2";
        }else if(devInfo.getSupplier().equals("1"))
        {
            airCondition.windSpeed = "2";
        }
        controlDeviceNew(devInfo.getSourceId(),gson.toJson(airCondition),devInfo.getMac(),devInfo.getSupplier());
    }

    @Override
    public void onAuto() {
        // Fan code "3" (view level 4) exists only for suppliers "0" and "2", matching init, which
        // maps no fourth level for supplier "1". Other suppliers send nothing.
        if(devInfo.getSupplier().equals("0")||devInfo.getSupplier().equals("2")) {
            AirCondition airCondition = new AirCondition();
            airCondition.type = "tempControl";
            airCondition.windSpeed = "3";
            controlDeviceNew(devInfo.getSourceId(), gson.toJson(airCondition), devInfo.getMac(), devInfo.getSupplier());
        }
    }

    @Override
    public void onSubTemp() {
        AirCondition airCondition = new AirCondition();
        airCondition.type = "tempControl";
        // With no set point read (temp empty) there is nothing to step from, so nothing is sent;
        // otherwise temp holds an integer string. The limits are 18–32 inclusive: from "18" the
        // next value, 17, is refused with a toast and no request.
        if (temp.isEmpty()) {
            return;
        }
        // Example: temp "24" sends "23". temp is then set to "23" and shown right away, without
        // waiting for the reply, so the next tap steps from 23.
        int tempInt = Integer.valueOf(temp) - 1;
        if (tempInt < 18) {
            toastMessage("已是最低温度");
            return;
        }
        airCondition.temp = tempInt + "";
        controlDeviceNew(devInfo.getSourceId(), gson.toJson(airCondition), devInfo.getMac(), devInfo.getSupplier());
        temp = tempInt + "";
        airConditionView.setTemp(temp);
    }

    @Override
    public void onBigTemp() {
        AirCondition airCondition = new AirCondition();
        airCondition.type = "tempControl";
        if (temp.isEmpty()) {
            return;
        }
        // From "32", the next value 33 is refused. Otherwise this mirrors onSubTemp: for example,
        // "25" sends and shows "26".
        int tempInt = Integer.valueOf(temp) + 1;
        if (tempInt > 32) {
            toastMessage("已是最高温度");
            return;
        }
        airCondition.temp = tempInt + "";
        controlDeviceNew(devInfo.getSourceId(), gson.toJson(airCondition), devInfo.getMac(), devInfo.getSupplier());
        temp = tempInt + "";
        airConditionView.setTemp(temp);
    }


    /**
     * The dialog cannot be cancelled and its key listener swallows the back key, so the user must
     * choose. Confirm closes the activity; cancel restores full alpha and keeps the screen with
     * its controls disabled by offline.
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
                grayBackgroundAlpha(1f);
                offline();
            }
        });
        builder.setCancelable(false);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return true;
                else
                    return false;
            }
        });
        builder.create().show();

    }

    /**
     * Shows the offline overlay and disables the switch, the mode icons and the air view,
     * including touch on that view. The back arrow stays usable.
     */
    private void offline(){
        offlineView.setVisibility(View.VISIBLE);
        hotIv.setEnabled(false);
        coolIv.setEnabled(false);
        switchCb.setEnabled(false);

        airConditionView.setEnabled(false);
        airConditionView.setTouchEnable(false);

        dryIv.setEnabled(false);
        autoIv.setEnabled(false);
    }

}
