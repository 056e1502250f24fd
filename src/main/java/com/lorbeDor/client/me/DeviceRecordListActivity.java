/*
 * Builds its toolbar and list by hand with findViewById, then makes one deviceRecordList request
 * during setupView. It appends the rows that request returns to the list shared with
 * DeviceLogListAdapter. A response with code 600 fills the list; any other code, or an error,
 * leaves it empty, and errors are only logged.
 */
package com.lorbeDor.client.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.deviceNew.adapter.DeviceLogListAdapter;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.device.DevRecord;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's device records in the current company, newest first, grouped by day as in
 * the device tab's log; opened from the "me" tab's 设备记录 row.
 */
public class DeviceRecordListActivity extends BaseActivity {
    /**
     * The same list object the adapter reads; results are added to it, never replaced.
     */
    private final List<DevRecord> list = new ArrayList<>();
    private DeviceLogListAdapter adapter;

    @Override
    protected int setLayout() {
        // A title bar over a list, as the department picker's.
        return R.layout.activity_select_dept;
    }

    @Override
    protected void setupView() {
        CustomToolBar customToolBar = findViewById(R.id.custom_toolbar);
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setTitle("设备记录");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DeviceLogListAdapter(mContext, list, R.layout.item_device_log_list_new);
        recyclerView.setAdapter(adapter);

        SubscriberOnNextListener<NetworklResult<List<DevRecord>>> onNextListener = new SubscriberOnNextListener<NetworklResult<List<DevRecord>>>() {
            @Override
            public void onNext(NetworklResult<List<DevRecord>> result) {
                // Codes other than 600 are dropped silently, so the screen stays empty with no
                // message.
                if (result.getRetCode() == 600) {
                    // Appends without clearing, which holds only because this single request is
                    // the one load for the screen.
                    list.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        };
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<List<DevRecord>>> subscriber = new ProgressSubscriber<>(mContext, onNextListener, onErrorListener, true, "");
        // Sent once; the screen does not reload when it returns to the foreground.
        NetworkManager.getInstance().deviceRecordList(subscriber, "0", 0, 0, 0, 1000);
    }
}
