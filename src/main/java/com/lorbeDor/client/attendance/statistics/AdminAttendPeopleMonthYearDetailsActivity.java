/*
 * Lists attendance records over a date range, choosing which sign-in and sign-back rows to show
 * from a type code passed in the launching intent. setupView hides the table strip, reads the type
 * and an optional range, builds the adapter and calls getContent. getContent requests
 * findMyAttendanceByType and rebuilds arrayList through a switch on that type. The history button
 * lets the user pick another date, which resets the range with DateUtil.getMonthBegin and
 * getMonthEnd and fetches again.
 */
package com.lorbeDor.client.attendance.statistics;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.attendance.bean.NewAttend;
import com.lorbeDor.client.attendance.statistics.adapater.AdminAttedAdapater;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.network.bean.attendance.KqAttendanceStatisticsPo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.view.DateSelect;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 考勤统计进入人员按月详情
 * 此页面隐藏表格栏
 */

public class AdminAttendPeopleMonthYearDetailsActivity extends BaseActivity {


    /**
     * Bound by id from the activity_adminpeopledetails layout, which this screen shares with
     * AdminAttendPeopleDetailsActivity.
     */
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.tv_all)
    TextView all;
    @BindView(R.id.tv_signIn)
    TextView signIn;
    @BindView(R.id.tv_signBack)
    TextView signBack;
    @BindView(R.id.lin_table)
    LinearLayout tableLin;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Type code from the "date" extra; it is both sent with the request and parsed as an int to
     * choose rows, so it must hold a number: parseInt throws NumberFormatException on null or
     * non-numeric text.
     */
    String type = "";//考勤类型
    //日期选择
    private DateSelect dateSelect;

    /**
     * Range sent with every request; set from the intent extras or from DateUtil month bounds, and
     * replaced whenever a date is picked.
     */
    private long startTime;//开始时间戳
    private long endTime;//结束时间戳
    ArrayList arrayList;
    AdminAttedAdapater ada;
    /**
     * Raw records from the last response whose retCode was 600.
     */
    List<KqAttendanceStatisticsPo> list;
    @Override
    protected int setLayout() {
        return R.layout.activity_adminpeopledetails;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void setupView() {

        // Hides the lin_table part of the shared layout, which the other statistics screen keeps
        // visible.
        tableLin.setVisibility(View.GONE);
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Unlike AdminAttendPeopleDetailsActivity, the history button is added here
        // unconditionally, even when the caller supplied a range.
        customToolBar.setRightText("历史");
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTime();
            }
        });
        customToolBar.setTitle("考勤统计");

        Intent intent =getIntent();
        type = intent.getStringExtra("date");

        // Both extras must be non-zero to be used; if either is absent, the range becomes
        // DateUtil.getMonthBegin to getMonthEnd of the current date. Each extra is read once for
        // the test and again to store it.
        if (intent.getLongExtra("startTime",0L)!=0&&intent.getLongExtra("endTime",0L)!=0){
            startTime = intent.getLongExtra("startTime",0L);
            endTime =intent.getLongExtra("endTime",0L);
        }else {
            startTime = DateUtil.getMonthBegin(new Date());
            endTime =  DateUtil.getMonthEnd(new Date());
        }

        initAdapater();

        getContent();
    }

    /**
     * 获取接口数据
     */
    private void getContent() {
        // Sends type, the range and three empty strings to findMyAttendanceByType; rows are
        // rebuilt only in onNext.
        NetworkManager.getInstance().findMyAttendanceByType(new ProgressSubscriber<NetworklResult<List<KqAttendanceStatisticsPo>>>(mContext,
                new SubscriberOnNextListener<NetworklResult<List<KqAttendanceStatisticsPo>>>() {
                    @Override
                    public void onNext(NetworklResult<List<KqAttendanceStatisticsPo>> result) {
                        // Only a retCode of 600 replaces the rows; any other code leaves the
                        // current list on screen.
                        if (result.getRetCode() == 600) {
                            list =  result.getData();
                            arrayList.clear();
                            for (KqAttendanceStatisticsPo po : result.getData()){
                                // type is parsed once per record, so an empty response never
                                // parses it. Codes 1, 4 and 5 give both rows per record, 2 only
                                // the sign-in row, 3 only the sign-back row, and 6 each row whose
                                // own type is "4"; any other code adds nothing and leaves the list
                                // empty.
                                switch (Integer.parseInt(type)) {
                                    case 1:
                                    case 4:
                                    case 5: {
                                        // Each row copies department, name and photo from the
                                        // record; sginType "1" with signIn and inWorkType marks a
                                        // sign-in row, and "2" with signBack and backWorkType
                                        // marks a sign-back row.
                                        NewAttend signInAttend = new NewAttend();
                                        signInAttend.setDeparment(po.getDepartmentName());
                                        signInAttend.setName(po.getEmployeeName());
                                        signInAttend.setPhoto(po.getHeadPortrait());
                                        signInAttend.setTime(po.getSignIn());
                                        signInAttend.setType(po.getInWorkType());
                                        signInAttend.setSginType("1");
                                        signInAttend.setDate(po.getDateString()+"");
                                        arrayList.add(signInAttend);


                                        NewAttend  signBackAttend = new NewAttend();
                                        signBackAttend.setDeparment(po.getDepartmentName());
                                        signBackAttend.setName(po.getEmployeeName());
                                        signBackAttend.setPhoto(po.getHeadPortrait());
                                        signBackAttend.setTime(po.getSignBack());
                                        signBackAttend.setType(po.getBackWorkType());
                                        signBackAttend.setSginType("2");
                                        signBackAttend.setDate(po.getDateString()+"");
                                        arrayList.add(signBackAttend);
                                        break;
                                    }
                                    case 2: {
                                        NewAttend signInAttend = new NewAttend();
                                        signInAttend.setDeparment(po.getDepartmentName());
                                        signInAttend.setName(po.getEmployeeName());
                                        signInAttend.setPhoto(po.getHeadPortrait());
                                        signInAttend.setTime(po.getSignIn());
                                        signInAttend.setType(po.getInWorkType());
                                        signInAttend.setSginType("1");
                                        signInAttend.setDate(po.getDateString()+"");
                                        arrayList.add(signInAttend);
                                        break;
                                    }
                                    case 3: {
                                        NewAttend signBackAttend = new NewAttend();
                                        signBackAttend.setDeparment(po.getDepartmentName());
                                        signBackAttend.setName(po.getEmployeeName());
                                        signBackAttend.setPhoto(po.getHeadPortrait());
                                        signBackAttend.setTime(po.getSignBack());
                                        signBackAttend.setType(po.getBackWorkType());
                                        signBackAttend.setSginType("2");
                                        signBackAttend.setDate(po.getDateString()+"");
                                        arrayList.add(signBackAttend);
                                        break;
                                    }
                                    case 6: {
                                        NewAttend signInAttend = new NewAttend();
                                        signInAttend.setDeparment(po.getDepartmentName());
                                        signInAttend.setName(po.getEmployeeName());
                                        signInAttend.setPhoto(po.getHeadPortrait());
                                        signInAttend.setTime(po.getSignIn());
                                        signInAttend.setType(po.getInWorkType());
                                        signInAttend.setSginType("1");
                                        signInAttend.setDate(po.getDateString()+"");
                                        // Example for code 6: a record whose in-work type is "4"
                                        // and whose back-work type is anything else contributes
                                        // only this sign-in row. The null check lets a record
                                        // without a type be skipped instead of throwing.
                                        if (signInAttend.getType()!=null&&signInAttend.getType().equals("4")){
                                            arrayList.add(signInAttend);

                                        }

                                        NewAttend signBackAttend = new NewAttend();
                                        signBackAttend.setDeparment(po.getDepartmentName());
                                        signBackAttend.setName(po.getEmployeeName());
                                        signBackAttend.setPhoto(po.getHeadPortrait());
                                        signBackAttend.setTime(po.getSignBack());
                                        signBackAttend.setType(po.getBackWorkType());
                                        signBackAttend.setSginType("2");
                                        signBackAttend.setDate(po.getDateString()+"");

                                        if (signBackAttend.getType()!=null&&signBackAttend.getType().equals("4")){
                                            arrayList.add(signBackAttend);

                                        }

                                        break;
                                    }
                                }
                            }
                            // Notified once after the whole loop, so the list redraws a single
                            // time per response.
                            ada.notifyDataSetChanged();
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {

                    }
                }, true, ""), type, "", startTime, endTime, "");
    }

    /**
     * 适配初始化
     */
    private void initAdapater() {
        // Created once here; getContent only clears and refills this same list in place, so the
        // adapter built next keeps working with it.
        arrayList = new ArrayList();

        ada = new AdminAttedAdapater(mContext, arrayList, R.layout.item_adminattend);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(ada);

    }

    /**
     * 点击事件
     * @param view
     */
    @OnClick({R.id.tv_all,R.id.tv_signIn,R.id.tv_signBack})
    public void CLick(View view){
        // Highlights the tapped tab in black and greys the other two.
        switch (view.getId()){
            case R.id.tv_all:
                all.setTextColor(Color.parseColor("#000000"));
                signIn.setTextColor(Color.parseColor("#999999"));
                signBack.setTextColor(Color.parseColor("#999999"));
                break;

            case R.id.tv_signIn:
                all.setTextColor(Color.parseColor("#999999"));
                signIn.setTextColor(Color.parseColor("#000000"));
                signBack.setTextColor(Color.parseColor("#999999"));


                break;

            case R.id.tv_signBack:
                all.setTextColor(Color.parseColor("#999999"));
                signIn.setTextColor(Color.parseColor("#999999"));
                signBack.setTextColor(Color.parseColor("#000000"));

                break;
        }
    }



    /**
     * 时间选择
     */
    private void showTime() {
        // The picker is created on the first call and reused afterwards; the submit callback is
        // set again after show on each call.
        if (dateSelect == null) {
            dateSelect = new DateSelect(mContext, true, true, false, false, false, false);
            dateSelect.show();
        } else {
            dateSelect.show();
        }
        dateSelect.setOnClick(new DateSelect.submitClick() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void conmitClick(Date date) {
                // A picked date replaces the range with DateUtil.getMonthBegin and getMonthEnd of
                // that date and refetches with the same type code.
                startTime = DateUtil.getMonthBegin(date);
                endTime = DateUtil.getMonthEnd(date);
                getContent();
            }
        });
    }
}
