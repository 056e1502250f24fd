/*
 * Lists the employees returned for a time range and opens one employee's attendance details on
 * tap. setupView wires the toolbar and builds the adapter. It then derives startTime, endTime and
 * time from the intent's "date", "startTime" and "endTime" extras before the first getContent
 * call. The toolbar's right text opens a month picker that replaces the range with the chosen
 * month and reloads. getContent refills the same list the adapter displays, so adapter positions
 * and arrayList indexes stay in step.
 */
package com.lorbeDor.client.attendance.statistics;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.attendance.statistics.adapater.AdminAttedStaffAdapater;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.network.bean.attendance.AdminEmp;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.view.DateSelect;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 管理员  区间员工 对象
 */
public class AdminStaffListActivity extends BaseActivity {
   @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.et_search)
    EditText editText;
    @BindView(R.id.recy_list)
    RecyclerView recyclerView;
    AdminAttedStaffAdapater ada;
    /**
     * The list object the adapter was built with; getContent changes it in place.
     */
    ArrayList<AdminEmp> arrayList;
    long startTime;
    long endTime;
    /**
     * Third request argument: "4" only in year mode with no range passed in, "" in the other
     * handled cases, and null when date is neither "month" nor "year".
     */
    String time;
    DateSelect dateSelect;
    @Override
    protected int setLayout() {
        return R.layout.activity_adminstaff;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setTitle("员工列表");
        customToolBar.setRightText("历史");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTime();
            }
        });
        // The adapter must exist before getContent runs, because the response callback fills
        // arrayList and notifies ada.
        initAdapater();
        Intent intent=getIntent();
        String date = intent.getStringExtra("date");
        // In month mode a 0/0 range falls back to the current month's bounds from DateUtil; a
        // supplied range is used unchanged.
        if (date.equals("month")){
            if (intent.getLongExtra("startTime",0)==0&&intent.getLongExtra("endTime",0)==0){
                startTime= DateUtil.getMonthBegin(new Date());
                endTime= DateUtil.getMonthEnd(new Date());
                time="";
            }else {
                startTime=intent.getLongExtra("startTime",0);
                endTime=intent.getLongExtra("endTime",0);
                time="";
            }

        }else if (date.equals("year")){
            // Year mode without a range takes the current year, which a tapped employee's records
            // then cover too, and sends time "4".
            if (intent.getLongExtra("startTime",0)==0&&intent.getLongExtra("endTime",0)==0){
                Calendar year = Calendar.getInstance();
                // For the current year Y, startTime is getMin of 1 January Y and endTime is one
                // less than getMin of 1 January Y+1, so the range ends just before the next year's
                // start value.
                year.set(year.get(Calendar.YEAR), Calendar.JANUARY, 1);
                startTime=DateUtil.getMin(year.getTime());
                year.add(Calendar.YEAR, 1);
                endTime=DateUtil.getMin(year.getTime())-1;
                time="4";
            }else {
                startTime=intent.getLongExtra("startTime",0);
                endTime=intent.getLongExtra("endTime",0);
                time="";
            }
        }
        // With a date extra other than "month" or "year", both times stay 0 and time stays null
        // for this request.
        getContent();
    }

    private void initAdapater() {
        arrayList=new ArrayList<>();
        ada=new AdminAttedStaffAdapater(mContext,arrayList,R.layout.item_adminattendstaff);
        LinearLayoutManager layoutManager  = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(ada);
        ada.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent =  new Intent(mContext, AdminAttendPeopleDetailsActivity.class);
                // The keys here are "start" and "end", not the "startTime"/"endTime" this activity
                // reads; position indexes arrayList, the list the adapter shows.
                intent.putExtra("start",startTime);
                intent.putExtra("end",endTime);
                intent.putExtra("empId",arrayList.get(position).getEmployeeId());
                startActivity(intent);
            }
        });
    }

    private void getContent() {
        NetworkManager.getInstance().adminFindEmpMonth(new ProgressSubscriber<NetworklResult<List<AdminEmp>>>(mContext,
                new SubscriberOnNextListener<NetworklResult<List<AdminEmp>>>() {
                    @Override
                    public void onNext(NetworklResult<List<AdminEmp>> listNetworklResult) {
                       // Only retCode 600 replaces the rows; any other code leaves the previous
                       // rows shown.
                       if ( listNetworklResult.getRetCode()==600){
                           arrayList.clear();
                           arrayList.addAll(listNetworklResult.getData());
                           ada.notifyDataSetChanged();
                       }
                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, ""), startTime, endTime, time);
    }

    private void showTime() {
        if (dateSelect==null){
            dateSelect =new DateSelect(mContext,true,true,false,false,false,false);
            dateSelect.show();
        }else {
            dateSelect.show();
        }
        dateSelect.setOnClick(new DateSelect.submitClick() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void conmitClick(Date date) {
                // A picked date always yields that date's whole month, even in year mode, and time
                // is not changed, so a year-mode "4" is still sent with the new month range.
                startTime= DateUtil.getMonthBegin(date);
                endTime= DateUtil.getMonthEnd(date);
                getContent();
            }
        });
    }
}
