/*
 * Each change of day resets both counts and lists and shows zeroes. It then starts two independent
 * requests, one for face records and one for alarms. Each reply fills only its own count and list
 * and calls show, so the screen renders correctly whichever reply arrives first. show derives the
 * normal count, percentage, pie and visible rows from those four fields plus filter. Clicking a
 * count only changes filter and re-renders, with no request.
 */
package com.lorbeDor.client.bat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.bat.adapter.HighTemperatureListAdapter;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.bat.CountPo;
import com.lorbeDor.client.network.bean.bat.DevAlarmInfoPo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * One day's face records and high-temperature alarms: the two counts, the share of alarms, a pie of
 * high against normal, and the records of the chosen count (all, high or normal) below. Prev and
 * next step the day; it opens on today.
 */
public class BatStatisticsActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar custom_toolbar;
    @BindView(R.id.iv_prev)
    ImageView prevIv;
    @BindView(R.id.iv_next)
    ImageView nexIv;
    @BindView(R.id.tv_date)
    TextView dateTv;
    @BindView(R.id.tv_high)
    TextView highTv;
    @BindView(R.id.tv_all)
    TextView allTv;
    @BindView(R.id.tv_percent)
    TextView percentTv;
    @BindView(R.id.tv_all_num)
    TextView allNumTv;
    @BindView(R.id.tv_high_num)
    TextView highNumTv;
    @BindView(R.id.tv_normal_num)
    TextView normalNumTv;
    @BindView(R.id.pieChartView)
    PieChart pieChartView;
    @BindView(R.id.tv_nodata)
    TextView nodataTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The shown day. Prev and next move it by one day, and Calendar rolls over month and year
     * ends. Its time of day stays at the moment the screen opened, so load takes day bounds
     * through getMin and getMax.
     */
    private Calendar calendar;
    /**
     * allCount comes from the face reply's count and highCount from the alarm reply's total. load
     * resets both to 0.
     */
    private int allCount, highCount;
    /**
     * allList holds the face reply and highList the alarm reply. shownList is the adapter's list,
     * rebuilt in place by show from these two.
     */
    private final List<DevAlarmInfoPo> allList = new ArrayList<>();
    private final List<DevAlarmInfoPo> highList = new ArrayList<>();
    private final List<DevAlarmInfoPo> shownList = new ArrayList<>();
    private HighTemperatureListAdapter adapter;
    /**
     * The id of the chosen count: tv_all_num, tv_high_num or tv_normal_num.
     */
    private int filter = R.id.tv_all_num;

    @Override
    protected int setLayout() {
        return R.layout.activity_bat_statistics;
    }

    @Override
    protected void setupView() {
        custom_toolbar.setTitle("防疫统计");
        custom_toolbar.setBackIcon(R.drawable.back);

        adapter = new HighTemperatureListAdapter(mContext, shownList, R.layout.item_high_temperature_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        calendar = Calendar.getInstance();
        // The first load covers today, since the calendar was just created.
        load();
    }

    @OnClick({R.id.iv_prev, R.id.iv_next, R.id.tv_all_num, R.id.tv_high_num, R.id.tv_normal_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_prev:
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                load();
                break;
            case R.id.iv_next:
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                load();
                break;
            default:
                // Any of the three count views: its id becomes the filter, and the current data is
                // redrawn.
                filter = view.getId();
                show();
                break;
        }
    }

    /**
     * The chosen day's face records and alarms, bounded in epoch seconds as on the dashboard.
     */
    private void load() {
        dateTv.setText(DateUtil.getDateAndTime("yyyy.MM.dd", calendar.getTimeInMillis()));
        // Seconds since the epoch, matching the dashboard's bounds; both requests use the same
        // pair.
        long sTime = DateUtil.getMin(calendar.getTime()) / 1000;
        long eTime = DateUtil.getMax(calendar.getTime()) / 1000;
        allCount = 0;
        highCount = 0;
        allList.clear();
        highList.clear();
        // Renders the zeroed state at once, so the previous day's figures and rows are not shown
        // while the new requests run.
        show();

        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        SubscriberOnNextListener<NetworklResult<CountPo>> onFaces = new SubscriberOnNextListener<NetworklResult<CountPo>>() {
            @Override
            public void onNext(NetworklResult<CountPo> bean) {
                CountPo countPo = bean.getData();
                if (bean.getRetCode() == 600 && countPo != null) {
                    // A missing count is taken as 0.
                    allCount = countPo.getCount() == null ? 0 : countPo.getCount();
                    allList.clear();
                    if (countPo.getList() != null) {
                        allList.addAll(countPo.getList());
                    }
                    show();
                }
            }
        };
        SubscriberOnNextListener<NetworklResult<List<DevAlarmInfoPo>>> onAlarms = new SubscriberOnNextListener<NetworklResult<List<DevAlarmInfoPo>>>() {
            @Override
            public void onNext(NetworklResult<List<DevAlarmInfoPo>> bean) {
                if (bean.getRetCode() == 600) {
                    // The alarm count is the reply's total, not the number of rows in the list.
                    highCount = bean.getTotal();
                    highList.clear();
                    if (bean.getData() != null) {
                        highList.addAll(bean.getData());
                    }
                    show();
                }
            }
        };
        // The two requests run independently; neither waits for the other.
        NetworkManager.getInstance().tempGetFaceList(new ProgressSubscriber<>(mContext, onFaces, onErrorListener, true, ""),
                null, 1, 1000, sTime, eTime);
        // This call takes its arguments in a different order: null, the two bounds, then 0 and
        // 1000.
        NetworkManager.getInstance().tempGetAlarmInfo(new ProgressSubscriber<>(mContext, onAlarms, onErrorListener, true, ""),
                null, sTime, eTime, 0, 1000);
    }

    /**
     * Normal is every face record that is not an alarm; the percentage is the alarms' share of all.
     */
    private void show() {
        // With 50 face records and 3 alarms, normal is 47 and the percentage is 3 * 100 / 50,
        // shown as "6.0%".
        int normalCount = allCount - highCount;
        highTv.setText(highCount + "人");
        allTv.setText(allCount + "人");
        // The zero check avoids dividing by zero before the face reply arrives or on a day with no
        // records. Otherwise the percentage is formatted to one decimal.
        percentTv.setText(allCount == 0 ? "0%" : String.format(Locale.getDefault(), "%.1f%%", highCount * 100f / allCount));
        // The slices are high first, in red, then normal, in blue.
        pieChartView.setData(new float[]{highCount, normalCount}, new int[]{0xFFFF3B30, 0xFF32C5FF});
        allNumTv.setText("全部 " + allCount);
        highNumTv.setText("异常 " + highCount);
        normalNumTv.setText("正常 " + normalCount);
        allNumTv.setTextColor(filter == R.id.tv_all_num ? 0xFF000000 : 0xFF999999);
        highNumTv.setTextColor(filter == R.id.tv_high_num ? 0xFF000000 : 0xFF999999);
        normalNumTv.setTextColor(filter == R.id.tv_normal_num ? 0xFF000000 : 0xFF999999);

        shownList.clear();
        // High shows the alarm rows as returned. All shows every face record. Normal shows face
        // records whose id matches no alarm id.
        if (filter == R.id.tv_high_num) {
            shownList.addAll(highList);
        } else {
            // Alarm ids go into a set, so each face record is checked in constant time. Face and
            // alarm records are matched only by getId.
            Set<String> highIds = new HashSet<>();
            for (DevAlarmInfoPo info : highList) {
                highIds.add(info.getId());
            }
            for (DevAlarmInfoPo info : allList) {
                if (filter == R.id.tv_all_num || !highIds.contains(info.getId())) {
                    shownList.add(info);
                }
            }
        }
        // Runs on every call, so the list follows each reply and each filter change.
        adapter.notifyDataSetChanged();
        // The "no data" text shows whenever the chosen list is empty, including while a new day's
        // requests are still pending.
        nodataTv.setVisibility(shownList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
