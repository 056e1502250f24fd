/*
 * Shows a paged list of recommended news articles with pull-to-refresh and load-more. selectNews
 * requests the page held in pageNo, and its reply either replaces or extends the shared list and
 * records the server's total. Refresh resets pageNo to 0, and load-more advances it while the list
 * is shorter than the total. A refused or failed load-more rolls pageNo back. Tapping an article
 * opens DeviceNewsActivity with that article.
 */
package com.lorbeDor.client.deviceNew.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.deviceNew.activity.DeviceNewsActivity;
import com.lorbeDor.client.deviceNew.adapter.RecommendArticleList2Adapter;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.deviceNew.News;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendArticleListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    private RecommendArticleList2Adapter adapter;
    private List<News> list;
    /**
     * Pages count from 0, and each request asks for pageSize items.
     */
    private int pageNo = 0;
    private int pageSize = 20;
    /**
     * Item count from the last accepted reply; it stays 0 until then, so load-more finds nothing
     * more before the first page arrives.
     */
    private int total = 0;

    @Override
    protected int setLayout() {
        return R.layout.fragment_recommend_article_list_new;
    }

    @Override
    protected void setupView() {
        list = new ArrayList<>();
        // The adapter works over this same list, so changes to it show after notifyDataSetChanged.
        adapter = new RecommendArticleList2Adapter(getActivity(), list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        twinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(mContext);
        twinklingRefreshLayout.setBottomView(loadingView);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Both handlers wait one second on the main thread before acting; finishRefreshing
                // runs right after the request is sent, not when its reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 0;
                        selectNews();
                        refreshLayout.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // More items exist while the list holds fewer than total. For example,
                        // with total 45 and 40 items loaded from pages 0 and 1, page 2 is
                        // requested.
                        if (total - list.size() > 0) {
                            pageNo += 1;
                            selectNews();
                            refreshLayout.finishLoadmore();
                        } else {
                            refreshLayout.finishLoadmore();
                            toastMessage("已经没有更多了");
                        }

                    }
                }, 1000);
            }
        });

        adapter.setOnItemClickListener(new RecommendArticleList2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, DeviceNewsActivity.class);
                // News is Serializable, so it goes as a Serializable extra, which
                // DeviceNewsActivity reads back.
                intent.putExtra("news", list.get(position));
                startActivity(intent);
            }
        });

        // The first page is requested as soon as the view is set up.
        selectNews();
    }

    private void selectNews() {
        // The page asked for, kept for the reply: pageNo may have moved on by the time it comes.
        final int page = pageNo;
        SubscriberOnNextListener<NetworklResult<List<News>>> networkResultOnNextListener = new SubscriberOnNextListener<NetworklResult<List<News>>>() {
            @Override
            public void onNext(NetworklResult<List<News>> networkResult) {
                // Only return code 600 is taken as data.
                if (networkResult.getRetCode() == 600) {
                    total = networkResult.getTotal();
                    // Page 0 replaces the list, and later pages append.
                    if (page == 0) {
                        list.clear();
                    }

                    list.addAll(networkResult.getData());

                    adapter.notifyDataSetChanged();
                } else if (pageNo == page && page > 0) {
                    // A refused load-more steps back, so the next one asks for the same page.
                    pageNo--;
                }
            }
        };

        SubscriberOnErrorListener subscriberOnErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
                // The step back happens only if no later request has moved pageNo since this one,
                // and it never goes below page 0.
                if (pageNo == page && page > 0) {
                    pageNo--;
                }
            }
        };

        // A new subscriber is built for each request, so each reply is checked against its own
        // page.
        ProgressSubscriber<NetworklResult<List<News>>> subscriber = new ProgressSubscriber<>(mContext, networkResultOnNextListener, subscriberOnErrorListener, false, "");
        NetworkManager.getInstance().selectNews(subscriber, "", pageNo, pageSize);
    }
}
