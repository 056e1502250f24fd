/*
 * Shows manufacturer devices in two linked lists: a vertical list of group names, and a
 * three-column grid of devices split by title rows. setupView builds both adapters over the shared
 * type and list fields, then requests the groups from the network. The reply fills both lists and
 * records a title position for each group in the device adapter. Tapping a group name scrolls the
 * grid to that group's title. When scrolling brings a title to the top of the grid, the matching
 * name is highlighted and scrolled into view.
 */
package com.lorbeDor.client.deviceNew.fragment;

import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.base.BaseFragment;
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

import java.util.ArrayList;
import java.util.List;

public class ManufacturerGroupFragment extends BaseFragment {
    @BindView(R.id.rv_type)
    RecyclerView typeRv;
    @BindView(R.id.rv_device)
    RecyclerView deviceRv;

    private ManuFacturerDeviceTypeListAdapter manuFacturerDeviceTypeListAdapter;
    private ManuFacturerDeviceListAdapter manuFacturerDeviceListAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Group names in reply order; entry n here is row n of the name list.
     */
    private List<String> type;
    /**
     * Devices of all groups, flattened in group order, without the title rows the device adapter
     * places between them.
     */
    private List<DeviceGroup> list;

    @Override
    protected int setLayout() {
        return R.layout.fragment_manufacturer_group;
    }

    @Override
    protected void setupView() {
        initAdapter();
        manufacturerGroupList();
    }

    private void initAdapter() {
        type = new ArrayList<>();
        list = new ArrayList<>();

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        manuFacturerDeviceTypeListAdapter = new ManuFacturerDeviceTypeListAdapter(getActivity(), type, R.layout.item_manufacturer_device_type_list);
        // The device adapter is also given a quarter of the screen width in pixels, for example
        // 270 on a screen 1080 pixels wide.
        manuFacturerDeviceListAdapter = new ManuFacturerDeviceListAdapter(getActivity(), list, size.x / 4);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        typeRv.setLayoutManager(layoutManager);
        typeRv.setAdapter(manuFacturerDeviceTypeListAdapter);

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        deviceRv.setLayoutManager(gridLayoutManager);
        deviceRv.setAdapter(manuFacturerDeviceListAdapter);

        manuFacturerDeviceTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                manuFacturerDeviceTypeListAdapter.setIndex(position);

                // The search finds the first device whose name equals the tapped group name,
                // ignoring case; if none matches, the grid does not scroll.
                String typeStr = type.get(position);
                for (int i = 0; i < list.size(); i++) {
                    if (typeStr.compareToIgnoreCase(list.get(i).getDeviceName()) == 0) {
                        // Count the title rows up to and including this type's title
                        List<String> typeList = manuFacturerDeviceListAdapter.getType();
                        int offset = 0;
                        for (int j = 0; j < typeList.size(); j++) {
                            offset++;
                            if (typeStr.equals(typeList.get(j)))
                                break;
                        }

                        // i counts devices only, so the titles before it must be added. With group
                        // A of three devices and group B of two, B's title sits at position 4. A B
                        // device at i = 3 gives offset 2, which scrolls to 3 + 2 - 1 = 4.
                        gridLayoutManager.scrollToPositionWithOffset(i + offset - 1, 0);
                        break;
                    }
                }
            }
        });

        deviceRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof GridLayoutManager) {
                    GridLayoutManager gridManager = (GridLayoutManager) manager;
                    // The first visible position counts title rows too, matching the positions at
                    // which the titles were recorded.
                    int firstVisibleItem = gridManager.findFirstVisibleItemPosition();
                    LogUtils.e("<<<<<<<<<<<<", "findFirstCompletelyVisibleItemPosition = " + firstVisibleItem);
                    // Only a title at the top syncs the name list, so scrolling among one group's
                    // devices leaves the highlight unchanged.
                    if (manuFacturerDeviceListAdapter.isTitle(firstVisibleItem)) {
                        String title = manuFacturerDeviceListAdapter.getTitles().get(firstVisibleItem);
                        int position = type.indexOf(title);
                        manuFacturerDeviceTypeListAdapter.setIndex(position);
                        // The name list's layout manager is captured from initAdapter, so the
                        // matching name is scrolled into view.
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }
        });
    }

    private void manufacturerGroupList() {
        SubscriberOnNextListener<NetworklResult<List<DeviceGroupList>>> networkResultOnNextListener = new SubscriberOnNextListener<NetworklResult<List<DeviceGroupList>>>() {
            @Override
            public void onNext(NetworklResult<List<DeviceGroupList>> networkResult) {
                // Only a reply with return code 600 changes the lists; any other code leaves them
                // as they were.
                if (networkResult.getRetCode() == 600) {
                    List<DeviceGroupList> deviceGroupList = networkResult.getData();

                    type.clear();
                    list.clear();
                    // offset counts the titles already recorded, so each title's position is the
                    // number of devices before it plus the number of titles before it. For groups
                    // of three and two devices, the titles land at 0 and 4.
                    int offset = 0;
                    for (int i = 0; i < deviceGroupList.size(); i++) {
                        DeviceGroupList curThingType = deviceGroupList.get(i);
                        type.add(curThingType.getName());
                        if(i == 0) {
                            manuFacturerDeviceListAdapter.addTitle(list.size(), curThingType.getName());
                        } else {
                            int allSize = list.size() + offset;
                            manuFacturerDeviceListAdapter.addTitle(allSize, curThingType.getName());
                        }
                        offset++;
                        list.addAll(curThingType.getList());
                    }

                    // Both adapters are notified after the loop, since both read the lists that
                    // were just refilled.
                    manuFacturerDeviceTypeListAdapter.notifyDataSetChanged();
                    manuFacturerDeviceListAdapter.notifyDataSetChanged();
                }
            }
        };

        // A failed request is only logged, and the lists keep whatever they held before.
        SubscriberOnErrorListener subscriberOnErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };

        ProgressSubscriber<NetworklResult<List<DeviceGroupList>>> subscriber = new ProgressSubscriber<>(getActivity(), networkResultOnNextListener, subscriberOnErrorListener, true, "");
        NetworkManager.getInstance().manufacturerGroupList(subscriber, 0, 10000);
    }
}
