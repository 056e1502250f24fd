/*
 * Shows a bar chart of visitor counts per hour for one day, six hours per page, and links to the
 * pass, invitation and record screens. On setup it asks NetworkManager for today's figures; a
 * successful reply is stored in datas and drawn by setBarCharView, which resets to page one. The
 * chart's arrow callbacks move the pager and call loadFirst or loadLast, which slice datas using
 * pager and the isfirst/isLast flags. Choosing a date in the lazily built DateSelect repeats the
 * request for that day.
 */
package com.lorbeDor.client.visitorstatistics;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.network.bean.visitor.VisitorStaticsResulet;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.utils.JurtUtils;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.view.DateSelect;
import com.lorbeDor.client.widget.BarChartView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StatisticsActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.blv_statistics)
    BarChartView barChartView;
    @BindView(R.id.ll_pass)
    LinearLayout passLl;

    /**
     * Full result of the last successful request; the paging methods index into it, so it must
     * stay unchanged between a load and the arrow clicks that follow.
     */
    List<VisitorStaticsResulet> datas = new ArrayList<>();

    /**
     * Parallel lists for the chart (labels, bar colours, bar heights), rebuilt as new lists on
     * every render and always of equal length.
     */
    List<String> xValue = new ArrayList<>();
    List<Integer> colors = new ArrayList<>();
    List<Integer> value = new ArrayList<>();

    /**
     * One-based page number; page n covers indices (n-1)*6 up to n*6, exclusive.
     */
    int pager = 1;
    private final int pageSize = 6;

    /**
     * isLast true means another page exists to the right; isfirst true means a page exists to the
     * left.
     */
    boolean isLast = false;
    boolean isfirst = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        customToolBar.setTitle("访客统计");

        // The first load uses the current day, formatted yyyy-MM-dd.
        initLists(DateUtil.getDateAndTime("yyyy-MM-dd", new Date().getTime()));

        // The pass entry stays in its layout visibility unless JurtUtils allows it.
        if (JurtUtils.isPassVisitor()) {
            passLl.setVisibility(View.VISIBLE);
        }
    }

    DateSelect dateSelect;

    private void initLists(String date) {
        NetworkManager.getInstance().getVisitorStatics(new ProgressSubscriber<NetworklResult<List<VisitorStaticsResulet>>>(mContext, new SubscriberOnNextListener<NetworklResult<List<VisitorStaticsResulet>>>() {
            @Override
            public void onNext(NetworklResult<List<VisitorStaticsResulet>> listNetworklResult) {
                // Only a result code of 600 updates the data; any other code, and the empty error
                // callback, leave the chart as it was.
                if (listNetworklResult.getRetCode() == 600) {
                    datas = listNetworklResult.getData();
                    setBarCharView(listNetworklResult.getData());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, ""), date, 1, 100);
    }


    /**
     * Redraws from page one and installs a new arrow listener on each call, replacing the previous
     * one.
     */
    private void setBarCharView(List<VisitorStaticsResulet> data) {
        xValue = new ArrayList<>();
        colors = new ArrayList<>();
        value = new ArrayList<>();
        pager = 1;

        // Six or fewer entries fit on one page, so both flags are cleared and neither arrow pages.
        if (data.size() <= pageSize) {
            for (VisitorStaticsResulet resulet : data) {
                if (resulet != null) {
                    xValue.add(resulet.getHours() + ":00");
                    colors.add(Color.parseColor("#40AEFC"));
                    // parseInt throws NumberFormatException if the count is not a plain decimal
                    // integer.
                    value.add(Integer.parseInt(resulet.getNumber()));
                }
            }
            isLast = false;
            isfirst = false;
        } else {
            // With more than six entries, only indices 0 to 5 are shown and isLast marks a next
            // page.
            for (int i = 0; i < pageSize; i++) {
                xValue.add(data.get(i).getHours() + ":00");
                colors.add(Color.parseColor("#40AEFC"));
                value.add(Integer.parseInt(data.get(i).getNumber()));
            }
            isLast = true;
            isfirst = false;
        }

        barChartView.setValue(xValue, value, colors);
        barChartView.setOnArrowClickListener(new BarChartView.OnArrowClickListener() {
            @Override
            public void onLeft() {
                // A false isfirst means page one is showing, so only a toast appears.
                if (!isfirst) {
                    toastMessage("当前已是第一页");
                } else {
                    pager -= 1;
                    loadFirst();
                }


            }

            @Override
            public void onRight() {
                if (!isLast) {
                    toastMessage("当前已是最后一页");
                } else {
                    pager += 1;
                    loadLast();
                }
            }

            @Override
            public void other() {

            }
        });
    }

    /**
     * Steps back one page; the earlier page is always full, so it takes exactly six entries and
     * sets isLast because a later page now exists.
     */
    private void loadFirst() {

        int Maxcount = pager * pageSize;
        xValue = new ArrayList<>();
        colors = new ArrayList<>();
        value = new ArrayList<>();

        isLast = true;

        if (pager == 1) {
            isfirst = false;
        } else {
            isfirst = true;
        }

        // Example: pager 2 gives indices 6 to 11.
        for (int i = (pager - 1) * pageSize; i < Maxcount; i++) {
            xValue.add(datas.get(i).getHours() + ":00");
            colors.add(Color.parseColor("#40AEFC"));
            value.add(Integer.parseInt(datas.get(i).getNumber()));
        }
        barChartView.setValue(xValue, value, colors);


    }

    /**
     * Steps forward, capping the slice at the data size and clearing isLast when the end is
     * reached.
     */
    private void loadLast() {
        int Maxcount = 0;
        xValue = new ArrayList<>();
        colors = new ArrayList<>();
        value = new ArrayList<>();

        // Example with 14 entries: pager 2 gives 12 < 14, indices 6 to 11, isLast stays true;
        // pager 3 gives 18 >= 14, indices 12 to 13, isLast false.
        if (pager * pageSize >= datas.size()) {
            Maxcount = datas.size();
            isLast = false;
            isfirst = true;
        } else {
            Maxcount = pager * pageSize;
            isLast = true;
            isfirst = true;
        }

        for (int i = (pager - 1) * pageSize; i < Maxcount; i++) {
            xValue.add(datas.get(i).getHours() + ":00");
            colors.add(Color.parseColor("#40AEFC"));
            value.add(Integer.parseInt(datas.get(i).getNumber()));
        }

        barChartView.setValue(xValue, value, colors);


    }


    /**
     * Each of the three rows opens its own screen.
     */
    @OnClick({R.id.ll_pass, R.id.ll_invitation, R.id.ll_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pass:
                startActivity(PassListActivity.class);
                break;
            case R.id.ll_invitation:
                startActivity(InvitationActivity.class);
                break;
            case R.id.ll_record:
                startActivity(RecordActivity.class);
                break;
        }
    }

    @OnClick(R.id.tv_slect)
    public void click() {
        // The picker and its listener are built only on the first tap; later taps reuse it.
        if (dateSelect == null) {
            dateSelect = new DateSelect(mContext, true, true, true, false, false, false);
            dateSelect.show();
            dateSelect.setOnClick(new DateSelect.submitClick() {
                @Override
                public void conmitClick(Date date) {
                    String timer = DateUtil.getDateAndTime("yyyy-MM-dd", date.getTime());
                    // Each confirmed date starts a new request, and a successful reply resets the
                    // chart to page one.
                    initLists(timer);
                }
            });
        } else {
            dateSelect.show();
        }


    }


}
