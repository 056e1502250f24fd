/*
 * Lists KqLeaveApplyPo entries for the user inside MyApplyActivity. Setup wires an adapter to one
 * shared list and loads all entries. A time range reported by the activity triggers a reload
 * limited to that range. Each load empties and refills the same list, then notifies the adapter,
 * and a failed load shows the error layout.
 */
package com.lorbeDor.client.attendance;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.attendance.adapter.MyLeaveListAdapter;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.attendance.KqLeaveApplyPo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.view.EmptyErrorRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyLeaveFragment extends BaseFragment implements MyApplyActivity.OnLeaveDateTimeClickListener {

    @BindView(R.id.recyclerView)
    EmptyErrorRecyclerView recyclerView;
    @BindView(R.id.rl_nodata)
    RelativeLayout noDataRl;
    @BindView(R.id.rl_error)
    RelativeLayout errorRl;
    private MyLeaveListAdapter adapter;
    /**
     * The adapter keeps a reference to this exact list, so loads must change its contents and
     * never assign a new list.
     */
    private List<KqLeaveApplyPo> list;

    @Override
    public void onAttach(Context context) {
        // The callback is registered only when the fragment attaches to MyApplyActivity. Other
        // hosts never call onDateTimeSelected this way.
        if(context instanceof MyApplyActivity){
            MyApplyActivity activity = (MyApplyActivity)context;
            activity.setOnLeaveDateTimeClickListener(this);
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
        // Creates list before the request goes out so the reply callbacks find it ready. The empty
        // view is attached before the adapter, and loading starts last.
        list = new ArrayList<>();
        adapter = new MyLeaveListAdapter(mContext,list,R.layout.item_my_leave_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setEmptyView(noDataRl);
        recyclerView.setAdapter(adapter);

        selectLeave();
    }

    private void selectLeave(){
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<List<KqLeaveApplyPo>>>() {
            @Override
            public void onNext(NetworklResult<List<KqLeaveApplyPo>> result) {
                // A return code other than 600 is ignored, which keeps whatever rows the list
                // showed before.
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
                // The previous rows are not cleared on error. errorRl is passed to the list view
                // as its error view.
                recyclerView.setErrorView(errorRl);
            }
        };

        ProgressSubscriber<NetworklResult<List<KqLeaveApplyPo>>> subscriber = new ProgressSubscriber<>(
                mContext,onNextListener,onErrorListener,true,"");

        // Fetches leave entries without a time filter, passing 1 and 1000. The range query repeats
        // these two values after start and end.
        NetworkManager.getInstance().selectLeave(subscriber,1,1000);
    }

    private void selectLeaveByTime(long startTime,long endTime){
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<List<KqLeaveApplyPo>>>() {
            @Override
            public void onNext(NetworklResult<List<KqLeaveApplyPo>> result) {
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

        ProgressSubscriber<NetworklResult<List<KqLeaveApplyPo>>> subscriber = new ProgressSubscriber<>(
                mContext,onNextListener,onErrorListener,true,"");

        NetworkManager.getInstance().selectLeaveByTime(subscriber,startTime,endTime,1,1000);
    }

    @Override
    public void onDateTimeSelected(long startTime, long endTime) {
        selectLeaveByTime(startTime,endTime);
    }
}
