/*
 * Shows the devices of one room as a two-column grid inside RoomDetailActivity, and opens a
 * control screen chosen by the device type when a device is tapped. onAttach registers the
 * fragment with the hosting RoomDetailActivity as its device listener. The activity then passes a
 * BaseRoomGroupPo to onDevice, which replaces the contents of list and redraws the grid. onDevice
 * relies on setupView having already created list and adapter. Pull-to-refresh fetches nothing
 * itself: it posts a string event on EventBus and closes the header, so new data can only come
 * back through onDevice.
 */
package com.lorbeDor.client.deviceNew.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.deviceNew.activity.DeviceAirActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceClrl6Activity;
import com.lorbeDor.client.deviceNew.activity.DeviceCurtainActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceHumitureSensorActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceIrAirActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceIrTvActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceLightActivity;
import com.lorbeDor.client.deviceNew.activity.DevicePM25Activity;
import com.lorbeDor.client.deviceNew.activity.DevicePanelActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceSingleSwitchActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceSocketActivity;
import com.lorbeDor.client.deviceNew.activity.DeviceSwitchCurtainActivity;
import com.lorbeDor.client.deviceNew.activity.RoomDetailActivity;
import com.lorbeDor.client.deviceNew.adapter.DeviceListAdapater;
import com.lorbeDor.client.network.bean.deviceNew.BaseRoomGroupPo;
import com.lorbeDor.client.network.bean.deviceNew.DevInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoomDeviceListFragment extends BaseFragment implements RoomDetailActivity.OnRoomDeviceListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    /**
     * Data behind the grid. The click handler indexes it by adapter position, and onDevice clears
     * and refills it.
     */
    private List<DevInfo> list;
    private DeviceListAdapater adapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_room_device_list_new;
    }

    @Override
    protected void setupView() {
        list = new ArrayList<>();
        adapter = new DeviceListAdapater(getActivity(), list);
        // Two columns, so devices are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DeviceListAdapater.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position comes from the adapter, so it indexes the same list that onDevice
                // fills.
                DevInfo devInfo = list.get(position);
                String type = devInfo.getType();
                // Devices with no type are ignored here, because a switch on a null String would
                // throw NullPointerException.
                if (type == null) {
                    return;
                }
                // Each listed type string opens its own activity and passes the whole DevInfo
                // under the "devInfo" extra. Any type not listed here does nothing on tap. For
                // example, "curtain" opens DeviceCurtainActivity, but "glystro" opens
                // DeviceSwitchCurtainActivity. Because putExtra accepts the object, DevInfo must
                // be Serializable or Parcelable.
                switch (type) {
                    case "light":
                        Intent light_intent = new Intent(getActivity(), DeviceLightActivity.class);
                        light_intent.putExtra("devInfo", devInfo);
                        startActivity(light_intent);
                        break;
                    case "curtain":
                        Intent intent_curtain = new Intent(getActivity(), DeviceCurtainActivity.class);
                        intent_curtain.putExtra("devInfo", devInfo);
                        startActivity(intent_curtain);
                        break;
                    case "glystro":
                        Intent intent_curtain2 = new Intent(getActivity(), DeviceSwitchCurtainActivity.class);
                        intent_curtain2.putExtra("devInfo", devInfo);
                        startActivity(intent_curtain2);
                        break;
                    case "tempControl":
                        Intent intent_air = new Intent(getActivity(), DeviceAirActivity.class);
                        intent_air.putExtra("devInfo", devInfo);
                        startActivity(intent_air);
                        break;
                    case "fourKeyPanel":
                        Intent intent_panel = new Intent(getActivity(), DevicePanelActivity.class);
                        intent_panel.putExtra("devInfo", devInfo);
                        startActivity(intent_panel);
                        break;
                    case "sixControl":
                        Intent intent_qi = new Intent(getActivity(), DeviceClrl6Activity.class);
                        intent_qi.putExtra("devInfo", devInfo);
                        startActivity(intent_qi);
                        break;
                    case "oneswi":
                        Intent intent_one = new Intent(getActivity(), DeviceSingleSwitchActivity.class);
                        intent_one.putExtra("devInfo", devInfo);
                        startActivity(intent_one);
                        break;
                    case "socket":
                        Intent intent_socket = new Intent(getActivity(), DeviceSocketActivity.class);
                        intent_socket.putExtra("devInfo", devInfo);
                        startActivity(intent_socket);
                        break;
                    case "PM2.5":
                        Intent intent_pm25 = new Intent(getActivity(), DevicePM25Activity.class);
                        intent_pm25.putExtra("devInfo", devInfo);
                        startActivity(intent_pm25);
                        break;
                    case "humitureSensor":
                        Intent humiture_intent = new Intent(getActivity(), DeviceHumitureSensorActivity.class);
                        humiture_intent.putExtra("devInfo", devInfo);
                        startActivity(humiture_intent);
                        break;
                    // Infrared forwarders are split by hwType. A value of "2" opens
                    // DeviceIrTvActivity and "3" opens DeviceIrAirActivity. An empty value, a null
                    // value or any other value opens nothing.
                    case "infraredForward":
                        String hwType = devInfo.getHwType();
                        // TextUtils.isEmpty covers both null and "", so the equals calls below
                        // cannot throw on a missing hwType.
                        if (TextUtils.isEmpty(hwType)){
                            return;
                        }
                        if (hwType.equals("2")){
                            Intent itent_infrared = new Intent(getActivity(), DeviceIrTvActivity.class);
                            itent_infrared.putExtra("devInfo", devInfo);
                            startActivity(itent_infrared);

                        }else if (hwType.equals("3")){
                            Intent infrared_intent_air = new Intent(getActivity(), DeviceIrAirActivity.class);
                            infrared_intent_air.putExtra("devInfo", devInfo);
                            startActivity(infrared_intent_air);
                        }

                        break;
                }


            }
        });
        //刷新设置
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        twinklingRefreshLayout.setHeaderView(headerView);
        LoadingView bottomView = new LoadingView(mContext);
        twinklingRefreshLayout.setBottomView(bottomView);
        // Only pull-down refresh is enabled, and onLoadMore below is left empty.
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // After a fixed 1000 ms delay this posts the string event and closes the header.
                // The list is not touched here; any updated data arrives later through onDevice.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post("refresh_emp_room_detail");
                        refreshLayout.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes RoomDetailActivity a required host: attaching to any other Context throws
        // ClassCastException. Registering as the activity's listener is what lets onDevice receive
        // data at all.
        RoomDetailActivity activity = (RoomDetailActivity) context;
        activity.setOnRoomDeviceListener(this);
    }

    @Override
    public void onDevice(BaseRoomGroupPo baseRoomGroupPo) {
        // Clearing before the null check means that a group with a null device list leaves the
        // grid empty, rather than still showing the previous devices.
        list.clear();
        List<DevInfo> deviceList = baseRoomGroupPo.getDevInfoList();
        if (deviceList != null) {
            list.addAll(baseRoomGroupPo.getDevInfoList());
        }
        // A full notifyDataSetChanged is used because the whole list may have changed in size and
        // order.
        adapter.notifyDataSetChanged();
    }
}
