/*
 * Shows one employee's attendance records for a time range as a list of sign-in and sign-back
 * rows, filtered by three tabs. setupView reads the employee id and an optional start and end
 * timestamp from the launching intent, builds the adapter over arrayList and then calls
 * getContent. getContent requests NetworkManager.findMyAttendanceByMonth and keeps the raw records
 * in list. Both getContent and notifys rebuild arrayList from those records according to the
 * selected tab, so a tab tap re-filters locally without a new request. Picking a date in the
 * history picker resets the range and fetches again.
 */
package com.lorbeDor.client.attendance.statistics;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * 考勤统计进入人员页面
 */

public class AdminAttendPeopleDetailsActivity extends BaseActivity {
    /**
     * The bound views below are assigned by AdminAttendPeopleDetailsActivity_ViewBinding, which
     * looks each id up in the layout as a required view.
     */
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.tv_all)
    TextView all;
    @BindView(R.id.tv_signIn)
    TextView signIn;
    @BindView(R.id.tv_signBack)
    TextView signBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Raw records from the last response whose retCode was 600; notifys rebuilds the visible rows
     * from this, and it stays null until such a response arrives.
     */
    List<KqAttendanceStatisticsPo> list;

    //日期选择
    private DateSelect dateSelect;

    /**
     * Selected tab: 1 emits a sign-in and a sign-back row per record, 2 only sign-in rows, 3 only
     * sign-back rows; any other value yields an empty list.
     */
    int index = 1;//默认所有
    /**
     * Both bounds are sent with the request; they come from the intent extras or, when those are
     * missing, from DateUtil applied to the current date or to a date picked in the history
     * dialog.
     */
    private long startTime;//开始时间戳
    private long endTime;//结束时间戳

    String empId;//人员id
    /**
     * Rows actually shown; it is handed to the adapter in initAdapater and afterwards only cleared
     * and refilled in place, never reassigned, with notifyDataSetChanged called after each
     * rebuild.
     */
    ArrayList arrayList;
    AdminAttedAdapater ada;

    @Override
    protected int setLayout() {
        return R.layout.activity_adminpeopledetails;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        customToolBar.setTitle("考勤统计");
        // empId selects whose records are fetched and is passed unchanged to the request;
        // getStringExtra yields null when the extra is absent.
        empId = getIntent().getStringExtra("empId");

        startTime = getIntent().getLongExtra("start",0L);
        endTime= getIntent().getLongExtra("end",0L);
        // The intent range is used only when both extras are non-zero; if either is missing
        // (default 0), the range falls back to DateUtil.getMin and getMax of the current date, and
        // only in this case is the 历史 button added, so a range supplied by the caller cannot be
        // changed on this screen.
        if (startTime==0||endTime==0){
            startTime = DateUtil.getMin(new Date());
            endTime =  DateUtil.getMax(new Date());

            customToolBar.setRightText("历史");
            customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTime();
            }
        });
        }

        // initAdapater must run before getContent, because the response callback clears arrayList
        // and notifies ada.
        initAdapater();

        getContent();
    }

    /**
     * 拿接口数据
     */
    private void getContent() {
        // Requests records for empId between startTime and endTime through a ProgressSubscriber
        // built with mContext; the result is handled in onNext on the response.
        NetworkManager.getInstance().findMyAttendanceByMonth(new ProgressSubscriber<NetworklResult<List<KqAttendanceStatisticsPo>>>(mContext,
                new SubscriberOnNextListener<NetworklResult<List<KqAttendanceStatisticsPo>>>() {
                    @Override
                    public void onNext(NetworklResult<List<KqAttendanceStatisticsPo>> result) {
                        // Only a retCode of 600 updates the screen; any other code leaves list and
                        // the shown rows unchanged.
                        if (result.getRetCode() == 600) {
                            list = result.getData();
                            arrayList.clear();
                            // Example: two records with index 1 give four rows in the order in1,
                            // back1, in2, back2; with index 2 or 3 the same records give two rows.
                            for (KqAttendanceStatisticsPo po : result.getData()){
                                if (index==1){
                                    NewAttend signInAttend = new NewAttend();
                                    signInAttend.setDeparment(po.getDepartmentName());
                                    signInAttend.setName(po.getEmployeeName());
                                    signInAttend.setPhoto(po.getHeadPortrait());
                                    // A sign-in row takes its time and type from signIn and
                                    // inWorkType and is marked with sginType "1"; the sign-back
                                    // row below uses signBack, backWorkType and "2".
                                    signInAttend.setTime(po.getSignIn());
                                    signInAttend.setType(po.getInWorkType());
                                    signInAttend.setSginType("1");
                                    // Concatenating with "" turns the date into a String, so a
                                    // null date becomes the text "null".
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

                                }else if (index==2){
                                    NewAttend signInAttend = new NewAttend();
                                    signInAttend.setDeparment(po.getDepartmentName());
                                    signInAttend.setName(po.getEmployeeName());
                                    signInAttend.setPhoto(po.getHeadPortrait());
                                    signInAttend.setTime(po.getSignIn());
                                    signInAttend.setType(po.getInWorkType());
                                    signInAttend.setSginType("1");
                                    signInAttend.setDate(po.getDateString()+"");
                                    arrayList.add(signInAttend);

                                }else if (index==3){
                                    NewAttend signBackAttend = new NewAttend();
                                    signBackAttend.setDeparment(po.getDepartmentName());
                                    signBackAttend.setName(po.getEmployeeName());
                                    signBackAttend.setPhoto(po.getHeadPortrait());
                                    signBackAttend.setTime(po.getSignBack());
                                    signBackAttend.setType(po.getBackWorkType());
                                    signBackAttend.setSginType("2");
                                    signBackAttend.setDate(po.getDateString()+"");
                                    arrayList.add(signBackAttend);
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
                }, true, ""), empId, startTime, endTime);
    }

    /**
     * 初始化适配
     */
    private void initAdapater() {
        arrayList = new ArrayList();

         ada = new AdminAttedAdapater(mContext, arrayList, R.layout.item_adminattend);
        // Vertical, non-reversed layout, so rows appear top to bottom in the order they were
        // added.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(ada);


    }

    /**
     * 点击事件
     * index 1为全部查询  2为上班打卡 3为下班打卡
     * @param view
     */
    @OnClick({R.id.tv_all,R.id.tv_signIn,R.id.tv_signBack})
    public void CLick(View view){
        // Each tab sets index, turns its own text black and the other two grey, then calls notifys
        // to re-filter the already fetched list without a new request.
        switch (view.getId()){
            case R.id.tv_all:
                index = 1;
                all.setTextColor(Color.parseColor("#000000"));
                signIn.setTextColor(Color.parseColor("#999999"));
                signBack.setTextColor(Color.parseColor("#999999"));
                notifys(index);
                break;

            case R.id.tv_signIn:
                index = 2;
                all.setTextColor(Color.parseColor("#999999"));
                signIn.setTextColor(Color.parseColor("#000000"));
                signBack.setTextColor(Color.parseColor("#999999"));
                notifys(index);
                break;

            case R.id.tv_signBack:
                index = 3;
                all.setTextColor(Color.parseColor("#999999"));
                signIn.setTextColor(Color.parseColor("#999999"));
                signBack.setTextColor(Color.parseColor("#000000"));
                notifys(index);
                break;
        }
    }

    /**
     * 更新List
     * @param attendType
     */
     private void notifys(int attendType){
         // Rows are cleared even when list is null, so tapping a tab before any data has loaded
         // shows an empty list.
         arrayList.clear();
         // 数据未加载时跳过
         if (list != null) {
         for (KqAttendanceStatisticsPo po: list){
             // Same row building as in getContent, driven by attendType instead of index; the two
             // copies must be changed together if the row format changes.
             if (attendType==1) {
                 NewAttend signInAttend = new NewAttend();
                 signInAttend.setDeparment(po.getDepartmentName());
                 signInAttend.setName(po.getEmployeeName());
                 signInAttend.setPhoto(po.getHeadPortrait());
                 signInAttend.setTime(po.getSignIn());
                 signInAttend.setType(po.getInWorkType());
                 signInAttend.setSginType("1");
                 signInAttend.setDate(po.getDateString() + "");
                 arrayList.add(signInAttend);


                 NewAttend signBackAttend = new NewAttend();
                 signBackAttend.setDeparment(po.getDepartmentName());
                 signBackAttend.setName(po.getEmployeeName());
                 signBackAttend.setPhoto(po.getHeadPortrait());
                 signBackAttend.setTime(po.getSignBack());
                 signBackAttend.setType(po.getBackWorkType());
                 signBackAttend.setSginType("2");
                 signBackAttend.setDate(po.getDateString() + "");
                 arrayList.add(signBackAttend);
             }else if (attendType==2){
                 NewAttend signInAttend = new NewAttend();
                 signInAttend.setDeparment(po.getDepartmentName());
                 signInAttend.setName(po.getEmployeeName());
                 signInAttend.setPhoto(po.getHeadPortrait());
                 signInAttend.setTime(po.getSignIn());
                 signInAttend.setType(po.getInWorkType());
                 signInAttend.setSginType("1");
                 signInAttend.setDate(po.getDateString()+"");
                 arrayList.add(signInAttend);

             }else if (attendType==3){
                 NewAttend signBackAttend = new NewAttend();
                 signBackAttend.setDeparment(po.getDepartmentName());
                 signBackAttend.setName(po.getEmployeeName());
                 signBackAttend.setPhoto(po.getHeadPortrait());
                 signBackAttend.setTime(po.getSignBack());
                 signBackAttend.setType(po.getBackWorkType());
                 signBackAttend.setSginType("2");
                 signBackAttend.setDate(po.getDateString()+"");
                 arrayList.add(signBackAttend);
             }
         }
         }
         // Notified even when list is null, so the cleared rows disappear from the screen.
         ada.notifyDataSetChanged();
     }

    /**
     * 显示日期选择器
     */
    private void showTime() {
        // The picker is created on the first call and reused afterwards; the submit callback is
        // set again after show on each call.
        if (dateSelect == null) {
            dateSelect = new DateSelect(mContext, true, true, true, false, false, false);
            dateSelect.show();
        } else {
            dateSelect.show();
        }
        dateSelect.setOnClick(new DateSelect.submitClick() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void conmitClick(Date date) {

                // A chosen date replaces the range with DateUtil.getMin and getMax of that date
                // and refetches; index is kept, so the new data is filtered by the current tab.
                startTime =  DateUtil.getMin(date);
                endTime =  DateUtil.getMax(date);
                getContent();

            }
        });
    }
}
