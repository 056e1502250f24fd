/*
 * Fills a RecyclerView with one row per DevInfo, picking a layout from the device's type string
 * and filling in its name, its online state and, for some types, a reading parsed from the attrsA
 * JSON. getItemViewType maps the type string to one of seventeen view type ints,
 * onCreateViewHolder maps that int to a layout, and onBindViewHolder compares the type string
 * again to decide which values to write. The two mappings must stay in step, because a row's
 * layout and its bind logic are chosen separately. Clicks go to an optional OnItemClickListener
 * along with the row's position.
 */
package com.lorbeDor.client.deviceNew.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.device.bean.HumitureSensor;
import com.lorbeDor.client.network.bean.deviceNew.DevInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceListAdapater extends RecyclerView.Adapter {
    private Context context;
    private List<DevInfo> list;
    /**
     * One Gson instance, reused for the humiture readings on every bind.
     */
    private Gson gson;

    //具体的view type
    private final int VIEW_TYPE_INFAREDFORWARD = 0;
    /**
     * Together with the constant above, these run from 0 to 16. getItemViewType returns only these
     * values and onCreateViewHolder has one layout for each, so both lists must change together.
     */
    private final int VIEW_TYPE_LIGHT = 1;
    private final int VIEW_TYPE_FOURKEYPANEL = 2;
    private final int VIEW_TYPE_CUTTAIN = 3;
    private final int VIEW_TYPE_GLYSTRO = 4;
    private final int VIEW_TYPE_TEMPCONTROL = 5;
    private final int VIEW_TYPE_SIXCONTROL = 6;
    private final int VIEW_TYPE_INFRAREDSENSOR = 7;
    private final int VIEW_TYPE_HUMITURESENSOR = 8;
    private final int VIEW_TYPE_PEOPLESENSOR = 9;
    private final int VIEW_TYPE_SMOKESENSOR = 10;
    private final int VIEW_TYPE_DOORSENSOR = 11;
    private final int VIEW_TYPE_WATERSENSOR = 12;
    private final int VIEW_TYPE_WIRELESSSWI = 13;
    private final int VIEW_TYPE_PM25 = 14;
    private final int VIEW_TYPE_ONESWI = 15;
    private final int VIEW_TYPE_SOCKET = 16;

    /**
     * Null until set; rows bound while it is null get no click listener from this adapter.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Takes effect only for rows bound after the call; rows already on screen keep their listener
     * state until they are rebound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is kept by reference, so changes to it appear only after the caller notifies the
     * adapter.
     */
    public DeviceListAdapater(Context context, List<DevInfo> list) {
        this.context = context;
        this.list = list;
        gson = new Gson();
    }

    //第1步：重写这个函数，根据viewtype，设置不同的布局，并返回RecyclerView.ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays 0 only for a view type outside 0 to 16, which getItemViewType never returns.
        int layoutId = 0;
        if (viewType == VIEW_TYPE_INFAREDFORWARD) {//红外转发

            layoutId = R.layout.item_device_new_infrared_sensor_list;
        } else if (viewType == VIEW_TYPE_LIGHT) {//灯

            layoutId = R.layout.item_device_new_light_list;
        } else if (viewType == VIEW_TYPE_FOURKEYPANEL) {//面板

            layoutId = R.layout.item_device_new_panel_list;
        } else if (viewType == VIEW_TYPE_CUTTAIN) {//窗帘

            layoutId = R.layout.item_device_new_curtain_list;
        } else if (viewType == VIEW_TYPE_GLYSTRO) {//墙壁电

            layoutId = R.layout.item_device_new_switch_curtain_list;
        } else if (viewType == VIEW_TYPE_TEMPCONTROL) {//空控

            layoutId = R.layout.item_device_new_air_condition_list;
        } else if (viewType == VIEW_TYPE_SIXCONTROL) {//六头控制

            layoutId = R.layout.item_device_new_clrl6_list;
        } else if (viewType == VIEW_TYPE_INFRAREDSENSOR) {//人体红外

            layoutId = R.layout.item_device_new_infrared_human_sensor_list;
        } else if (viewType == VIEW_TYPE_HUMITURESENSOR) {//温湿度

            layoutId = R.layout.item_device_new_humiture_sensor_list;
        } else if (viewType == VIEW_TYPE_PEOPLESENSOR) {//微波

            layoutId = R.layout.item_device_new_microwave_sensor_list;
        } else if (viewType == VIEW_TYPE_SMOKESENSOR) {//烟雾报警器

            layoutId = R.layout.item_device_new_somke_list;
        } else if (viewType == VIEW_TYPE_DOORSENSOR) {//门磁

            layoutId = R.layout.item_device_new_doorwindow;
        } else if (viewType == VIEW_TYPE_WATERSENSOR) {//水浸

            layoutId = R.layout.item_device_new_water_sensor_list;
        } else if (viewType == VIEW_TYPE_WIRELESSSWI) {//无线开关按键

            layoutId = R.layout.item_device_new_wifi_list;
        } else if (viewType == VIEW_TYPE_PM25) {//PM2.5

            layoutId = R.layout.item_device_new_pm25_list;
        } else if (viewType == VIEW_TYPE_ONESWI) {

            layoutId = R.layout.item_device_new_single_switch_list;
        } else if (viewType == VIEW_TYPE_SOCKET) {

            layoutId = R.layout.item_device_new_socket;
        }

        // Inflated with no parent, so the item root's own layout attributes are not turned into
        // layout params here.
        return new BaseViewHolder(View.inflate(context, layoutId, null));
    }

    //第2步：重写这个函数，把相关的数据填入，并添加监听
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Name and online text are written for every type, unknown ones included. Several types,
        // such as light and curtain, have empty branches below and show only these two.
        DevInfo devInfo = list.get(position);
        String type = devInfo.getType();

        // tv_isOnline and tv_name are looked up and written for every row, so each of the
        // seventeen layouts must contain both ids.
        TextView tv_isOnline = holder.itemView.findViewById(R.id.tv_isOnline);
        //设置设备名称
        TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
        tv_name.setText(devInfo.getName());
        // A null live counts as offline, the same as any value other than "ON".
        if (devInfo.getLive() == null) {
            tv_isOnline.setText("离线");
        } else if (devInfo.getLive().equals("ON")) {
            tv_isOnline.setText("在线");
        } else {
            tv_isOnline.setText("离线");
        }
        // A null type stops here, so such a row gets no click listener; getItemViewType gives it
        // the layout of view type 0.
        if (type == null){
            return;
        }

        //具体赋值类型不同的内容
        if (type.equals("infraredForward")){//红外转发
        } else if (type.equals("light")){//灯
        } else if (type.equals("fourKeyPanel")){//面板
        } else if (type.equals("curtain")){//窗帘
        } else if (type.equals("glystro")){//墙壁电
        } else if (type.equals("tempControl")){//空控
        } else if (type.equals("sixControl")){//六头控制
        } else if (type.equals("infraredSensor")){//人体红外
        } else if (type.equals("humitureSensor")){//温湿度

            // An online humiture sensor has attrsA parsed into HumitureSensor and shown as
            // temperature and humidity. For example, CurrentTemperature 22 and CurrentHumidity 55
            // give 温度:22℃ 湿度:55%. Offline rows clear the state text.
            TextView tv_state = holder.itemView.findViewById(R.id.tv_state);
            // Name and online text are written again here with the same values as above.
            tv_name.setText(devInfo.getName());
            if (devInfo.getLive() == null) {
                tv_isOnline.setText("离线");
                tv_state.setText("");
            } else if (devInfo.getLive().equals("ON")) {
                tv_isOnline.setText("在线");
                HumitureSensor tempSensor = gson.fromJson(devInfo.getAttrsA(), HumitureSensor.class);
                // The values are shown exactly as parsed, with no rounding or unit change.
                tv_state.setText("温度:" + tempSensor.CurrentTemperature + "℃" + " 湿度:" + tempSensor.CurrentHumidity + "%");
            } else {
                tv_isOnline.setText("离线");
                tv_state.setText("");
            }
        } else if (type.equals("peopleSensor")){//微波
        } else if (type.equals("smokeSensor")){//烟雾报警器
            // attrsA must be JSON with a "status" string. "0" means normal and any other value
            // means alarm. A parse failure is logged and clears tv_content, so a recycled row
            // shows nothing of its earlier device.
            String attrsA = devInfo.getAttrsA();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(attrsA);
                TextView tv_content = holder.itemView.findViewById(R.id.tv_content);
                String status = jsonObject.getString("status");
                if (status.equals("0")) {
                    tv_content.setText("正常");
                } else {
                    tv_content.setText("报警");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText("");
            }
        } else if (type.equals("doorSener")){//门磁
            // Uses the same status rule as the smoke sensor, but "0" shows 关闭 (closed) and any
            // other value shows 打开 (open).
            String attrsA = devInfo.getAttrsA();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(attrsA);
                TextView tv_content = holder.itemView.findViewById(R.id.tv_content);
                String status = jsonObject.getString("status");
                if (status.equals("0")) {
                    tv_content.setText("关闭");
                } else {
                    tv_content.setText("打开");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText("");
            }
        } else if (type.equals("waterSensor")){//水浸
            // Uses the same status rule and texts as the smoke sensor: "0" shows 正常 and anything
            // else 报警.
            String attrsA = devInfo.getAttrsA();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(attrsA);
                TextView tv_content = holder.itemView.findViewById(R.id.tv_content);
                String status = jsonObject.getString("status");
                if (status.equals("0")) {
                    tv_content.setText("正常");
                } else {
                    tv_content.setText("报警");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText("");
            }
        } else if (type.equals("wirelessswi")){//无线开关按键

            // Only an online switch shows its last key event, read from the swi key of attrsA.
            TextView tv_content = holder.itemView.findViewById(R.id.tv_content);
            // Calling equals on the "ON" literal also handles a null live, which counts as
            // offline.
            if ("ON".equals(devInfo.getLive())) {
                tv_isOnline.setText("在线");
                String attrsA = devInfo.getAttrsA();
                JSONObject jsonObject = null;
                String swi;
                try {
                    jsonObject = new JSONObject(attrsA);
                    swi = jsonObject.getString("swi");
                    // swi 1 is a single press, 2 a double press, 16 a long press down and 17 its
                    // release. Any other value, or a parse failure, leaves tv_content holding
                    // whatever text it had before.
                    if (swi.equals("1")) {
                        tv_content.setText("单击");
                    } else if (swi.equals("2")) {
                        tv_content.setText("双击");
                    } else if (swi.equals("16")) {
                        tv_content.setText("长按按下");
                    } else if (swi.equals("17")) {
                        tv_content.setText("长按松开");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Going offline clears the event text.
                tv_isOnline.setText("离线");
                tv_content.setText("");
            }

        } else if (type.equals("PM2.5")){//PM2.5
            // Cleared first, so an offline row or a missing reading shows nothing of a recycled
            // holder's earlier device.
            TextView tv_content = holder.itemView.findViewById(R.id.tv_content);
            tv_content.setText("");
            if ("ON".equals(devInfo.getLive())) {
                tv_isOnline.setText("在线");
                String attrsA = devInfo.getAttrsA();
                // Stays empty when attrsA is not JSON, so every read below fails and adds nothing.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject = new JSONObject(attrsA);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Each key is read in its own try, so a missing key does not skip the reads after
                // it. The readings are appended, e.g. "湿度：55% 温度：22℃ PM：35".
                try {
                    tv_content.append("湿度：" + jsonObject.getString("CurrentHumidity") + "%");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    tv_content.append(" 温度：" + jsonObject.getString("CurrentTemperature") + "℃");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    tv_content.append(" PM：" + jsonObject.getString("pm2.5"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                tv_isOnline.setText("离线");
            }
        } else if (type.equals("oneswi")){

            // The one-gang switch shows 开 for status "1" and 关 for "0", and only when online.
            // Other status values and offline rows leave tv_state unchanged.
            TextView tv_state = holder.itemView.findViewById(R.id.tv_state);
            if (devInfo.getLive() == null) {
                tv_isOnline.setText("离线");
            } else if (devInfo.getLive().equals("ON")) {
                tv_isOnline.setText("在线");

                if (devInfo.getStatus().equals("1")) {
                    tv_state.setText("开");
                } else if (devInfo.getStatus().equals("0")) {
                    tv_state.setText("关");
                }
            } else {
                tv_isOnline.setText("离线");
            }

        } else if (type.equals("socket")){
            // The socket's energy text is set only when the device is online and attrsA has
            // SumElectric; for example, SumElectric 12 gives 用电量：12W. Otherwise tv_content keeps
            // its earlier text, and a parse failure is only logged.
            if (devInfo.getLive() == null) {
                tv_isOnline.setText("离线");
            } else {
                TextView tv_content = holder.itemView.findViewById(R.id.tv_content);
                if (devInfo.getLive().equals("ON")) {
                    tv_isOnline.setText("在线");
                    String attrsA = devInfo.getAttrsA();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(attrsA);
                        String SumElectric = jsonObject.getString("SumElectric");
                        tv_content.setText("用电量：" + SumElectric + "W");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    tv_isOnline.setText("离线");
                }
            }
        }

        //添加监听
        if(onItemClickListener != null){
            // The position is captured at bind time, so a click reports where the row was when it
            // was last bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    //第3步：重写这个函数，给不同的添加指定的view type
    @Override
    public int getItemViewType(int position) {
        // A null or unrecognised type falls back to view type 0 and that view type's layout.
        String type = list.get(position).getType();
        if (type == null){
            return VIEW_TYPE_INFAREDFORWARD;
        }

        if (type.equals("infraredForward")){//红外转发
            return VIEW_TYPE_INFAREDFORWARD;
        } else if (type.equals("light")){//灯
            return VIEW_TYPE_LIGHT;
        } else if (type.equals("fourKeyPanel")){//面板
            return VIEW_TYPE_FOURKEYPANEL;
        } else if (type.equals("curtain")){//窗帘
            return VIEW_TYPE_CUTTAIN;
        } else if (type.equals("glystro")){//墙壁电
            return VIEW_TYPE_GLYSTRO;
        } else if (type.equals("tempControl")){//空控
            return VIEW_TYPE_TEMPCONTROL;
        } else if (type.equals("sixControl")){//六头控制
            return VIEW_TYPE_SIXCONTROL;
        } else if (type.equals("infraredSensor")){//人体红外
            return VIEW_TYPE_INFRAREDSENSOR;
        } else if (type.equals("humitureSensor")){//温湿度
            return VIEW_TYPE_HUMITURESENSOR;
        } else if (type.equals("peopleSensor")){//微波
            return VIEW_TYPE_PEOPLESENSOR;
        } else if (type.equals("smokeSensor")){//烟雾报警器
            return VIEW_TYPE_SMOKESENSOR;
        } else if (type.equals("doorSener")){//门磁
            return VIEW_TYPE_DOORSENSOR;
        } else if (type.equals("waterSensor")){//水浸
            return VIEW_TYPE_WATERSENSOR;
        } else if (type.equals("wirelessswi")){//无线开关按键
            return VIEW_TYPE_WIRELESSSWI;
        } else if (type.equals("PM2.5")){//PM2.5
            return VIEW_TYPE_PM25;
        } else if (type.equals("oneswi")){
            return VIEW_TYPE_ONESWI;
        } else if (type.equals("socket")){
            return VIEW_TYPE_SOCKET;
        }
        return VIEW_TYPE_INFAREDFORWARD;
    }

    //第4步：重写这个函数，返回具体有多少个项目
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return list == null ? 0 : list.size();
    }

    /**
     * Callback for row clicks: view is the row's whole item view, and position is its adapter
     * position at bind time.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

}
