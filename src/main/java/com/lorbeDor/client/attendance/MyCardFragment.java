/*
 * Lists KqRepairRecord entries for the user and is hosted by MyApplyActivity. On setup it builds
 * an adapter over one shared list and loads all entries. When the activity reports a chosen time
 * range, the same list is reloaded with that range's entries. Both loads replace the list contents
 * in place and refresh the adapter, and a failed request switches the list to its error view.
 */
package com.lorbeDor.client.attendance;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.attendance.adapter.MyCardListAdapter;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.attendance.KqRepairRecord;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.view.EmptyErrorRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyCardFragment extends BaseFragment implements MyApplyActivity.OnCardDateTimeClickListener {

    @BindView(R.id.recyclerView)
    EmptyErrorRecyclerView recyclerView;
    @BindView(R.id.rl_nodata)
    RelativeLayout noDataRl;
    @BindView(R.id.rl_error)
    RelativeLayout errorRl;
    private MyCardListAdapter adapter;
    /**
     * This list is handed to the adapter once and never replaced. Every load clears and refills it
     * so the adapter keeps seeing the current rows.
     */
    private List<KqRepairRecord> list;

    @Override
    public void onAttach(Context context) {
        // Registers this fragment as the activity's date-range callback only when the host is
        // MyApplyActivity. Any other host gets no registration.
        if(context instanceof MyApplyActivity){
            MyApplyActivity activity = (MyApplyActivity)context;
            activity.setOnCardDateTimeClickListener(this);
        }
        super.onAttach(context);
    }

    @Override
    protected int setLayout() {
        return R.layout.common_recyclerview;
    }

    @Override
    protected void setupView() {
        initAdapter();
    }

    private void initAdapter(){
        // The list exists before the first request starts, so the response callbacks have a list
        // to fill. The empty view is set before the adapter, and the load begins only after
        // wiring.
        list = new ArrayList<>();
        adapter = new MyCardListAdapter(mContext,list,R.layout.item_my_card_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setEmptyView(noDataRl);
        recyclerView.setAdapter(adapter);

        selectRepairRecord();
    }

    private void selectRepairRecord(){
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<List<KqRepairRecord>>>() {
            @Override
            public void onNext(NetworklResult<List<KqRepairRecord>> result) {
                // Only a return code of 600 changes the list. Any other code leaves the rows from
                // the previous load on screen.
                if (result.getRetCode() == 600) {
                    list.clear();
                    list.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        };

        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
                // On failure the old rows stay in list, and errorRl is handed to the list view as
                // its error view.
                recyclerView.setErrorView(errorRl);
            }
        };

        ProgressSubscriber<NetworklResult<List<KqRepairRecord>>> subscriber = new ProgressSubscriber<>(
                mContext,onNextListener,onErrorListener,true,"");

        // Requests the unfiltered entries with the arguments 1 and 1000. The by-time query below
        // passes the same pair after the range.
        NetworkManager.getInstance().selectRepairRecord(subscriber,1,1000);
    }

    private void selectRepairRecordByTime(long startTime,long endTime){
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<List<KqRepairRecord>>>() {
            @Override
            public void onNext(NetworklResult<List<KqRepairRecord>> result) {
                if (result.getRetCode() == 600) {
                    list.clear();
                    list.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        };

        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
                recyclerView.setErrorView(errorRl);
            }
        };

        ProgressSubscriber<NetworklResult<List<KqRepairRecord>>> subscriber = new ProgressSubscriber<>(
                mContext,onNextListener,onErrorListener,true,"");

        NetworkManager.getInstance().selectRepairRecordByTime(subscriber,startTime,endTime,1,1000);
    }

    @Override
    public void onDateTimeSelected(long startTime, long endTime) {
        selectRepairRecordByTime(startTime,endTime);
    }
}
