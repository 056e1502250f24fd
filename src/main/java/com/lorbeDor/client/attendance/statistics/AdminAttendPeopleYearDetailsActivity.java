/*
 * Shows one person's attendance for a month, a year or a chosen range as a list of sign-in and
 * sign-back rows. setupView hides the tab bar, sets up the toolbar and the adapter, then reads the
 * intent. If both start and end times are non-zero, getContent queries that range; otherwise it
 * sends query type "4" with both times left at 0. The response callback turns each returned
 * KqAttendanceStatisticsPo into zero, one or two NewAttend rows according to type, refills
 * arrayList and tells the adapter to redraw. Clicking the tab labels only changes their colours.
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
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.view.DateSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName AdminAttendPeopleYearDetailsActivity
 * @Description 考勤统计中的根据月份/年/范围查看指定人员的考勤详情
 */
public class AdminAttendPeopleYearDetailsActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;//标题栏
    @BindView(R.id.lin_table)//切换点击item显示不同数据
            LinearLayout tableLin;//顶部根据考勤类型选择选择view
    @BindView(R.id.tv_all)//全部
            TextView all;
    @BindView(R.id.tv_signIn)//签到
            TextView signIn;
    @BindView(R.id.tv_signBack)//签退
            TextView signBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Assigned from each successful response but never read in this class.
     */
    List<KqAttendanceStatisticsPo> list;
    AdminAttedAdapater ada;
    /**
     * Row source handed to the adapter in initAdapater; getContent's callback clears and refills
     * it, so it must exist before any request is made.
     */
    ArrayList arrayList;
    private DateSelect dateSelect;
    /**
     * Range bounds taken from the intent. Both stay 0 unless the intent carries non-zero values
     * for both extras, and they are sent to the server as they are.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Holds the "date" extra. It is sent with each request and parsed as an int for every returned
     * record, so it must be a decimal number; values 1 to 6 are handled.
     */
    String type = "";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void setupView() {
        // The tab bar is hidden from the start.
        tableLin.setVisibility(View.GONE);
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customToolBar.setTitle("考勤统计");
        // The adapter and arrayList are created before any request so that the response callback
        // has a list to clear.
        initAdapater();
        Intent intent = getIntent();
        type = intent.getStringExtra("date");
        // Both extras must be non-zero, otherwise the range is ignored and query type "4" is used.
        // For example, startTime 1000 with endTime 0 falls to the else branch.
        if (intent.getLongExtra("startTime", 0) != 0 && intent.getLongExtra("endTime", 0) != 0) {
            startTime = intent.getLongExtra("startTime", 0);
            endTime = intent.getLongExtra("endTime", 0);
            getContent(null);
        } else {
            getContent("4");
        }
    }

    //请求数据
    private void getContent(String queryType) {
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(mContext, new SubscriberOnNextListener<NetworklResult<List<KqAttendanceStatisticsPo>>>() {
            @Override
            public void onNext(NetworklResult<List<KqAttendanceStatisticsPo>> result) {
                // Only return code 600 updates the list; any other code leaves the previous rows
                // on screen.
                if (result.getRetCode() == 600) {
                    list = result.getData();
                    //初始化adapter中的数组
                    arrayList.clear();
                    for (KqAttendanceStatisticsPo item : result.getData()) {
                        // type is parsed again for each record. A value outside 1 to 6 matches no
                        // case and adds nothing, which leaves the list empty. Example: with type
                        // "1" and three records, six rows are added, alternating sign-in and
                        // sign-back for each record.
                        switch (Integer.parseInt(type)) {
                            // Types 1, 4 and 5 produce two rows per record: the sign-in row
                            // (sginType "1") followed by the sign-back row (sginType "2"), each
                            // with its own time and work type.
                            case 1:
                            case 4:
                            case 5:
                                NewAttend item1 = new NewAttend();
                                item1.setDeparment(item.getDepartmentName());
                                item1.setName(item.getEmployeeName());
                                item1.setPhoto(item.getHeadPortrait());
                                item1.setTime(item.getSignIn());
                                item1.setType(item.getInWorkType());
                                item1.setSginType("1");
                                // Concatenating with "" turns whatever getDateString returns into
                                // a String.
                                item1.setDate(""+item.getDateString());
                                arrayList.add(item1);
                                NewAttend item2 = new NewAttend();
                                item2.setDeparment(item.getDepartmentName());
                                item2.setName(item.getEmployeeName());
                                item2.setPhoto(item.getHeadPortrait());
                                item2.setTime(item.getSignBack());
                                item2.setType(item.getBackWorkType());
                                item2.setSginType("2");
                                item2.setDate(""+item.getDateString());
                                arrayList.add(item2);
                                break;
                            // Type 2 keeps only the sign-in row with the in-work type.
                            case 2:
                                NewAttend item3 = new NewAttend();
                                item3.setDeparment(item.getDepartmentName());
                                item3.setName(item.getEmployeeName());
                                item3.setPhoto(item.getHeadPortrait());
                                item3.setTime(item.getSignIn());
                                item3.setType(item.getInWorkType());
                                item3.setSginType("1");
                                item3.setDate(""+item.getDateString());
                                arrayList.add(item3);
                                break;
                            // Type 3 keeps only the sign-back row with the back-work type.
                            case 3:
                                NewAttend item4 = new NewAttend();
                                item4.setDeparment(item.getDepartmentName());
                                item4.setName(item.getEmployeeName());
                                item4.setPhoto(item.getHeadPortrait());
                                item4.setTime(item.getSignBack());
                                item4.setType(item.getBackWorkType());
                                item4.setSginType("2");
                                item4.setDate(""+item.getDateString());
                                arrayList.add(item4);
                                break;
                            // Type 6 builds both rows but adds each one only if its own work type
                            // equals "4", so a record contributes zero, one or two rows. For
                            // example, an in-type of "4" with a back-type of "1" adds only the
                            // sign-in row.
                            case 6:
                                NewAttend item5 = new NewAttend();
                                item5.setDeparment(item.getDepartmentName());
                                item5.setName(item.getEmployeeName());
                                item5.setPhoto(item.getHeadPortrait());
                                item5.setTime(item.getSignIn());
                                item5.setType(item.getInWorkType());
                                item5.setSginType("1");
                                item5.setDate(""+item.getDateString());
                                // The null check comes first, so a missing work type is skipped
                                // rather than compared.
                                if (item5.getType()!= null&&item5.getType().equals("4")) {
                                    arrayList.add(item5);
                                }

                                NewAttend item6 = new NewAttend();
                                item6.setDeparment(item.getDepartmentName());
                                item6.setName(item.getEmployeeName());
                                item6.setPhoto(item.getHeadPortrait());
                                item6.setTime(item.getSignBack());
                                item6.setType(item.getBackWorkType());
                                item6.setSginType("2");
                                item6.setDate(""+item.getDateString());
                                if (item6.getType()!= null&&item6.getType().equals("4")) {
                                    arrayList.add(item6);
                                }
                                break;
                        }

                    }
                    // Redraws once after all rows are built; an empty result leaves the list
                    // empty.
                    ada.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            // This callback does nothing with the error, and no rows are touched.
            @Override
            public void OnError(Throwable e) {

            }
        }, true, "");
        // type is sent as it is, with an empty second argument; queryType is null for a range
        // query and "4" otherwise.
        NetworkManager.getInstance().findMyAttendanceByType(
                progressSubscriber,
                type,
                "",
                startTime,
                endTime,
                queryType
        );
    }

    private void initAdapater() {
        // A raw ArrayList that getContent's callback fills with NewAttend rows.
        arrayList = new ArrayList();
        ada = new AdminAttedAdapater(mContext, arrayList, R.layout.item_adminattend);
        // A vertical list that is not reversed, so rows appear in the order they were added.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(ada);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_adminpeopledetails;
    }

    //添加点击事件
    @OnClick({R.id.tv_all, R.id.tv_signIn, R.id.tv_signBack})
    public void CLick(View view) {
        // Only text colours change: the clicked label turns black (#000000) and the other two turn
        // grey (#999999). The rows in the list are not filtered here.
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
}
