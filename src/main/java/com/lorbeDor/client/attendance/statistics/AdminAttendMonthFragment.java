/*
 * Shows an admin's monthly attendance. One request returns per-day records, which are summed into
 * six per-category total tiles and drawn as six coloured bar series in the chart, with one bar
 * group per record. As in the day view, onAttach registers the fragment with the host statistics
 * activity, and setupView does a first load with a zero range and the code "3" and hooks up the
 * chart's arrow. Each onMonthChange saves the new range and reloads. The chart arrow and the tile
 * taps forward the saved range to the staff list and detail screens.
 */
package com.lorbeDor.client.attendance.statistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.network.bean.statistic.AdminDayRes;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.widget.AdminAttendanceChartView;

import java.util.ArrayList;
import java.util.List;

public class AdminAttendMonthFragment extends BaseFragment implements MyAdminAttendanceStatisticsActivity.OnMonthChangeListener {

    /**
     * Chart fed by getContent with day labels, six series and six colours; its arrow opens the
     * staff list.
     */
    @BindView(R.id.bcl_BarChar)
    AdminAttendanceChartView barChartLinView;


    @BindView(R.id.tv_type1)
    TextView type1;
    @BindView(R.id.tv_type2)
    TextView type2;
    @BindView(R.id.tv_type3)
    TextView type3;
    @BindView(R.id.tv_type4)
    TextView type4;
    @BindView(R.id.tv_type5)
    TextView type5;
    @BindView(R.id.tv_type6)
    TextView type6;


    /**
     * Range last delivered by onMonthChange; it stays 0 until then and is what the arrow and the
     * tile taps forward.
     */
    private long startTime = 0;
    private long endTime = 0;

    @Override
    public void onAttach(Context context) {
        // Registration happens only under this host; under any other activity onMonthChange never
        // fires.
        if (context instanceof MyAdminAttendanceStatisticsActivity) {
            ((MyAdminAttendanceStatisticsActivity) context).setOnMonthChangeListener(this);
        }
        super.onAttach(context);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_adminattedmonth;
    }

    @Override
    protected void setupView() {
        // The first load uses a zero range with the code "3"; later loads pass the real range and
        // a null code.
        getContent(0, 0, "3");

        initView();
    }


