/*
 * Shows a list of meeting history records, fetched once when the screen is set up. setupView
 * configures the toolbar and calls initList, which sends the request. On return code 600, setList
 * puts the returned records into a vertical list through a new adapter. Errors are only logged, so
 * after a failure the list stays empty.
 */
package com.lorbeDor.client.mymeeting;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.mymeeting.adapater.HistoryRecyAdapater;
import com.lorbeDor.client.network.bean.meeting.MetingHistorySesulet;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.List;

/**
 * 历史记录
 */
public class HistoryActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @BindView(R.id.recy_list)
    RecyclerView historyList;

    @Override
    protected int setLayout() {
        return R.layout.activity_history;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        customToolBar.setTitle("历史纪录");

        initList();

    }

    private void initList() {

        SubscriberOnNextListener nextListener = new SubscriberOnNextListener<NetworklResult<List<MetingHistorySesulet>>>() {
            @Override
            public void onNext(NetworklResult<List<MetingHistorySesulet>> result) {
                // Codes other than 600 are ignored without notice, and the list keeps whatever it
                // showed before, which on first load is nothing.
                if (result.getRetCode() == 600) {
                    setList(result.getData());
                }
            }
        };

        SubscriberOnErrorListener errorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // Only logs the failure; unlike AgendaActivity, no error view is shown.
                LogUtils.e(e.toString());
            }
        };

        ProgressSubscriber<NetworklResult<List<MetingHistorySesulet>>> subscriber
                = new ProgressSubscriber<>(mContext, nextListener, errorListener, true, "");

        // Passes page 1, size 10 and a fixed string argument. No other page is requested anywhere
        // in this class.
        NetworkManager.getInstance().searchMeetingHistory(subscriber, 1, 10, "3366");
    }

    /**
     * Builds a new adapter and vertical layout manager on each call rather than updating an
     * existing adapter.
     */
    private void setList(List<MetingHistorySesulet> data) {
        HistoryRecyAdapater adapater = new HistoryRecyAdapater(HistoryActivity.this, data, R.layout.item_history);
        LinearLayoutManager manager = new LinearLayoutManager(HistoryActivity.this, LinearLayoutManager.VERTICAL, false);
        historyList.setLayoutManager(manager);
        historyList.setAdapter(adapater);
    }
}
