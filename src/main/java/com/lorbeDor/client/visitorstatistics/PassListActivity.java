/*
 * Lists visitor passes page by page in a RecyclerView, loading them through visitorListAfter. The
 * list is reloaded from page 0 in every onResume, so it is fresh on first show and after returning
 * from the detail, add or history screens. Pull-to-refresh and pull-up behave as in the history
 * list, sharing list, pageNo and total with visitorList's listeners. The two toolbar actions open
 * AddPassActivity and PassHistoryListActivity.
 */
package com.lorbeDor.client.visitorstatistics;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.bat.FcVisitor;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.visitorstatistics.adapater.PassListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PassListActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<FcVisitor> list;
    private PassListAdapter adapter;

    /**
     * Zero-based. A response for page 0 replaces the list, and any other page appends to it.
     */
    private int pageNo = 0;
    private int pageSize = 20;
    /**
     * Count from the last successful response. While it is 0, load-more only shows the toast.
     */
    private int total = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_pass_list;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("放行列表");
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // No request is made here. The first load comes from onResume, which follows setup.
        initAdapter();
    }

    @Override
    protected void onResume() {
        // Resetting to page 0 makes the response replace the rows rather than append a second copy
        // after returning from another screen.
        pageNo = 0;
        visitorList();
        super.onResume();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new PassListAdapter(mContext,list,R.layout.item_pass_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent detailIntent = new Intent(mContext, PassDetailActivity.class);
                detailIntent.putExtra("fcVisitor",list.get(position));
                startActivity(detailIntent);
            }
        });

        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        twinklingRefreshLayout.setHeaderView(headerView);
        //底部加载样式
        LoadingView footerView = new LoadingView(mContext);
        twinklingRefreshLayout.setBottomView(footerView);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Back to page 0 so that the response clears the list. finishRefreshing
                        // closes the header without waiting for that response.
                        pageNo = 0;
                        visitorList();
                        refreshLayout.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Requests the next page only while rows remain. For example, total 25
                        // with 20 loaded asks for page 1.
                        if (total-list.size()>0){
                            pageNo = pageNo+1;
                            visitorList();
                            refreshLayout.finishLoadmore();
                        }else{
                            refreshLayout.finishLoadmore();
                            toastMessage("已经没有更多了");
                        }
                    }
                }, 1000);

            }
        });
    }

    /**
     * The add and history actions are both bound here through the view binder.
     */
    @OnClick({R.id.tv_add, R.id.tv_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                startActivity(AddPassActivity.class);
                break;
            case R.id.tv_history:
                startActivity(PassHistoryListActivity.class);
                break;
        }
    }


    //放行列表
    private void visitorList() {
        // The page this request asks for, as pageNo may change before the answer comes.
        final int page = pageNo;
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<NetworklResult<List<FcVisitor>>>() {

            @Override
            public void onNext(NetworklResult<List<FcVisitor>> result) {
                // A non-600 code leaves the list and total unchanged. It or an error on a load-more
                // steps pageNo back, so the next load-more asks for the same page.
                if (result.getRetCode() == 600) {
                    total = result.getTotal();
                    if (page==0){
                        list.clear();
                    }
                    list.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                }else if (pageNo==page && page>0){
                    pageNo--;
                }
            }
        };
        SubscriberOnErrorListener subscriberOnErrorListener = new SubscriberOnErrorListener() {

            @Override
            public void OnError(Throwable e) {
                if (pageNo==page && page>0){
                    pageNo--;
                }
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<List<FcVisitor>>> subscriber =
                new ProgressSubscriber<>(mContext, subscriberOnNextListener,
                        subscriberOnErrorListener, false, "");
        // The same flow as the history screen, but this screen fetches from visitorListAfter.
        NetworkManager.getInstance().visitorListAfter(subscriber, pageNo, pageSize);
    }
}
