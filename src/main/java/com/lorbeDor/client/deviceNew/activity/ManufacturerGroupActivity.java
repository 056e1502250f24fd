/*
 * Shows smart-device groups as a vertical list of group names beside a three-column grid of
 * devices with a header row for each group. setupView builds both adapters first and then requests
 * the groups. The response clears and refills the type and list collections that were handed to
 * the adapters, registers each group's header position with the device adapter, and then notifies
 * both adapters. Tapping a group name highlights it and scrolls the grid so that group's header is
 * at the top.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.graphics.Point;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.deviceNew.adapter.ManuFacturerDeviceListAdapter;
import com.lorbeDor.client.deviceNew.adapter.ManuFacturerDeviceTypeListAdapter;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.deviceNew.DeviceGroup;
import com.lorbeDor.client.network.bean.deviceNew.DeviceGroupList;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class ManufacturerGroupActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.rv_type)
    RecyclerView typeRv;
    @BindView(R.id.rv_device)
    RecyclerView deviceRv;

    private ManuFacturerDeviceTypeListAdapter manuFacturerDeviceTypeListAdapter;
    private ManuFacturerDeviceListAdapter manuFacturerDeviceListAdapter;
    /**
     * Group names in server order, one per row of the type list, so a click position indexes
     * straight into it.
     */
    private List<String> type;
    /**
     * Devices of all groups flattened in order, without headers; a device's grid position is its
     * index here plus the number of headers before it.
     */
    private List<DeviceGroup> list;
    /**
     * Kept as a field because the type-list click listener uses it to scroll the grid.
     */
    private GridLayoutManager gridLayoutManager;
    @Override
    protected int setLayout() {
        return R.layout.activity_manufacturer_group;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("智能设备");
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        // initAdapter must run first, because the response callback writes into the collections
        // and adapters that it creates.
        initAdapter();
        manufacturerGroupList();
    }

    private void initAdapter(){
        type = new ArrayList<>();
        list = new ArrayList<>();
        // size.x is the display width in pixels; the device adapter gets a quarter of it, for
        // example 270 on a 1080-pixel-wide screen.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        manuFacturerDeviceTypeListAdapter = new ManuFacturerDeviceTypeListAdapter(mContext,type,R.layout.item_manufacturer_device_type_list);
        manuFacturerDeviceListAdapter = new ManuFacturerDeviceListAdapter(mContext,list,size.x/4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        typeRv.setLayoutManager(layoutManager);
        typeRv.setAdapter(manuFacturerDeviceTypeListAdapter);
        gridLayoutManager = new GridLayoutManager(mContext,3);
        deviceRv.setLayoutManager(gridLayoutManager);
        deviceRv.setAdapter(manuFacturerDeviceListAdapter);
        manuFacturerDeviceTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                manuFacturerDeviceTypeListAdapter.setIndex(position);
                String name = type.get(position);
                // Finds the first device whose device name equals the tapped name, ignoring case;
                // if nothing matches, the grid does not move.
                for (int i = 0; i < list.size(); i++) {
                    if(name.compareToIgnoreCase(list.get(i).getDeviceName())==0){
                        int count = 0;
                        // count ends as the number of headers up to and including the one exactly
                        // equal to name, or as all headers if none is equal.
                        List<String> title = manuFacturerDeviceListAdapter.getType();
                        for (int j = 0; j < title.size(); j++) {
                            count++;
                            if(name.equals(title.get(j))){
                                break;
                            }
                        }
                        // The result is the position just before device i, which is that group's
                        // header when i is its first device. With groups of 3, 2 and 4, tapping
                        // the second group gives i=3 and count=2, so it scrolls to 4, the header
                        // position.
                        gridLayoutManager.scrollToPositionWithOffset(i+count-1,0);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 设备分类
     */
    private void manufacturerGroupList(){

        SubscriberOnNextListener<NetworklResult<List<DeviceGroupList>>> subscriberOnNextListener = new SubscriberOnNextListener<NetworklResult<List<DeviceGroupList>>>() {
            @Override
            public void onNext(NetworklResult<List<DeviceGroupList>> listNetworklResult) {
                // Only a return code of 600 is handled; any other code leaves both lists and the
                // grid as they were.
                if(listNetworklResult.getRetCode()==  600){
                    List<DeviceGroupList> deviceGroupLists = listNetworklResult.getData();
                    // Both collections are cleared before refilling, so a repeated response does
                    // not duplicate names or devices.
                    type.clear();
                    list.clear();
                    // titleCount counts the headers already placed. Each header's position is the
                    // number of devices so far plus the headers before it. Groups of 3, 2 and 4
                    // devices put headers at 0, 4 and 7.
                    int titleCount = 0;
                    for (int i = 0; i < deviceGroupLists.size(); i++) {
                        DeviceGroupList deviceGroupList = deviceGroupLists.get(i);
                        type.add(deviceGroupList.getName());
                        // At i==0 titleCount is still 0, so both branches pass the same position.
                        if(i==0){
                            manuFacturerDeviceListAdapter.addTitle(list.size(),deviceGroupList.getName());
                        }else{
                            manuFacturerDeviceListAdapter.addTitle(list.size()+titleCount,deviceGroupList.getName());
                        }
                        titleCount++;
                        // Devices are appended after addTitle, so list.size() at that call counts
                        // only the devices of earlier groups.
                        list.addAll(deviceGroupList.getList());
                    }
                    manuFacturerDeviceTypeListAdapter.notifyDataSetChanged();
                    manuFacturerDeviceListAdapter.notifyDataSetChanged();
                }

            }
        };
        SubscriberOnErrorListener subscriberOnErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // A failed request is only logged, and the lists keep their earlier contents.
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<List<DeviceGroupList>>> progressSubscriber = new ProgressSubscriber<>(mContext,subscriberOnNextListener,subscriberOnErrorListener,true,"");
        NetworkManager.getInstance().manufacturerGroupList(progressSubscriber,0,10000);

    }
}