    private void initView() {
        // The listener reads the fields at click time, so it forwards the most recent range rather
        // than the range at setup.
        barChartLinView.setOnArrowClickListener(new AdminAttendanceChartView.OnArrowClickListener() {
            @Override
            public void click() {
                Intent intent = new Intent(mContext, AdminStaffListActivity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("date", "month");
                startActivity(intent);
            }
        });
    }


    /**
     * Calls the same endpoint as the day view's count request and passes the range and code
     * through unchanged.
     */
    private void getContent(long start, long end, String date) {
        final ProgressSubscriber progressSubscriber = new ProgressSubscriber<NetworklResult<List<AdminDayRes>>>(mContext, new SubscriberOnNextListener<NetworklResult<List<AdminDayRes>>>() {
            @Override
            public void onNext(NetworklResult<List<AdminDayRes>> result) {

                // Data is drawn only for retCode 600 with a non-empty list. Otherwise every tile
                // reads 0 and the chart is given three empty lists.
                if (result.getRetCode() == 600) {
                    List<AdminDayRes> resList = result.getData();

                    if (resList != null && resList.size() > 0) {

                        // values1 to values6 are parallel per-category columns: index i in each
                        // holds the count for record i and matches label i in content.
                        List<Integer> values1 = new ArrayList<>();
                        List<Integer> values2 = new ArrayList<>();
                        List<Integer> values3 = new ArrayList<>();
                        List<Integer> values4 = new ArrayList<>();
                        List<Integer> values5 = new ArrayList<>();
                        List<Integer> values6 = new ArrayList<>();

                        List<String> content = new ArrayList<>();
                        List<List<Integer>> series = new ArrayList<>();
                        List<Integer> colors = new ArrayList<>();
                        int num1 = 0;
                        int num2 = 0;
                        int num3 = 0;
                        int num4 = 0;
                        int num5 = 0;
                        int num6 = 0;

                        // Each record adds one chart label and one value per series, and adds to
                        // the running totals. For three records whose getType2 values are 1, 0 and
                        // 2, values2 becomes [1, 0, 2] and the second tile shows 3.
                        for (AdminDayRes res : resList) {
                            // The label drops the first five characters of the record's date
                            // string, so a ten-character date keeps its last five; every date
                            // string must be at least five characters long.
                            content.add(res.getDate().substring(5, res.getDate().length()));
                            values1.add(res.getType1());
                            values2.add(res.getType2());
                            values3.add(res.getType3());
                            values4.add(res.getType4());
                            values5.add(res.getType5());
                            values6.add(res.getType6());

                            num1 += res.getType1();
                            num2 += res.getType2();
                            num3 += res.getType3();
                            num4 += res.getType4();
                            num5 += res.getType5();
                            num6 += res.getType6();

                        }
                        type1.setText(num1 + "");
                        type2.setText(num2 + "");
                        type3.setText(num3 + "");
                        type4.setText(num4 + "");
                        type5.setText(num5 + "");
                        type6.setText(num6 + "");

                        // Series order must match the colour order below and the tile order, with
                        // category 1 first.
                        series.add(values1);
                        series.add(values2);
                        series.add(values3);
                        series.add(values4);
                        series.add(values5);
                        series.add(values6);

                        // One colour per series, paired with series by index.
                        colors.add(Color.parseColor("#32C5FF"));
                        colors.add(Color.parseColor("#FF0000"));
                        colors.add(Color.parseColor("#F7B500"));
                        colors.add(Color.parseColor("#ACACAC"));
                        colors.add(Color.parseColor("#6D7278"));
                        colors.add(Color.parseColor("#7673FA"));

                        barChartLinView.setData(content, series, colors);

                    } else {
                        type1.setText("0");
                        type2.setText("0");
                        type3.setText("0");
                        type4.setText("0");
                        type5.setText("0");
                        type6.setText("0");
                        List<String> content = new ArrayList<>();
                        List<List<Integer>> series = new ArrayList<>();
                        List<Integer> colors = new ArrayList<>();
                        barChartLinView.setData(content, series, colors);
                    }
                } else {
                    type1.setText("0");
                    type2.setText("0");
                    type3.setText("0");
                    type4.setText("0");
                    type5.setText("0");
                    type6.setText("0");
                    List<String> content = new ArrayList<>();
                    List<List<Integer>> series = new ArrayList<>();
                    List<Integer> colors = new ArrayList<>();
                    barChartLinView.setData(content, series, colors);
                }

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, "");

        NetworkManager.getInstance().findAdminAttendanceByDay(progressSubscriber, start, end, date);
    }


    @OnClick({R.id.rl_top, R.id.ll_normal, R.id.ll_Late, R.id.ll_Leave, R.id.ll_duty, R.id.ll_qingjia, R.id.ll_jiaban})
    public void Click(View view) {
        switch (view.getId()) {
            // The top row does nothing here. The six tiles open the month/year detail screen with
            // the saved range and a "date" code from "1" to "6" in tile order.
            case R.id.rl_top:
                break;
            case R.id.ll_normal:
                Intent intent = new Intent(mContext, AdminAttendPeopleMonthYearDetailsActivity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("date", "1");
                startActivity(intent);
                break;
            case R.id.ll_Late:
                intent = new Intent(mContext, AdminAttendPeopleMonthYearDetailsActivity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("date", "2");
                startActivity(intent);
                break;
            case R.id.ll_Leave:
                intent = new Intent(mContext, AdminAttendPeopleMonthYearDetailsActivity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("date", "3");
                startActivity(intent);
                break;
            case R.id.ll_duty:
                intent = new Intent(mContext, AdminAttendPeopleMonthYearDetailsActivity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("date", "4");
                startActivity(intent);
                break;
            case R.id.ll_qingjia:
                intent = new Intent(mContext, AdminAttendPeopleMonthYearDetailsActivity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("date", "5");
                startActivity(intent);
                break;
            case R.id.ll_jiaban:
                intent = new Intent(mContext, AdminAttendPeopleMonthYearDetailsActivity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("date", "6");
                startActivity(intent);
                break;
        }
    }

    /**
     * The host calls this for a new month. The range is saved first so that later taps forward the
     * range on screen, then getContent reloads with a null code.
     */
    @Override
    public void onMonthChange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        getContent(startTime, endTime, null);
    }
}
