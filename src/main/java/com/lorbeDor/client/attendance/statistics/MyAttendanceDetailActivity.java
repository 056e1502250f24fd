/*
 * Shows one employee's attendance records for a type and time range taken from the launching
 * intent. setupView reads the extras, works out the employee id, sets up the list, and calls
 * getAttendanceList. The toolbar's right button opens a day picker; the picked day overwrites
 * startTime and endTime and triggers another load. Each server record becomes two list rows, a
 * sign-in row followed by a sign-back row, and every successful load installs a fresh adapter.
 */
package com.lorbeDor.client.attendance.statistics;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.attendance.bean.NewAttend;
import com.lorbeDor.client.attendance.statistics.adapater.AdminAttedAdapater;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.attendance.KqAttendanceStatisticsPo;
import com.lorbeDor.client.network.bean.user.BaseComEmployees;
import com.lorbeDor.client.network.bean.user.UserInfo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.user.UserInfoManager;
import com.lorbeDor.client.utils.SPUtils;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.view.DateSelect;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyAttendanceDetailActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set in setupView, either from the employee entry at the saved index or from the user-details
     * id when there are no employee entries.
     */
    private String employeeId="";
    private String type;
    private AdminAttedAdapater adapter;
    /**
     * Both bounds default to 0 when the intent lacks them. showTime later overwrites them.
     */
    private long startTime;
    private long endTime;
    private DateSelect dateSelect;

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customToolBar.setTitle("考勤统计");
        customToolBar.setRightText("历史");
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTime();
            }
        });
        Intent intent = getIntent();
        // Passed unchanged to findMyAttendanceByType.
        type = intent.getStringExtra("type");
        startTime = intent.getLongExtra("startTime",0);
        endTime=intent.getLongExtra("endTime",0);
        UserInfoManager.getInstance();
        UserInfo userInfo = UserInfoManager.getUserInfo();
        // getUserInfo must return a user with loaded details at this point, because both are
        // dereferenced without a null check.
        List<BaseComEmployees> baseComEmployees = userInfo.getUserDetails().getBaseComEmployees();
        if(baseComEmployees.size()>0){
            // The stored index picks which employee entry is used and defaults to 0, the first. It
            // must be below the list size, or get throws.
            int index = SPUtils.getInt("sp_user_index",0);
            employeeId = baseComEmployees.get(index).getEmployeeId();
        }else{
            employeeId=userInfo.getUserDetails().getId();
        }

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        getAttendanceList();
    }

    private void getAttendanceList() {
        final SubscriberOnNextListener<NetworklResult<List<KqAttendanceStatisticsPo>>> onNextListener = new SubscriberOnNextListener<NetworklResult<List<KqAttendanceStatisticsPo>>>() {
            @Override
            public void onNext(NetworklResult<List<KqAttendanceStatisticsPo>> listNetworklResult) {
                int retCode = listNetworklResult.getRetCode();
                // Only retCode 600 leads to new rows. Any other code leaves the current list as it
                // is and shows no message.
                if (retCode==600){
                    List<KqAttendanceStatisticsPo> data = listNetworklResult.getData();
                    List<NewAttend> newData = new ArrayList<>();
                    // Each record produces two rows in order: sign-in with sginType "1", then
                    // sign-back with "2". For example, 3 records give 6 rows alternating in, back,
                    // in, back, in, back.
                    for (int i = 0; i < data.size(); i++) {
                        KqAttendanceStatisticsPo kqAttendanceStatisticsPo = data.get(i);
                        NewAttend signInAttend =new NewAttend();
                        signInAttend.setDeparment(kqAttendanceStatisticsPo.getDepartmentName());
                        signInAttend.setName(kqAttendanceStatisticsPo.getEmployeeName());
                        signInAttend.setPhoto(kqAttendanceStatisticsPo.getHeadPortrait());
                        signInAttend.setTime(kqAttendanceStatisticsPo.getSignIn());
                        signInAttend.setType(kqAttendanceStatisticsPo.getInWorkType());
                        signInAttend.setSginType("1");
                        // Appending "" turns the date into a string, and a null date becomes the
                        // text "null".
                        signInAttend.setDate(kqAttendanceStatisticsPo.getDateString()+"");
                        newData.add(signInAttend);

                        NewAttend signBackAttend =new NewAttend();
                        signBackAttend.setDeparment(kqAttendanceStatisticsPo.getDepartmentName());
                        signBackAttend.setName(kqAttendanceStatisticsPo.getEmployeeName());
                        signBackAttend.setPhoto(kqAttendanceStatisticsPo.getHeadPortrait());
                        signBackAttend.setTime(kqAttendanceStatisticsPo.getSignBack());
                        signBackAttend.setType(kqAttendanceStatisticsPo.getBackWorkType());
                        signBackAttend.setSginType("2");
                        signBackAttend.setDate(kqAttendanceStatisticsPo.getDateString()+"");
                        newData.add(signBackAttend);
                    }
                    // A new adapter replaces the previous one, so the rows from earlier loads are
                    // discarded.
                    adapter = new AdminAttedAdapater(mContext,newData,R.layout.item_adminattend);
                    recyclerView.setAdapter(adapter);
                }

            }
        };

        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // Errors are only logged; the list keeps whatever it showed before.
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<List<KqAttendanceStatisticsPo>>> subscriber = new ProgressSubscriber<>(mContext, onNextListener,onErrorListener,true,"");
        NetworkManager.getInstance().findMyAttendanceByType(subscriber,type,employeeId,startTime,endTime,"");
    }



    @Override
    protected int setLayout() {
        return R.layout.activity_my_attendance_detail;
    }

    /**
     * Uses the same whole-day bounds as the admin screen's day picker. Because the fields are
     * overwritten, later loads use the picked day instead of the intent's range, while type and
     * employeeId stay the same.
     */
    private void showTime(){
        dateSelect = new DateSelect(mContext,true,true,true, false, false, false);

        dateSelect.show();
        dateSelect.setOnClick(new DateSelect.submitClick() {
            @Override
            public void conmitClick(Date date) {
                final Calendar ca = Calendar.getInstance();
                ca.setTime(date);
                ca.set(Calendar.HOUR_OF_DAY, 0);
                ca.set(Calendar.MINUTE, 0);
                ca.set(Calendar.SECOND, 0);
                ca.set(Calendar.MILLISECOND, 0);
                startTime = ca.getTimeInMillis();
                //开始时间是 当天
                ca.set(Calendar.HOUR_OF_DAY, 23);
                ca.set(Calendar.MINUTE, 59);
                ca.set(Calendar.SECOND, 59);
                ca.set(Calendar.MILLISECOND, 999);
                endTime = ca.getTimeInMillis();
                //结束时间是 当天 23：59：59
                getAttendanceList();
                //获取签到信息
            }
        });
    }
}
