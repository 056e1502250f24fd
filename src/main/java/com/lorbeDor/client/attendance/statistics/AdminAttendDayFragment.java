/*
 * Shows one day's attendance summary for an admin. Two requests fill six per-category count tiles
 * and a punched-in/total headcount, and tapping a tile opens a detail screen for that category.
 * The host statistics activity drives the fragment: onAttach registers it as the day-change
 * listener, setupView does a first load with a zero range, and each later onDayChange stores the
 * chosen range and reloads. The stored startTime and endTime are read only when building detail
 * intents, so they stay 0 until the first onDayChange arrives.
 */
package com.lorbeDor.client.attendance.statistics;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.network.bean.statistic.AdminDayRes;
import com.lorbeDor.client.network.bean.statistic.AllUser;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;

import java.util.List;

public class AdminAttendDayFragment extends BaseFragment implements MyAdminAttendanceStatisticsActivity.OnDayChangeListener {


    /**
     * Headcount pair filled by the second request: nowCard gets the punched count and All gets the
     * total prefixed with a slash.
     */
    @BindView(R.id.tv_nowPeople)
    TextView nowCard;
    @BindView(R.id.tv_AllPeople)
    TextView All;

    //考勤记录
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
     * Range last delivered by onDayChange and forwarded to the detail screens; it remains 0 if the
     * host never calls back.
     */
    private long startTime = 0;
    private long endTime = 0;

    @Override
    public void onAttach(Context context) {
        // The fragment registers itself only under this specific host; under any other activity
        // onDayChange is never called and the fragment keeps its first load.
        if (context instanceof MyAdminAttendanceStatisticsActivity) {
            ((MyAdminAttendanceStatisticsActivity) context).setOnDayChangeListener(this);
        }
        super.onAttach(context);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_adminattedday;
    }

    @Override
    protected void setupView() {
        // The first load uses a zero range with the code "1"; later loads from onDayChange pass
        // the real range and a null code instead.
        getDayAttend(0, 0, "1");
    }

    /**
     * Fires two independent requests with the same arguments; each response only touches its own
     * views, so the order in which they arrive does not matter.
     */
    private void getDayAttend(long start, long end, String date) {
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<NetworklResult<List<AdminDayRes>>>(mContext, new SubscriberOnNextListener<NetworklResult<List<AdminDayRes>>>() {
            @Override
            public void onNext(NetworklResult<List<AdminDayRes>> result) {

                // Data is shown only for retCode 600 with a non-empty list; any other code, or an
                // empty or null list, resets all six tiles to 0. Only the first list element is
                // read, and any further elements are ignored.
                if (result.getRetCode() == 600) {
                    List<AdminDayRes> resList = result.getData();
                    if (resList != null && resList.size() > 0) {
                        type1.setText(result.getData().get(0).getType1() + "");
                        type2.setText(result.getData().get(0).getType2() + "");
                        type3.setText(result.getData().get(0).getType3() + "");
                        type4.setText(result.getData().get(0).getType4() + "");
                        type5.setText(result.getData().get(0).getType5() + "");
                        type6.setText(result.getData().get(0).getType6() + "");
                    } else {
                        type1.setText("0");
                        type2.setText("0");
                        type3.setText("0");
                        type4.setText("0");
                        type5.setText("0");
                        type6.setText("0");
                    }

                } else {
                    type1.setText("0");
                    type2.setText("0");
                    type3.setText("0");
                    type4.setText("0");
                    type5.setText("0");
                    type6.setText("0");
                }
            }
        }, new SubscriberOnErrorListener() {
            // Failures are ignored here, so the tiles keep whatever they showed before the failed
            // request.
            @Override
            public void OnError(Throwable e) {

            }
        }, true, "");

        NetworkManager.getInstance().findAdminAttendanceByDay(progressSubscriber, start, end, date);

        ProgressSubscriber progressSubscriber1 = new ProgressSubscriber<NetworklResult<AllUser>>(mContext, new SubscriberOnNextListener<NetworklResult<AllUser>>() {
            @Override
            public void onNext(NetworklResult<AllUser> result) {
                // On retCode 600 the header shows the punched count and the total, for example 12
                // and "/ 40"; any other code shows 0 and "/ 0".
                if (result.getRetCode() == 600) {
                    nowCard.setText(result.getData().getPuchUser() + "");
                    All.setText("/ " + result.getData().getAllUser());
                } else {
                    nowCard.setText("0");
                    All.setText("/ 0");
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // Errors from the headcount request are only logged; the header keeps its previous
                // text.
                Log.e("3", e.toString());
            }
        }, true, "");

        NetworkManager.getInstance().findAdminAttendanceByDayCard(progressSubscriber1, start, end, date);



    }


    @OnClick({R.id.rl_top, R.id.ll_normal, R.id.ll_Late, R.id.ll_Leave, R.id.ll_duty, R.id.ll_qingjia, R.id.ll_jiaban})
    public void Click(View view) {
        // rl_top opens the people-details screen with the extras "start" and "end". The six tiles
        // open the second details screen with "startTime", "endTime" and a "date" code from "1" to
        // "6" in tile order, so each receiver must read exactly these key names.
        switch (view.getId()) {
            case R.id.rl_top:
                Intent intent = new Intent(mContext, AdminAttendPeopleDetailsActivity.class);
                intent.putExtra("start", startTime);
                intent.putExtra("end", endTime);
                startActivity(intent);
                break;
            case R.id.ll_normal:
                intent = new Intent(mContext, AdminAttendPeopleDetails2Activity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("date", "1");
                startActivity(intent);
                break;
            case R.id.ll_Late:
                intent = new Intent(mContext, AdminAttendPeopleDetails2Activity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("date", "2");
                startActivity(intent);
                break;
            case R.id.ll_Leave:
                intent = new Intent(mContext, AdminAttendPeopleDetails2Activity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("date", "3");
                startActivity(intent);
                break;
            case R.id.ll_duty:
                intent = new Intent(mContext, AdminAttendPeopleDetails2Activity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("date", "4");
                startActivity(intent);
                break;
            case R.id.ll_qingjia:
                intent = new Intent(mContext, AdminAttendPeopleDetails2Activity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("date", "5");
                startActivity(intent);
                break;
            case R.id.ll_jiaban:
                intent = new Intent(mContext, AdminAttendPeopleDetails2Activity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("date", "6");
                startActivity(intent);
                break;
        }
    }

    /**
     * The host calls this when the day changes. The range is saved before reloading so that later
     * taps send the same range as the one displayed.
     */
    @Override
    public void onDayChange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        getDayAttend(startTime, endTime, null);
    }
}
