/*
 * Lists KqOvertimeApply entries for the user within MyApplyActivity. When the view is set up, an
 * adapter is bound to one shared list and all entries are fetched. A time range chosen in the
 * activity triggers a fetch restricted to that range. Every fetch swaps the list contents in place
 * and refreshes the adapter, and a failed fetch switches to the error layout.
 */
package com.lorbeDor.client.attendance;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.attendance.adapter.MyOvertimeListAdapter;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.attendance.KqOvertimeApply;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.view.EmptyErrorRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyOvertimeFragment extends BaseFragment implements MyApplyActivity.OnOvertimeDateTimeClickListener {

    @BindView(R.id.recyclerView)
    EmptyErrorRecyclerView recyclerView;
    @BindView(R.id.rl_nodata)
    RelativeLayout noDataRl;
    @BindView(R.id.rl_error)
    RelativeLayout errorRl;
    private MyOvertimeListAdapter adapter;
    /**
     * The adapter shares this list instance, so fetches refill it in place and the reference stays
     * fixed for the fragment's life.
     */
    private List<KqOvertimeApply> list;

    @Override
    public void onAttach(Context context) {
        // Registration as the activity's range callback happens only for a MyApplyActivity host.
        // With any other context the fragment receives no range events this way.
        if(context instanceof MyApplyActivity){
            MyApplyActivity activity = (MyApplyActivity)context;
            activity.setOnOvertimeDateTimeClickListener(this);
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
        // The list is built before the first fetch so the callbacks have something to fill. The
        // empty view is set before the adapter, and the fetch is the final step.
        list = new ArrayList<>();
        adapter = new MyOvertimeListAdapter(mContext,list,R.layout.item_my_overtime_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setEmptyView(noDataRl);
        recyclerView.setAdapter(adapter);

        selectOvertime();
    }

    private void selectOvertime(){
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<List<KqOvertimeApply>>>() {
            @Override
            public void onNext(NetworklResult<List<KqOvertimeApply>> result) {
                // Only return code 600 replaces the rows. With other codes the list keeps its
                // earlier contents unchanged.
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
                // A failed fetch leaves earlier rows in list and gives errorRl to the list view as
                // its error view.
                recyclerView.setErrorView(errorRl);
            }
        };

        ProgressSubscriber<NetworklResult<List<KqOvertimeApply>>> subscriber = new ProgressSubscriber<>(
                mContext,onNextListener,onErrorListener,true,"");

        // Fetches overtime entries with no time filter, passing 1 and 1000. The by-time variant
        // sends this same pair after the range.
        NetworkManager.getInstance().selectOvertime(subscriber,1,1000);
    }

    private void selectOvertimeByTime(long startTime,long endTime){
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<List<KqOvertimeApply>>>() {
            @Override
            public void onNext(NetworklResult<List<KqOvertimeApply>> result) {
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

        ProgressSubscriber<NetworklResult<List<KqOvertimeApply>>> subscriber = new ProgressSubscriber<>(
                mContext,onNextListener,onErrorListener,true,"");

        NetworkManager.getInstance().selectOvertimeByTime(subscriber,startTime,endTime,1,1000);
    }

    @Override
    public void onDateTimeSelected(long startTime, long endTime) {
        selectOvertimeByTime(startTime,endTime);
    }
}
