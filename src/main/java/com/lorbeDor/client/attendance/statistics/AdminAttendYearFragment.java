/*
 * Shows an admin's yearly attendance statistics as a six-series bar chart with six total counts,
 * and opens drill-down screens from it. The hosting MyAdminAttendanceStatisticsActivity pushes a
 * year range through onYearChange, which stores it and calls getContent again. The first load in
 * setupView runs with a zero range and date "2" instead. getContent's callback rebuilds the chart
 * and totals from the returned records, or zeroes them. The arrow and the six row clicks forward
 * the stored range to the next activity, so they send 0/0 until the first year change arrives.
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
import com.lorbeDor.client.network.bean.attendance.AttendenceStatisticsAdmin;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.widget.AdminAttendanceChartView;

import java.util.ArrayList;
import java.util.List;

public class AdminAttendYearFragment extends BaseFragment implements MyAdminAttendanceStatisticsActivity.OnYearChangeListener{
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
     * Range from the last onYearChange call; both stay 0 until then, because getContent's
     * parameters shadow these fields rather than setting them.
     */
    private long startTime=0;
    private long endTime=0;
    @Override
    protected int setLayout() {
        return R.layout.fragment_adminattedmonth;
    }

    @Override
    public void onAttach(Context context) {
        // Only a MyAdminAttendanceStatisticsActivity host gets this fragment as its year listener,
        // and registration happens before super.onAttach; with any other host nothing here
        // registers it.
        if (context instanceof  MyAdminAttendanceStatisticsActivity){
            ((MyAdminAttendanceStatisticsActivity) context).setOnYearChangeListener(this);
        }
        super.onAttach(context);
    }

    @Override
    protected void setupView() {
        barChartLinView.setOnArrowClickListener(new AdminAttendanceChartView.OnArrowClickListener() {
            @Override
            public void click() {
                // With "year", AdminStaffListActivity turns a 0/0 range into the current year and
                // sends time "4".
                Intent intent = new Intent(mContext, AdminStaffListActivity.class);
                // These are the fields, not getContent's arguments, so the list screen gets the
                // range from the last onYearChange.
                intent.putExtra("startTime",startTime);
                intent.putExtra("endTime",endTime);
                intent.putExtra("date","year");
                startActivity(intent);
            }
        });
        // The initial load passes 0/0 and date "2"; later loads from onYearChange pass the chosen
        // range and a null date.
        getContent(0,0,"2");
    }


    /**
     * Forwards its three arguments unchanged to findAdminAttendanceByMonth2 and redraws the totals
     * and chart in the response callback.
     */
    private void getContent(long startTime, long endTime, String date) {
        NetworkManager.getInstance().findAdminAttendanceByMonth2(new ProgressSubscriber<NetworklResult<List<AttendenceStatisticsAdmin>>>(mContext,
                new SubscriberOnNextListener<NetworklResult<List<AttendenceStatisticsAdmin>>>() {
                    @Override
                    public void onNext(NetworklResult<List<AttendenceStatisticsAdmin>> listNetworklResult) {
                        // Only retCode 600 with a non-empty list fills the chart; every other
                        // outcome goes to a branch that sets all six totals to "0" and hands the
                        // chart empty lists.
                        if (listNetworklResult.getRetCode()==600){
                            List<AttendenceStatisticsAdmin> list =listNetworklResult.getData();
                            if (list!=null&&list.size()>0){
                                List<Integer> type1s =new ArrayList<>();
                                List<Integer> type2s =new ArrayList<>();
                                List<Integer> type3s =new ArrayList<>();
                                List<Integer> type4s =new ArrayList<>();
                                List<Integer> type5s =new ArrayList<>();
                                List<Integer> type6s =new ArrayList<>();
                                List<String> datas = new ArrayList<>();
                                List<List<Integer>> items = new ArrayList<>();
                                List<Integer> itemColor = new ArrayList<>();
                                // One pass builds six series aligned by record index, plus running
                                // totals. Example: two records with getType1() 3 and 5 give series
                                // [3, 5] and total text "8"; each record's getMouth() becomes the
                                // x label at the same index.
                                int t1=0,t2=0,t3=0,t4=0,t5=0,t6=0;
                                for (AttendenceStatisticsAdmin item:listNetworklResult.getData()){
                                    datas.add(""+item.getMouth());
                                    type1s.add(item.getType1());
                                    type2s.add(item.getType2());
                                    type3s.add(item.getType3());
                                    type4s.add(item.getType4());
                                    type5s.add(item.getType5());
                                    type6s.add(item.getType6());
                                    t1+=item.getType1();
                                    t2+=item.getType2();
                                    t3+=item.getType3();
                                    t4+=item.getType4();
                                    t5+=item.getType5();
                                    t6+=item.getType6();
                                }
                                type1.setText(""+t1);
                                type2.setText(""+t2);
                                type3.setText(""+t3);
                                type4.setText(""+t4);
                                type5.setText(""+t5);
                                type6.setText(""+t6);
                                // Series are added type1 first, the same order as the six colours
                                // below and the six total views.
                                items.add(type1s);
                                items.add(type2s);
                                items.add(type3s);
                                items.add(type4s);
                                items.add(type5s);
                                items.add(type6s);
                                itemColor.add(Color.parseColor("#32C5FF"));
                                itemColor.add(Color.parseColor("#FF0000"));
                                itemColor.add(Color.parseColor("#F7B500"));
                                itemColor.add(Color.parseColor("#ACACAC"));
                                itemColor.add(Color.parseColor("#6D7278"));
                                itemColor.add(Color.parseColor("#7673FA"));
                                barChartLinView.setData(datas, items, itemColor);
                            }else {
                                type1.setText("0");
                                type2.setText("0");
                                type3.setText("0");
                                type4.setText("0");
                                type5.setText("0");
                                type6.setText("0");
                                // An empty result still calls setData with empty lists, so the
                                // chart is updated together with the zeroed totals.
                                List<String> datas = new ArrayList<>();
                                List<List<Integer>> items = new ArrayList<>();
                                List<Integer> itemColor = new ArrayList<>();
                                barChartLinView.setData(datas, items, itemColor);
                            }

                        }else {
                            // Any retCode other than 600 is handled the same way as an empty list.
                            type1.setText("0");
                            type2.setText("0");
                            type3.setText("0");
                            type4.setText("0");
                            type5.setText("0");
                            type6.setText("0");
                            List<String> datas = new ArrayList<>();
                            List<List<Integer>> items = new ArrayList<>();
                            List<Integer> itemColor = new ArrayList<>();
                            barChartLinView.setData(datas, items, itemColor);
                        }

                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, ""),startTime,endTime,date);
    }
    /**
     * Each of the six category rows opens the yearly detail screen with the stored range and a
     * code "1" to "6", in the order ll_normal, ll_Late, ll_Leave, ll_duty, ll_qingjia, ll_jiaban.
     */
    @OnClick({R.id.rl_top, R.id.ll_normal, R.id.ll_Late, R.id.ll_Leave,R.id.ll_duty, R.id.ll_qingjia,R.id.ll_jiaban})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.ll_normal:
                Intent intent = new Intent(mContext, AdminAttendPeopleYearDetailsActivity.class);
                intent.putExtra("startTime",startTime);
                intent.putExtra("endTime",endTime);
                intent.putExtra("date","1");
                startActivity(intent);
                break;
            case R.id.ll_Late:
                Intent lateIntent = new Intent(mContext, AdminAttendPeopleYearDetailsActivity.class);
                lateIntent.putExtra("startTime",startTime);
                lateIntent.putExtra("endTime",endTime);
                lateIntent.putExtra("date","2");
                startActivity(lateIntent);
                break;
            case R.id.ll_Leave:
                Intent leaveIntent = new Intent(mContext, AdminAttendPeopleYearDetailsActivity.class);
                leaveIntent.putExtra("startTime",startTime);
                leaveIntent.putExtra("endTime",endTime);
                leaveIntent.putExtra("date","3");
                startActivity(leaveIntent);
                break;
            case R.id.ll_duty:
                Intent getOff = new Intent(mContext, AdminAttendPeopleYearDetailsActivity.class);
                getOff.putExtra("startTime",startTime);
                getOff.putExtra("endTime",endTime);
                getOff.putExtra("date","4");
                startActivity(getOff);
                break;
            case R.id.ll_qingjia:
                Intent qingjia = new Intent(mContext, AdminAttendPeopleYearDetailsActivity.class);
                qingjia.putExtra("startTime",startTime);
                qingjia.putExtra("endTime",endTime);
                qingjia.putExtra("date","5");
                startActivity(qingjia);
                break;
            case R.id.ll_jiaban:
                Intent jiaban = new Intent(mContext, AdminAttendPeopleYearDetailsActivity.class);
                jiaban.putExtra("startTime",startTime);
                jiaban.putExtra("endTime",endTime);
                jiaban.putExtra("date","6");
                startActivity(jiaban);
                break;
            // Taps on rl_top reach this handler but start nothing.
            case R.id.rl_top:
                break;
        }
    }

    @Override
    public void onYearChange(long startTime, long endTime) {
        // The range is stored before reloading so that later arrow and row taps forward the same
        // range the chart was requested for.
        this.startTime=startTime;
        this.endTime=endTime;
        getContent(startTime,endTime,null);
    }
}
