/*
 * Loads the signed-in user's punch records for a date range and lists them, two rows per returned
 * day. setupView binds the adapter to the list that this class owns and requests the current
 * month. MyAttendanceStatisticsActivity later calls onMonthChange with other bounds. A reply with
 * code 600 replaces the rows in place. Any other code, or an error, leaves the earlier rows on
 * screen.
 */
package com.lorbeDor.client.attendance.statistics;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.attendance.bean.NewAttend;
import com.lorbeDor.client.attendance.statistics.adapater.AdminAttedAdapater;
import com.lorbeDor.client.base.BaseFragment;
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
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * My punch records of one month (the current one until the host picks another): a sign-in and a
 * sign-back row per day.
 */
public class MyAttendanceMonthFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Never replaced, only cleared and refilled, then followed by notifyDataSetChanged on the
     * adapter built over it.
     */
    private final List<NewAttend> list = new ArrayList<>();
    private AdminAttedAdapater adapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_my_attendance_month;
    }

    @Override
    protected void setupView() {
        adapter = new AdminAttedAdapater(mContext, list, R.layout.item_adminattend);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // BaseFragment calls setupView from onCreateView, so this first load runs each time the
        // view is created.
        onMonthChange(DateUtil.getMonthBegin(new Date()), DateUtil.getMonthEnd(new Date()));
    }

    /**
     * The bounds go to the server as given. The activity passes DateUtil's month begin and end for
     * the picked date.
     */
    public void onMonthChange(long startTime, long endTime) {
        // The employee of the current company, as MyAttendanceYearFragment takes it.
        UserInfo userInfo = UserInfoManager.getUserInfo();
        List<BaseComEmployees> employees = userInfo.getUserDetails().getBaseComEmployees();
        // With at least one company employee, the employee at the saved index "sp_user_index" (0
        // when unset) supplies the id. With none, the id of the user details is used.
        String employeeId = employees.size() > 0 ? employees.get(SPUtils.getInt("sp_user_index", 0)).getEmployeeId() : userInfo.getUserDetails().getId();
        NetworkManager.getInstance().findMyAttendanceByMonth(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworklResult<List<KqAttendanceStatisticsPo>>>() {
            @Override
            public void onNext(NetworklResult<List<KqAttendanceStatisticsPo>> result) {
                // Only code 600 replaces the rows.
                if (result.getRetCode() == 600) {
                    list.clear();
                    // Each record adds a sign-in row ("1") and then a sign-back row ("2"), so 20
                    // records give 40 rows in day order. The adapter shows "上班" for "1" and "下班"
                    // for anything else.
                    for (KqAttendanceStatisticsPo po : result.getData()) {
                        list.add(row(po, "1", po.getSignIn(), po.getInWorkType()));
                        list.add(row(po, "2", po.getSignBack(), po.getBackWorkType()));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // Only logged; the rows stay as they were.
                LogUtils.e(e.toString());
            }
        }, true, ""), employeeId, startTime, endTime);
    }

    /**
     * Both rows of a day share the person, photo and date. time may be null, which the adapter
     * shows as "--:--". type is the work-type string that the adapter turns into a label.
     */
    private static NewAttend row(KqAttendanceStatisticsPo po, String sginType, Long time, String type) {
        NewAttend attend = new NewAttend();
        attend.setDeparment(po.getDepartmentName());
        attend.setName(po.getEmployeeName());
        attend.setPhoto(po.getHeadPortrait());
        attend.setTime(time);
        attend.setType(type);
        attend.setSginType(sginType);
        attend.setDate(po.getDateString());
        return attend;
    }
}
