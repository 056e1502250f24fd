/*
 * Lists the attendance rows of one kind for a time range. setupView reads the "date" extra as a
 * type code and takes startTime/endTime from the intent, using today's bounds from DateUtil when
 * either is missing. It then builds the adapter and calls getContent. getContent asks
 * NetworkManager for records of that type; on return code 600 it expands each record into sign-in
 * and/or sign-back NewAttend rows by type and refreshes the list. The right toolbar text opens a
 * DateSelect, and a picked date narrows the range to that day and fetches again.
 */
package com.lorbeDor.client.attendance.statistics;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

public class AdminAttendPeopleDetails2Activity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.lin_table)
    LinearLayout tableLin;
    @BindView(R.id.tv_all)
    TextView all;
    @BindView(R.id.tv_signIn)
    TextView signIn;
    @BindView(R.id.tv_signBack)
    TextView signBack;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the "date" extra and is sent as is with each request; getContent parses it as an int,
     * so a missing or non-numeric extra makes Integer.parseInt throw.
     */
    String type = "";

    /**
     * Row list shared with the adapter; it is cleared and refilled in place so the adapter keeps
     * the same instance, and it must exist before getContent's callback runs.
     */
    ArrayList arrayList;
    AdminAttedAdapater ada;
    List<KqAttendanceStatisticsPo> list;

    /**
     * Created on the first showTime call and reused after that.
     */
    private DateSelect dateSelect;
    /**
     * Bounds of the queried range, sent with every request and replaced when a date is picked in
     * showTime.
     */
    private long startTime;
    private long endTime;

    @Override
    protected int setLayout() {
        return R.layout.activity_adminpeopledetails;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void setupView() {

        // The tab strip is hidden from the start, though its three tabs stay bound to CLick.
        tableLin.setVisibility(View.GONE);

        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customToolBar.setRightText("历史");
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTime();
            }
        });
        customToolBar.setTitle("考勤统计");

        Intent intent = getIntent();
        type = intent.getStringExtra("date");

        // Zero is getLongExtra's default, so a missing extra and an explicit 0 both fall back to
        // today; for example, a startTime given with no endTime still yields today's range.
        if (intent.getLongExtra("startTime", 0) == 0 || intent.getLongExtra("endTime", 0) == 0) {
            startTime = DateUtil.getMin(new Date());
            endTime = DateUtil.getMax(new Date());
        } else {
            startTime = intent.getLongExtra("startTime", 0);
            endTime = intent.getLongExtra("endTime", 0);
        }

        // initAdapater must run first because getContent's callback clears and fills the list it
        // creates.
        initAdapater();
        getContent();
    }

    private void getContent() {
        // The request sends type, the two range bounds and empty strings in the other slots;
        // results arrive in onNext, and failures reach an empty OnError, which leaves the shown
        // rows unchanged.
        NetworkManager.getInstance().findMyAttendanceByType(new ProgressSubscriber<NetworklResult<List<KqAttendanceStatisticsPo>>>(mContext, new SubscriberOnNextListener<NetworklResult<List<KqAttendanceStatisticsPo>>>() {
            @Override
            public void onNext(NetworklResult<List<KqAttendanceStatisticsPo>> listNetworklResult) {
                // Only return code 600 is handled; any other code leaves the list as it was.
                if (listNetworklResult.getRetCode() == 600) {
                    list = listNetworklResult.getData();
                    // Clearing first stops a newly picked day from being appended to the previous
                    // day's rows.
                    arrayList.clear();
                    for (KqAttendanceStatisticsPo po : listNetworklResult.getData()) {
                        // Types 1, 4 and 5 add two rows per record (sign-in with sginType "1",
                        // sign-back with "2"), type 2 adds only sign-in, type 3 only sign-back,
                        // and type 6 filters; any other value adds nothing. For example, three
                        // records of type 1 give six rows.
                        switch (Integer.parseInt(type)) {
                            case 1:
                            case 4:
                            case 5:
                                NewAttend attend = new NewAttend();
                                attend.setDeparment(po.getDepartmentName());
                                attend.setName(po.getEmployeeName());
                                attend.setPhoto(po.getHeadPortrait());
                                attend.setTime(po.getSignIn());
                                attend.setType(po.getInWorkType());
                                attend.setSginType("1");
                                // Concatenating with "" turns the date into a String, so a null
                                // date is shown as the text "null".
                                attend.setDate(po.getDateString() + "");
                                arrayList.add(attend);
                                NewAttend attend1 = new NewAttend();
                                attend1.setDeparment(po.getDepartmentName());
                                attend1.setName(po.getEmployeeName());
                                attend1.setPhoto(po.getHeadPortrait());
                                attend1.setTime(po.getSignBack());
                                attend1.setType(po.getBackWorkType());
                                attend1.setSginType("2");
                                attend1.setDate(po.getDateString() + "");
                                arrayList.add(attend1);
                                break;
                            case 2:
                                NewAttend attend2 = new NewAttend();
                                attend2.setDeparment(po.getDepartmentName());
                                attend2.setName(po.getEmployeeName());
                                attend2.setPhoto(po.getHeadPortrait());
                                attend2.setTime(po.getSignIn());
                                attend2.setType(po.getInWorkType());
                                attend2.setSginType("1");
                                attend2.setDate(po.getDateString() + "");
                                arrayList.add(attend2);
                                break;
                            case 3:
                                NewAttend attend3 = new NewAttend();
                                attend3.setDeparment(po.getDepartmentName());
                                attend3.setName(po.getEmployeeName());
                                attend3.setPhoto(po.getHeadPortrait());
                                attend3.setTime(po.getSignBack());
                                attend3.setType(po.getBackWorkType());
                                attend3.setSginType("2");
                                attend3.setDate(po.getDateString() + "");
                                arrayList.add(attend3);
                                break;
                            case 6:
                                // only sign-in / sign-back entries of work type "4" are listed
                                NewAttend attend4 = new NewAttend();
                                attend4.setDeparment(po.getDepartmentName());
                                attend4.setName(po.getEmployeeName());
                                attend4.setPhoto(po.getHeadPortrait());
                                attend4.setTime(po.getSignIn());
                                attend4.setType(po.getInWorkType());
                                attend4.setSginType("1");
                                attend4.setDate(po.getDateString() + "");
                                if (attend4.getType() != null && attend4.getType().equals("4")) {
                                    arrayList.add(attend4);
                                }
                                // The sign-back half is tested on its own, so one record can add
                                // zero, one or two rows under type 6.
                                NewAttend attend5 = new NewAttend();
                                attend5.setDeparment(po.getDepartmentName());
                                attend5.setName(po.getEmployeeName());
                                attend5.setPhoto(po.getHeadPortrait());
                                attend5.setTime(po.getSignBack());
                                attend5.setType(po.getBackWorkType());
                                attend5.setSginType("2");
                                attend5.setDate(po.getDateString() + "");
                                if (attend5.getType() != null && attend5.getType().equals("4")) {
                                    arrayList.add(attend5);
                                }

                                break;
                        }
                    }

                    // A single full refresh after the loop, instead of one notification per added
                    // row.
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
     * The adapter receives this very list, which is why getContent mutates it instead of replacing
     * it.
     */
    private void initAdapater() {
        arrayList = new ArrayList<NewAttend>();
        ada = new AdminAttedAdapater(mContext, arrayList, R.layout.item_adminattend);
        LinearLayoutManager manager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(ada);
    }

    /**
     * The three tabs only switch which label is black and which are grey; they neither filter the
     * rows nor start a new request.
     */
    @OnClick({R.id.tv_all, R.id.tv_signIn, R.id.tv_signBack})
    public void CLick(View view) {
        switch (view.getId()) {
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
     * The DateSelect is built once and shown again on later calls.
     */
    private void showTime() {
        if (dateSelect == null) {
            dateSelect = new DateSelect(mContext, true, true, true, false, false, false);
            dateSelect.show();
        } else {
            dateSelect.show();
        }
        // A new listener is set on every call, replacing the previous one, so a pick triggers only
        // one fetch.
        dateSelect.setOnClick(new DateSelect.submitClick() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void conmitClick(Date d) {
                // The picked day replaces any range passed in the intent; the type stays the same
                // for the new fetch.
                startTime = DateUtil.getMin(d);
                endTime = DateUtil.getMax(d);
               getContent();
            }
        });
    }

}
