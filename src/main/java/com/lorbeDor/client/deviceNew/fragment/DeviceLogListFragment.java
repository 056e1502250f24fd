/*
 * Shows a paged list of device records with pull-to-refresh and load-more. setupView wires the
 * list, adapter and refresh layout, then fetches page 0. Pull-down resets pageNo to 0 and reloads.
 * Pull-up moves pageNo on only while the server-reported total is larger than the count of records
 * held. Each fetch goes through deviceRecordList, whose reply replaces the list for page 0,
 * appends for later pages, and updates total; list, pageNo and total are shared between the
 * refresh callbacks and the reply handlers.
 */
package com.lorbeDor.client.deviceNew.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.deviceNew.adapter.DeviceLogListAdapter;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.device.DevRecord;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceLogListFragment extends BaseFragment {
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Records shown so far, handed to the adapter at setup; cleared on a page-0 reply and appended
     * to on later pages.
     */
    private List<DevRecord> list;
    private DeviceLogListAdapter adapter;
    /**
     * Zero-based page index sent with the next request: reset by pull-down, raised by load-more,
     * and stepped back when a load-more fails.
     */
    private int pageNo = 0;
    private int pageSize = 20;
    /**
     * Record count from the last reply with code 600. It is 0 until then, so a load-more before
     * any reply finds 0 - 0 = 0 remaining and only shows the toast.
     */
    private int total = 0;
    @Override
    protected int setLayout() {
        return R.layout.fragment_device_log_list_new;
    }

    @Override
    protected void setupView() {
        list = new ArrayList<>();
        adapter = new DeviceLogListAdapter(getActivity(), list, R.layout.item_device_log_list_new);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        //设置下拉头
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xFF745D5C);
        twinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(mContext);
        twinklingRefreshLayout.setBottomView(loadingView);

        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Both gestures wait one second on a Handler tied to the calling thread's looper
                // before they act.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 0;
                        deviceRecordList();
                        // The header closes as soon as the request is sent, not when its reply
                        // arrives.
                        refreshLayout.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: total 45 with 40 held leaves 5, so pageNo goes from 1 to 2 and
                        // page 2 is requested. With 45 held the toast is shown instead and pageNo
                        // stays.
                        if (total - list.size() > 0) {
                            pageNo++;
                            deviceRecordList();
                            refreshLayout.finishLoadmore();
                        } else {
                            refreshLayout.finishLoadmore();
                            toastMessage("已经没有更多了");
                        }
                    }
                }, 1000);

            }
        });
        // First load of page 0 once the views are wired.
        deviceRecordList();
    }

    /**
     * Sends one request for the current pageNo and pageSize; the two listeners below handle its
     * reply or its failure.
     */
    private void deviceRecordList() {
        // The page asked for, kept for the reply: pageNo may have moved on by the time it comes.
        final int page = pageNo;
        SubscriberOnNextListener<NetworklResult<List<DevRecord>>> subscriberOnNextListener = new SubscriberOnNextListener<NetworklResult<List<DevRecord>>>() {
            @Override
            public void onNext(NetworklResult<List<DevRecord>> result) {
                // Only return code 600 updates the list. Any other code leaves the list and total
                // unchanged, and steps a load-more back so that the next one asks for the same
                // page.
                if (result.getRetCode() == 600) {
                    total = result.getTotal();
                    // Page 0 replaces the list, so a pull-down refresh does not duplicate records.
                    if (page == 0) {
                        list.clear();
                    }
                    list.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                } else if (pageNo == page && page > 0) {
                    pageNo--;
                }
            }
        };
        SubscriberOnErrorListener subscriberOnErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
                // A failed load-more is stepped back only if no later request has moved pageNo
                // since, and never below page 0.
                if (pageNo == page && page > 0) {
                    pageNo--;
                }
            }
        };
        ProgressSubscriber<NetworklResult<List<DevRecord>>> progressSubscriber = new ProgressSubscriber<>(mContext, subscriberOnNextListener, subscriberOnErrorListener, true, "");
        // pageNo equals page at this point, since both are read in the same call.
        NetworkManager.getInstance().deviceRecordList(progressSubscriber, "0", pageNo, pageSize);
    }

}
