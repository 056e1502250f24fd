/*
 * Shows the meetings scheduled within a time range as a list, by default the three days starting
 * at midnight today. setupView sets up the toolbar, computes the default range into startTime and
 * endTime, and calls getMeetingSchedule. The date icon opens a range picker; confirming it
 * overwrites both fields and fetches again. Each successful response replaces the list contents
 * and installs a fresh adapter, and noDataRl is set as the list's empty view.
 */
package com.lorbeDor.client.mymeeting;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.mymeeting.adapater.ScheduleMeetingAdapater;
import com.lorbeDor.client.network.bean.meeting.MtOrderReviewPo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.view.DateRangeSelect;
import com.lorbeDor.client.view.EmptyErrorRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 会议日程
 */
public class AgendaActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @BindView(R.id.recy_list)
    EmptyErrorRecyclerView agendaList;

    @Override
    protected int setLayout() {
        return R.layout.activity_agenda;
    }

    @BindView(R.id.rl_nodata)
    RelativeLayout noDataRl;

    @BindView(R.id.rl_error)
    RelativeLayout errorRl;

    /**
     * Backing data for the adapter; it is cleared and refilled on every successful fetch.
     */
    private List<MtOrderReviewPo> list = new ArrayList<>();

    /**
     * Range bounds in epoch milliseconds, shared by the picker callback and getMeetingSchedule.
     * They stay 0 until setupView sets the default.
     */
    private long startTime = 0;

    private long endTime = 0;

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        customToolBar.setRightIcon(R.drawable.date);
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateRangeSelect rangeSelect = new DateRangeSelect(mContext,true,true,true,true,true,true);
                rangeSelect.show();
                rangeSelect.setOnClick(new DateRangeSelect.submitClick() {
                    @Override
                    public void conmitClick(int type, Date start, Date end) {
                        // Only type 1 applies the picked range. Any other type leaves the current
                        // range and the list unchanged.
                        if (type == 1) {
                            startTime = start.getTime();
                            endTime = end.getTime();
                            getMeetingSchedule();
                        }
                    }
                });
            }
        });

        customToolBar.setTitle("会议日程");
        list = new ArrayList<>();

        // 获取从今天起往后三天的数据
        Calendar calendar = Calendar.getInstance();
        // Truncating to midnight makes the range start at the beginning of the current local day
        // rather than at the current moment.
        calendar.set(Calendar.HOUR_OF_DAY, 0);    // 小时
        calendar.set(Calendar.MINUTE, 0);       // 分钟
        calendar.set(Calendar.SECOND, 0);       // 秒
        calendar.set(Calendar.MILLISECOND, 0);  // 毫秒
        startTime = calendar.getTimeInMillis();
        // 72*60*60*1000 = 259,200,000 ms, so a start of 00:00 today gives an end of 00:00 three
        // days later.
        endTime = startTime + 72*60*60*1000L;


        getMeetingSchedule();

    }

    private void getMeetingSchedule() {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<List<MtOrderReviewPo>>>() {
            @Override
            public void onNext(NetworklResult<List<MtOrderReviewPo>> result) {
                // Only return code 600 updates the list. Any other code leaves the previous
                // contents and adapter on screen.
                if (result.getRetCode() == 600) {

                    // 清空列表
                    list.clear();

                    // A null data field is treated as an empty result, so the list ends up empty
                    // and the empty view applies.
                    if (result.getData() != null) {
                        list.addAll(result.getData());
                    }

                    // A new adapter and layout manager are installed on every successful fetch, so
                    // after a range change the list is rebuilt rather than told about the changes.
                    ScheduleMeetingAdapater adapater = new ScheduleMeetingAdapater(mContext, list
                            ,R.layout.item_my_schedule_meeting);
                    LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

                    agendaList.setLayoutManager(manager);
                    agendaList.setEmptyView(noDataRl);
                    agendaList.setAdapter(adapater);
                }
            }
        };

        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
                // On a failed request the list is given errorRl as its error view, and the data
                // list is left as it was.
                agendaList.setErrorView(errorRl);
            }
        };

        ProgressSubscriber<NetworklResult<List<MtOrderReviewPo>>> subscriber = new ProgressSubscriber<>(mContext,
                onNextListener, onErrorListener, true, "");

        // Requests page 1 with a page size of 1000 for the current startTime to endTime range.
        NetworkManager.getInstance().meetingSchedule(subscriber, 1, 1000, startTime, endTime);
    }
}
