/*
 * Shows one employee's attendance for a year as a six-series line chart with a total per series,
 * and opens a detail list for a tapped series. setupView picks the employee id, requests the
 * current year's statistics and stores that year's start and end millis. The hosting statistics
 * activity later pushes a chosen year through onYearChange, which replaces the stored range and
 * requests that year instead. Both requests feed the same success listener, so the chart and
 * totals are redrawn the same way whatever the source. Each tap passes the stored range on, which
 * keeps the detail screen in step with the year shown.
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
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.attendance.AttendenceStatisticsAdmin;
import com.lorbeDor.client.network.bean.user.BaseComEmployees;
import com.lorbeDor.client.network.bean.user.UserInfo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.user.UserInfoManager;
import com.lorbeDor.client.utils.SPUtils;
import com.lorbeDor.client.widget.LineView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyAttendanceYearFragment extends BaseFragment implements MyAttendanceStatisticsActivity.OnYearChangeListener {

    /**
     * Bounds of the displayed year in epoch millis. They stay zero until setupView or onYearChange
     * sets them, and are sent unchanged to the detail screen.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Id sent with every statistics request; it is chosen once in setupView.
     */
    private String employeeId = "";

    @BindView(R.id.lineView)
    LineView lineView;

    @BindView(R.id.tv_type1)
    TextView type1Tv;

    @BindView(R.id.tv_type2)
    TextView type2Tv;

    @BindView(R.id.tv_type3)
    TextView type3Tv;

    @BindView(R.id.tv_type4)
    TextView type4Tv;

    @BindView(R.id.tv_type5)
    TextView type5Tv;

    @BindView(R.id.tv_type6)
    TextView type6Tv;

    /**
     * Runs for both yearly requests. Results whose retCode is not 600 are ignored, which leaves
     * the previous chart and totals on screen.
     */
    private SubscriberOnNextListener<NetworklResult<List<AttendenceStatisticsAdmin>>> subscriberOnNextListener = new SubscriberOnNextListener<NetworklResult<List<AttendenceStatisticsAdmin>>>() {
        @Override
        public void onNext(NetworklResult<List<AttendenceStatisticsAdmin>> listNetworklResult) {
            if (listNetworklResult.getRetCode() == 600) {
                // Each response entry becomes one x-axis label and adds one value to each of the
                // six series. All seven lists therefore stay the same length, and index i refers
                // to the same entry in every one of them.
                List<String> xAxis = new ArrayList<>();
                List<List<Integer>> dataList = new ArrayList<>();
                List<Integer> points1 = new ArrayList<>();
                List<Integer> points2 = new ArrayList<>();
                List<Integer> points3 = new ArrayList<>();
                List<Integer> points4 = new ArrayList<>();
                List<Integer> points5 = new ArrayList<>();
                List<Integer> points6 = new ArrayList<>();
                List<Integer> typeColors = new ArrayList<>();

                List<AttendenceStatisticsAdmin> attendenceStatisticsList=listNetworklResult.getData();

                // Totals are plain int sums over all entries. For example, type1 values 3 and 2 in
                // two entries give points1 = [3, 2] and a label of 5.
                int points1Sum = 0;
                int points2Sum = 0;
                int points3Sum = 0;
                int points4Sum = 0;
                int points5Sum = 0;
                int points6Sum = 0;

                // An empty list leaves every series empty and every total at 0.
                for (int i = 0; i < attendenceStatisticsList.size(); i++) {
                    AttendenceStatisticsAdmin info=attendenceStatisticsList.get(i);
                    String mouth=info.getMouth();
                    int type1=info.getType1();
                    int type2=info.getType2();
                    int type3=info.getType3();
                    int type4=info.getType4();
                    int type5=info.getType5();
                    int type6=info.getType6();

                   xAxis.add(mouth);

                    points1.add(type1);
                    points2.add(type2);
                    points3.add(type3);
                    points4.add(type4);
                    points5.add(type5);
                    points6.add(type6);

                    points1Sum= points1Sum+type1;
                    points2Sum= points2Sum+type2;
                    points3Sum= points3Sum+type3;
                    points4Sum= points4Sum+type4;
                    points5Sum= points5Sum+type5;
                    points6Sum= points6Sum+type6;

                }

                // The series are added in type order, one for one with the six colors below and
                // with the tv_type1 to tv_type6 labels.
                dataList.add(points1);
                dataList.add(points2);
                dataList.add(points3);
                dataList.add(points4);
                dataList.add(points5);
                dataList.add(points6);

                typeColors.add(Color.parseColor("#32C5FF"));
                typeColors.add(Color.parseColor("#FF0000"));
                typeColors.add(Color.parseColor("#F7B500"));
                typeColors.add(Color.parseColor("#ACACAC"));
                typeColors.add(Color.parseColor("#6D7278"));
                typeColors.add(Color.parseColor("#7673FA"));

                lineView.setData(xAxis, dataList,typeColors);

                // Concatenating with an empty string turns the int sum into text, because
                // setText(int) would treat the number as a string resource id.
                type1Tv.setText(points1Sum + "");
                type2Tv.setText(points2Sum + "");
                type3Tv.setText(points3Sum + "");
                type4Tv.setText(points4Sum + "");
                type5Tv.setText(points5Sum + "");
                type6Tv.setText(points6Sum + "");
            }
        }
    };

    /**
     * Failures are only logged, and the view keeps whatever it showed before.
     */
    private SubscriberOnErrorListener subscriberOnErrorListener = new SubscriberOnErrorListener() {
        @Override
        public void OnError(Throwable e) {
            LogUtils.e(e.toString());
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.fragment_my_attendance_year;
    }

    @Override
    public void onAttach(Context context) {
        // Registering here lets the hosting statistics activity push year changes into this
        // fragment. Under any other host no listener is set, and the fragment only ever shows the
        // current year.
        if(context instanceof MyAttendanceStatisticsActivity){
            ((MyAttendanceStatisticsActivity) context).setOnYearChangeListener(this);
        }
        super.onAttach(context);
    }

    @Override
    protected void setupView() {
        UserInfoManager userInfomanager=UserInfoManager.getInstance();
        UserInfo userInfomation=userInfomanager.getUserInfo();
        // For a user with employee records, the index saved under sp_user_index chooses which
        // record's id to use, with 0 (the first record) as the default. A saved index at or beyond
        // the list size throws when get is called.
        List<BaseComEmployees> itemsIsEmployer=userInfomation.getUserDetails().getBaseComEmployees();
        if (itemsIsEmployer.size() >0) {
          employeeId=itemsIsEmployer.get(SPUtils.getInt("sp_user_index", 0)).getEmployeeId();
        }
        else{//非雇员
          employeeId=userInfomation.getUserDetails().getId();
        }
       // This request needs only employeeId, so it can run before the year bounds below are
       // computed.
       findMyCurrentYearAttendance();
        Calendar cal = Calendar.getInstance();//使用日历类
        // This gives the first millisecond of the current year in the device's default time zone.
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        startTime = cal.getTimeInMillis();
        // The same Calendar is reused, so the year stays unchanged. December has 31 days, so this
        // is the last millisecond of that year.
        cal.set(Calendar.MONTH, Calendar.DECEMBER);
        cal.set(Calendar.DATE, 31);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        endTime = cal.getTimeInMillis();
    }

    /**
     * One handler serves all six rows. The row id picks the type extra "1" to "6", matching the
     * series and total label with the same number.
     */
    @OnClick({R.id.ll_type1, R.id.ll_type2, R.id.ll_type3, R.id.ll_type4, R.id.ll_type5, R.id.ll_type6})
    public void onClick(View v) {
        // The range is read from the fields, so after onYearChange the detail screen covers the
        // year shown in the chart rather than the current year.
        Intent itent = new Intent(mContext, MyAttendanceDetailActivity.class);
        itent.putExtra("startTime", startTime);
        itent.putExtra("endTime", endTime);
        // An id outside the six rows matches no case and starts nothing.
        switch (v.getId()) {
            case R.id.ll_type1:
                itent.putExtra("type", "1");
                startActivity(itent);
                break;
            case R.id.ll_type2:
                itent.putExtra("type", "2");
                startActivity(itent);
                break;
            case R.id.ll_type3:
                itent.putExtra("type", "3");
                startActivity(itent);
                break;
            case R.id.ll_type4:
                itent.putExtra("type", "4");
                startActivity(itent);
                break;
            case R.id.ll_type5:
                itent.putExtra("type", "5");
                startActivity(itent);
                break;
            case R.id.ll_type6:
                itent.putExtra("type", "6");
                startActivity(itent);
                break;
        }
    }

    private void findMyCurrentYearAttendance() {
        // A new subscriber is built for each request, while both listeners are shared fields, so
        // every response is handled by the same code.
        ProgressSubscriber<NetworklResult<List<AttendenceStatisticsAdmin>>> mProgressSubscriber = new ProgressSubscriber<>(mContext, subscriberOnNextListener, subscriberOnErrorListener, true, "");
        NetworkManager.getInstance().findAdminCurrentYearAttendance(mProgressSubscriber,employeeId);
    }

    private void findMyAttendanceByYear(long startTime, long endTime) {
        ProgressSubscriber<NetworklResult<List<AttendenceStatisticsAdmin>>> mProgressSubscriber = new ProgressSubscriber<>(mContext, subscriberOnNextListener, subscriberOnErrorListener, true, "");
        // Unlike the current-year request, this one sends the explicit bounds along with
        // employeeId.
        NetworkManager.getInstance().findAdminAttendanceByYear(mProgressSubscriber,employeeId, startTime, endTime);
    }

    @Override
    public void onYearChange(long returnStartTime, long returnEndTime) {
        // The range is stored before the request, so taps made while the request is loading
        // already use the new range.
        startTime=returnStartTime;
        endTime=returnEndTime;
        findMyAttendanceByYear(returnStartTime,returnEndTime);
    }
}
