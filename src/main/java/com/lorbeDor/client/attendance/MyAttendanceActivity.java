/*
 * Loads today's attendance once on setup and sends both punch buttons through the same answer
 * listener, so a punch and a load refresh the screen the same way. The employee id from the answer
 * gates the punch-record row. The statistics row first asks checkAdmin, and the answer decides
 * which of two statistics screens opens.
 */
package com.lorbeDor.client.attendance;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.attendance.statistics.AdminAttendPeopleDetailsActivity;
import com.lorbeDor.client.attendance.statistics.MyAdminAttendanceStatisticsActivity;
import com.lorbeDor.client.attendance.statistics.MyAttendanceStatisticsActivity;
import com.lorbeDor.client.attendance.statistics.adapater.AdminAttedAdapater;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.attendance.KqAttendanceStatisticsPo;
import com.lorbeDor.client.network.bean.publicbean.AdminBean;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.List;

/**
 * My attendance: today's weekday and date, the sign-in and sign-back times and states with the two
 * punch buttons, and the rows to my punch records, my applications and the statistics (the
 * administrators' statistics for an administrator, as checkAdmin tells).
 */
public class MyAttendanceActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.tv_week)
    TextView weekTv;
    @BindView(R.id.tv_date)
    TextView dateTv;
    @BindView(R.id.tv_goWork_time)
    TextView goWorkTv;
    @BindView(R.id.tv_goWork_status)
    TextView goWorkStatusTv;
    @BindView(R.id.tv_offWork_time)
    TextView offWorkTv;
    @BindView(R.id.tv_offWork_status)
    TextView offWorkStatusTv;
    @BindView(R.id.btn_attendance)
    Button btnSignIn;
    @BindView(R.id.btn_signback)
    Button btnSignBack;
    /** Today's employee, from the last answer; null until one arrives. */
    private String employeeId;

    /** Today's record, answered by the load and by both punches; a refused punch shows its message. */
    private final SubscriberOnNextListener<NetworklResult<KqAttendanceStatisticsPo>> todayListener = new SubscriberOnNextListener<NetworklResult<KqAttendanceStatisticsPo>>() {
        @Override
        public void onNext(NetworklResult<KqAttendanceStatisticsPo> result) {
            if (result.getRetCode() == 600) {
                KqAttendanceStatisticsPo today = result.getData();
                // Refreshed by every answer with code 600, including the answers to punches.
                employeeId = today.getEmployeeId();
                goWorkTv.setText(AdminAttedAdapater.time(today.getSignIn()));
                goWorkStatusTv.setText(AdminAttedAdapater.typeName(today.getInWorkType()));
                offWorkTv.setText(AdminAttedAdapater.time(today.getSignBack()));
                offWorkStatusTv.setText(AdminAttedAdapater.typeName(today.getBackWorkType()));
                // Sign-in stays clickable only until a sign-in time exists; the sign-back button
                // is never disabled here.
                btnSignIn.setEnabled(today.getSignIn() == null);
            } else {
                toastMessage(result.getMessage());
            }
        }
    };

    /**
     * Shared by every request on this screen; failures are only logged and the screen is left as
     * it was.
     */
    private final SubscriberOnErrorListener errorListener = new SubscriberOnErrorListener() {
        @Override
        public void OnError(Throwable e) {
            LogUtils.e(e.toString());
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_my_attendance;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("我的考勤");
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        weekTv.setText(DateUtil.getWeek());
        // Builds year.month.day from the three separate parts DateUtil returns.
        dateTv.setText(DateUtil.getSingleDate("single_year") + "." + DateUtil.getSingleDate("single_month") + "." + DateUtil.getSingleDate("single_day"));
        // The same listener serves the load and both punches, so after a punch the times and
        // states redraw from the server's answer.
        NetworkManager.getInstance().findTodayAttendance(new ProgressSubscriber<>(mContext, todayListener, errorListener, true, ""));
    }

    @OnClick({R.id.btn_attendance, R.id.btn_signback, R.id.ll_attendance_card, R.id.ll_apply, R.id.ll_attendance_statistics, R.id.ll_my_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_attendance:
                NetworkManager.getInstance().signIn(new ProgressSubscriber<>(mContext, todayListener, errorListener, true, ""));
                break;
            case R.id.btn_signback:
                NetworkManager.getInstance().signBack(new ProgressSubscriber<>(mContext, todayListener, errorListener, true, ""));
                break;
            case R.id.ll_attendance_card:
                // My punch records, a day at a time ("历史" picks the day).
                if (employeeId != null) {
                    // Reached only after an answer has set employeeId; before that, tapping the
                    // row does nothing.
                    Intent intent = new Intent(mContext, AdminAttendPeopleDetailsActivity.class);
                    intent.putExtra("empId", employeeId);
                    startActivity(intent);
                }
                break;
            case R.id.ll_apply:
            // Both rows open the same applications screen.
            case R.id.ll_my_apply:
                startActivity(MyApplyActivity.class);
                break;
            case R.id.ll_attendance_statistics:
                NetworkManager.getInstance().checkAdmin(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworklResult<List<AdminBean>>>() {
                    @Override
                    public void onNext(NetworklResult<List<AdminBean>> result) {
                        // Admin only when the code is 600 and the list is non-empty. Any other
                        // code or an empty list still opens the personal statistics screen rather
                        // than an error.
                        boolean admin = result.getRetCode() == 600 && result.getData() != null && !result.getData().isEmpty();
                        startActivity(admin ? MyAdminAttendanceStatisticsActivity.class : MyAttendanceStatisticsActivity.class);
                    }
                }, errorListener, true, ""));
                break;
        }
    }
}
