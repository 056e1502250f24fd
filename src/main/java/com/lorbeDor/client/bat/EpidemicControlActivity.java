/*
 * Shows today's face total and high-temperature count and serves as a menu into the related
 * screens. setupView fills the toolbar, weekday and date and computes today's start and end as
 * epoch seconds. It then fires two requests whose callbacks write highNum and allNum and their
 * labels. onClick passes those counts, as they stand at tap time, to BatLogActivity. A native
 * library is loaded with the class, and loginCallBack stores a handle, which MonitorListActivity
 * later receives, and starts native notification five seconds later on the handler created in
 * setupView.
 */
package com.lorbeDor.client.bat;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.bat.bean.PF_ALARM_NOTIFY_S;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.bat.CountPo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.Calendar;

public class EpidemicControlActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar custom_toolbar;
    @BindView(R.id.tv_week)
    TextView weekTv;
    @BindView(R.id.tv_date)
    TextView dateTv;
    @BindView(R.id.tv_high)
    TextView highTv;
    @BindView(R.id.tv_all)
    TextView allTv;

    /**
     * Both pairs hold the same start and end of today in epoch seconds; the boxed pair feeds the
     * alarm count request and the primitive pair the face count request.
     */
    private Long sTimeLong, eTimeLong;
    private long sTime, eTime;

    static {
        // Runs once when the class is first loaded, before any instance exists, so startNotify is
        // linked before it can be called; a missing library throws UnsatisfiedLinkError here.
        System.loadLibrary("SunnellSdk");
    }

    private Calendar calendar;
    /**
     * Static, so it is shared by every instance and replaced each time setupView runs.
     */
    private static MyHandler handler;
    /**
     * Stays 0 until loginCallBack runs; onClick forwards whatever value it holds at tap time.
     */
    private int nHandle;

    private Integer highNum = 0;//高温人数
    private Integer allNum = 0;//人脸总数

    @Override
    protected int setLayout() {
        return R.layout.activity_epidemic_control;
    }

    @Override
    protected void setupView() {
        custom_toolbar.setTitle("疫情防控");
        custom_toolbar.setBackIcon(R.drawable.back);
        custom_toolbar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        handler = new MyHandler();

        //设置星期几
        weekTv.setText(DateUtil.getWeek());
        //设置日期
        int year = DateUtil.getSingleDate("single_year");
        int month = DateUtil.getSingleDate("single_month");
        int day = DateUtil.getSingleDate("single_day");
        dateTv.setText(year + "." + month + "." + day);


        // The calendar starts at the current moment and is reset to 00:00:00.000 in the device's
        // time zone, so sTime is the first second of today.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        sTime = calendar.getTimeInMillis() / 1000;
        sTimeLong = calendar.getTimeInMillis() / 1000;

        // Dividing by 1000 truncates, so 23:59:59.999 becomes the 59th second; on a day without a
        // clock change the range spans 86399 seconds.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        eTime = calendar.getTimeInMillis() / 1000;
        eTimeLong = calendar.getTimeInMillis() / 1000;

        // Both requests start together and may answer in either order; each callback touches only
        // its own count and label.
        tempGetAlarmNum();
        tempGetFaceList();
    }

    /**
     * Declared native, so it resolves against the library loaded in the static block.
     */
    private native int startNotify(int handle);


    /**
     * A static nested class holds no implicit reference to the activity. It handles no messages
     * and only posts delayed runnables on the thread that created it in setupView.
     */
    private static class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    }

    /**
     * Requires setupView to have run, since handler is null before that. The handle is stored at
     * once, but startNotify runs 5000 ms later with the captured parameter rather than the field.
     */
    private void loginCallBack(final int nHandle, String data) {
        this.nHandle = nHandle;
        LogUtils.e(">>>>>>>>>>>>>>>>loginCallBack", "nHandle = " + nHandle + ",data = " + data);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startNotify(nHandle);
            }
        }, 5000);
    }

    //告警信息回调
    private void notifyAlarmCallBack(PF_ALARM_NOTIFY_S alarm) {
        // Only logs; a null alarm would throw here from toString.
        LogUtils.e(">>>>>>>>>>>>>>>>notifyAlarmCallBack", alarm.toString());

    }

    /**
     * 获取高温次数
     */
    private void tempGetAlarmNum() {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<Integer>>() {
            @Override
            public void onNext(NetworklResult<Integer> bean) {
                // On a 600 code, null data shows 0. On any other code the label reads 0人 but
                // highNum keeps its earlier value. On error only a log line is written, so the
                // label keeps its last text.
                if (bean.getRetCode() == 600) {//请求成功
                    highNum = bean.getData();
                    if (highNum == null) {
                        highNum = 0;
                        highTv.setText("0人");
                    } else {
                        highTv.setText(String.valueOf(highNum) + "人");
                    }
                } else {//请求失败
                    highTv.setText("0人");
                }
            }


        };
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };

        ProgressSubscriber<NetworklResult<Integer>> subscriber = new ProgressSubscriber<>(mContext, onNextListener, onErrorListener, true, "");
        NetworkManager.getInstance().tempGetAlarmNum(subscriber, sTimeLong, eTimeLong);
    }

    //人脸总数
    private void tempGetFaceList() {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NetworklResult<CountPo>>() {
            @Override
            public void onNext(NetworklResult<CountPo> bean) {
                // No return code check here: only the data object is read, and a null one resets
                // allNum to 0.
                CountPo countPo = bean.getData();
                if (countPo != null) {
                    allNum = countPo.getCount();
                    allTv.setText(String.valueOf(allNum) + "人");
                } else {
                    allNum = 0;
                    allTv.setText("0人");
                }
            }
        };
        SubscriberOnErrorListener onErrorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };

        ProgressSubscriber<NetworklResult<CountPo>> subscriber = new ProgressSubscriber<>(mContext, onNextListener, onErrorListener, true, "");
        // Sends the primitive seconds range; only getCount of the response is used.
        NetworkManager.getInstance().tempGetFaceList(subscriber, null, 1, 10, sTime, eTime);
    }

    @OnClick({R.id.ll_high, R.id.ll_all, R.id.ll_monitor_list, R.id.ll_high_temperature, R.id.ll_statistics, R.id.ll_favorite})
    public void onClick(View view) {
        // The extras carry the counts as last loaded, or 0 if a request has not answered yet.
        // ll_high and ll_high_temperature add index 1.
        switch (view.getId()) {
            case R.id.ll_high://异常温度
                Intent intent = new Intent(mContext, BatLogActivity.class);
                intent.putExtra("highNum", highNum);
                intent.putExtra("allNum", allNum);
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            case R.id.ll_all://人脸库
                Intent intent2 = new Intent(mContext, BatLogActivity.class);
                intent2.putExtra("highNum", highNum);
                intent2.putExtra("allNum", allNum);
                startActivity(intent2);
                break;
            case R.id.ll_monitor_list://监控列表
                Intent intent3 = new Intent(mContext, MonitorListActivity.class);
                intent3.putExtra("nHandle", nHandle);
                startActivity(intent3);
                break;
            case R.id.ll_high_temperature://高温预警
                Intent intent4 = new Intent(mContext, BatLogActivity.class);
                intent4.putExtra("highNum", highNum);
                intent4.putExtra("allNum", allNum);
                intent4.putExtra("index", 1);
                startActivity(intent4);
                break;
            // These two use BaseActivity's class-based startActivity and pass no extras.
            case R.id.ll_statistics://防疫统计
                startActivity(BatStatisticsActivity.class);
                break;
            case R.id.ll_favorite://常用功能
                startActivity(MonitorFavoriteListActivity.class);
                break;
        }
    }
}
