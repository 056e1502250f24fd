/*
 * Lists high-temperature alarm records in a paged, pull-to-refresh list, with a header showing the
 * count held in BatLogActivity.highNum. setupView builds the adapter over the list before the
 * first request, because the request callback fills that list and notifies the adapter. Pull-down
 * resets pageNo to 0 and reloads. Pull-up asks for the next page while the last reported total
 * exceeds the rows loaded. Tapping a row opens HighTemperatureDetailActivity with that record.
 */
package com.lorbeDor.client.bat;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.bat.adapter.HighTemperatureListAdapter;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.bat.DevAlarmInfoPo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HighLogFragment extends BaseFragment {

     @BindView(R.id.recyclerView)
     RecyclerView recyclerView;
     @BindView(R.id.tv_all)
     TextView allTv;
     @BindView(R.id.twinklingRefreshLayout)
     TwinklingRefreshLayout twinklingRefreshLayout;

     private Calendar calendar;
     private String sTime, eTime;
     private HighTemperatureListAdapter adapter;
     /**
      * Handed to the adapter, then changed only in place before notifyDataSetChanged; row clicks
      * index into it by position.
      */
     private List<DevAlarmInfoPo> list;

     @Override
    protected int setLayout() {
        return R.layout.fragment_high_log;
    }

    @Override
    protected void setupView() {
        calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, Calendar.FEBRUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 10);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        sTime = DateUtil.getDateAndTime("yyyy-MM-dd HH:mm:ss", calendar.getTimeInMillis());

        calendar.set(Calendar.MONTH, Calendar.FEBRUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 14);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        eTime = DateUtil.getDateAndTime("yyyy-MM-dd HH:mm:ss", calendar.getTimeInMillis());

        // Reads a static field of BatLogActivity, so it shows whatever value that class last
        // stored.
        allTv.setText(BatLogActivity.highNum + "人");
        // initAdapter must come first: the response callback writes to list and adapter, which
        // initAdapter creates.
        initAdapter();
        tempGetAlarmInfo();

    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new HighTemperatureListAdapter(mContext, list, R.layout.item_high_temperature_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(mContext, HighTemperatureDetailActivity.class);
                // DevAlarmInfoPo is Serializable, so it goes as a Serializable extra, which
                // HighTemperatureDetailActivity reads back.
                intent.putExtra("devAlarmInfoPo", list.get(position));
                startActivity(intent);
            }
        });

        //初始化刷新控件
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        twinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(mContext);
        twinklingRefreshLayout.setBottomView(loadingView);

        //监听刷新控件
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            //下拉刷新
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Waits one second, then restarts from page 0; finishRefreshing is called right
                // after sending, not when the answer arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 0;
                        tempGetAlarmInfo();
                        refreshLayout.finishRefreshing();
                    }
                }, 1000);
            }

            //上拉加载更多
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Take pageSize 20 and total 45: after pages 0 and 1 the list has 40 rows
                        // and 5 remain, so page 2 is requested. Once the list holds 45 rows the
                        // check fails and the no-more toast shows. total is 0 until a successful
                        // response, so a load-more before that also shows the toast.
                        if (total - list.size() > 0) {
                            pageNo++;
                            tempGetAlarmInfo();
                            refreshLayout.finishLoadmore();
                        } else {
                            refreshLayout.finishLoadmore();
                            toastMessage("已经没有更多了");
                        }
                    }
                }, 1000);
            }
        });
    }

     /**
      * Zero-based; refresh resets it and load-more raises it before requesting.
      */
     private int pageNo = 0;//第几页
     private int pageSize = 20;//每页返回记录条数
     /**
      * Record count reported by the last successful response; compared with list.size() to decide
      * whether more pages exist.
      */
     private int total = 0;

     /**
     * 获取高温记录列表
     */
    private void tempGetAlarmInfo() {
        // The page this request asks for, as pageNo may change before the answer comes.
        final int page = pageNo;
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<List<DevAlarmInfoPo>>>() {
            @Override
            public void onNext(NetworklResult<List<DevAlarmInfoPo>> bean) {
                if (bean.getRetCode() == 600) {//请求成功
                    // Updated on each successful page, so a total that changes on the server moves
                    // the load-more limit.
                    total = bean.getTotal();
                    // Page 0 replaces the list and later pages append. Non-600 responses leave the
                    // list and total unchanged; they and errors on a load-more step pageNo back, so
                    // the next load-more asks for the same page.
                    if (page == 0) {
                        list.clear();
                    }
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                } else if (pageNo == page && page > 0) {
                    pageNo--;
                }
            }
        };
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                if (pageNo == page && page > 0) {
                    pageNo--;
                }
                LogUtils.e(e.toString());
            }
        };

        ProgressSubscriber<NetworklResult<List<DevAlarmInfoPo>>> subscriber = new ProgressSubscriber<>(mContext, onNextListener, onErrorListener, false, "");
        // Only pageNo and pageSize vary between calls; the other arguments are always null here.
        NetworkManager.getInstance().tempGetAlarmInfo(subscriber, null, null, null, pageNo, pageSize);
    }

}
