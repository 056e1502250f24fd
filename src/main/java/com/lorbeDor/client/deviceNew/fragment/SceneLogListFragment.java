/*
 * Shows scene log records in a vertical list that is fetched page by page. setupView builds the
 * list and the refresh layout, then loads page 0. Pulling down reloads from page 0 after a
 * one-second delay. Pulling up loads the next page while fewer records are held than the server's
 * total. deviceRecordList sends the request with the current pageNo and a pageSize of 20. Its
 * callbacks replace or extend the shared list, update total, and step pageNo back when a load-more
 * fails.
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
import com.lorbeDor.client.deviceNew.adapter.SceneLogListAdapter;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.device.DevRecord;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class SceneLogListFragment extends BaseFragment {

    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * pageNo is the page last asked for, starting at 0. total is the record count from the last
     * reply with code 600, and it drives the load-more check.
     */
    private int pageNo = 0;
    private int pageSize = 20;
    private int total = 0;

    private List<DevRecord> list;
    private SceneLogListAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_scene_log_list_new;
    }

    @Override
    protected void setupView() {
        list = new ArrayList<>();
        adapter = new SceneLogListAdapter(getActivity(), list, R.layout.item_scene_log_list_new);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);


        SinaRefreshView sinaRefreshView = new SinaRefreshView(mContext);
        sinaRefreshView.setArrowResource(R.drawable.arrow);
        sinaRefreshView.setTextColor(0xff745D5C);
        twinklingRefreshLayout.setHeaderView(sinaRefreshView);

        LoadingView loadingView = new LoadingView(mContext);
        twinklingRefreshLayout.setBottomView(loadingView);


        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh restarts from page 0, whose reply replaces the list. The
                        // header closes right away, before that reply arrives.
                        pageNo = 0;
                        deviceRecordList();
                        // 结束下拉刷新...
                        refreshLayout.finishRefreshing();
                    }
                },1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // More is fetched only while fewer records are held than total. For
                        // example, with total 45 and pageSize 20, pages 0 and 1 give 40 records
                        // and 5 remain, so page 2 is requested. Once 45 records are held, the
                        // toast reports there is nothing more.
                        if (total - list.size() > 0){
                            pageNo++;
                            deviceRecordList();
                            // 结束加载更多...
                            refreshLayout.finishLoadmore();
                        }
                        else {
                            // 结束加载更多...
                            refreshLayout.finishLoadmore();
                            toastMessage("已经没有更多了");
                        }
                    }
                },1000);
            }
        });
        // Initial load of page 0 when the view is set up.
        deviceRecordList();
    }


    /**
     * 获取场景日志列表
     */
    private void deviceRecordList() {
        // The page asked for, kept for the reply: pageNo may have moved on by the time it comes.
        final int page = pageNo;
        SubscriberOnNextListener<NetworklResult<List<DevRecord>>> onNextListener = new SubscriberOnNextListener<NetworklResult<List<DevRecord>>>() {
            @Override
            public void onNext(NetworklResult<List<DevRecord>> result) {
                // Any code other than 600 leaves list and total unchanged, and steps a load-more
                // back so that the next one asks for the same page.
                if (result.getRetCode() == 600) {
                    // total is taken from every reply with code 600, so a new count from the
                    // server moves the load-more limit.
                    total = result.getTotal();
                    // Only the reply to page 0 clears existing records.
                    if (page == 0) {
                        list.clear();
                    }
                    // Later pages are appended after the records already held.
                    list.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                } else if (pageNo == page && page > 0) {
                    pageNo--;
                }
            }
        };

        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
                // A failed request gets the same step back, so the next load-more retries the same
                // page.
                if (pageNo == page && page > 0) {
                    pageNo--;
                }
            }
        };

        ProgressSubscriber<NetworklResult<List<DevRecord>>> subscriber = new ProgressSubscriber<>(mContext, onNextListener, onErrorListener, true, "");
        // pageNo still equals page at this point, since both are read during this same call.
        NetworkManager.getInstance().deviceRecordList(subscriber, "1", pageNo, pageSize);
    }

}
