/*
 * Shows one visitor pass record that arrives in the launching Intent under the key "fcVisitor" and
 * lets the user act on it. setupView fills the fields, hides the floor and organization rows when
 * they are empty, and turns the start and end times into an hour count or a permanent label. The
 * commit button's label and onClick's branch both compare the stored end time with the current
 * clock. While the pass is running, the button confirms and then calls removeVisitor, which closes
 * the screen on success. Once it has ended, the button opens AddPassActivity with the same record.
 */
package com.lorbeDor.client.visitorstatistics;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.base.BigImageActvity;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.network.bean.bat.FcVisitor;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.utils.GlideUtils;
import com.lorbeDor.client.view.CustomToolBar;

public class PassDetailActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.iv_photo)
    ImageView photoIv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_phone)
    TextView phoneTv;
    @BindView(R.id.tv_cause)
    TextView causeTv;
    @BindView(R.id.ll_floor)
    LinearLayout floorLl;
    @BindView(R.id.tv_floor)
    TextView floorTv;
    @BindView(R.id.ll_org)
    LinearLayout orgLl;
    @BindView(R.id.tv_org)
    TextView orgTv;
    @BindView(R.id.ll_duration)
    LinearLayout durationLl;
    @BindView(R.id.tv_duration)
    TextView durationTv;
    @BindView(R.id.tv_time)
    TextView timeTv;
    @BindView(R.id.tv_operator)
    TextView operatorTv;
    @BindView(R.id.tv_commit)
    TextView commitTv;

    /**
     * Set in setupView from the Intent extra. onClick and removeVisitor read it, so they rely on
     * setupView having run first.
     */
    private FcVisitor fcVisitor;
    /**
     * Start and end of the pass in epoch milliseconds, copied from the record so that onClick can
     * repeat the end-time check when it is clicked.
     */
    private long start;
    private long end;

    @Override
    protected int setLayout() {
        return R.layout.activity_pass_detail;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("放行详情");
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The extra is dereferenced on the next line with no check, so launching this screen
        // without a "fcVisitor" extra throws a NullPointerException.
        fcVisitor = (FcVisitor) getIntent().getSerializableExtra("fcVisitor");
        GlideUtils.loadImageView(mContext,fcVisitor.getPhoto(),photoIv);
        nameTv.setText(fcVisitor.getName());
        phoneTv.setText(fcVisitor.getPhone());
        causeTv.setText(fcVisitor.getCause());
        // TextUtils.isEmpty is true for both null and "", and either case hides the whole floor
        // row rather than showing a blank value.
        if (!TextUtils.isEmpty(fcVisitor.getFloor())){
            floorTv.setText(fcVisitor.getFloor());
        }else{
            floorLl.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(fcVisitor.getOrgName())){
            orgTv.setText(fcVisitor.getOrgName());
        }else{
            orgLl.setVisibility(View.GONE);
        }
        operatorTv.setText(fcVisitor.getOperator());
        start = fcVisitor.getStartTime();
        end = fcVisitor.getEndTime();
        // Integer division by 3,600,000 ms per hour drops the fraction. For example, a span of
        // 9,000,000 ms (2.5 h) shows as 2, and an end before the start gives a negative count.
        long mtime = (end - start)/3600000;
        // Spans over 87600 hours (10 × 365 × 24) hide the duration row and show the permanent
        // label in place of a start–end range.
        if (mtime>87600){
            durationLl.setVisibility(View.GONE);
            timeTv.setText("永久");
        }else{
            durationTv.setText(mtime+"小时");
            // Both ends use the same full date-time pattern, joined with " - ".
            timeTv.setText(DateUtil.getDateAndTime("yyyy-MM-dd HH:mm:ss",start)+" - "+DateUtil.getDateAndTime("yyyy-MM-dd HH:mm:ss",end));
        }
        // The label is chosen only once, at setup. onClick makes the same comparison again at
        // click time, so the action follows the clock rather than the text on the button.
        if (end > System.currentTimeMillis()){
            commitTv.setText("停用放行");
        }else {
            commitTv.setText("再次放行");
        }
    }

    /**
     * The binding class forwards clicks on the photo and on the commit button here, through its
     * debouncing listeners.
     */
    @OnClick({R.id.iv_photo, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_photo://大图
                // Opens the full-size viewer with the same photo value that was loaded into the
                // thumbnail.
                Intent intent = new Intent(mContext, BigImageActvity.class);
                intent.putExtra("url",fcVisitor.getPhoto());
                startActivity(intent);
                break;
            case R.id.tv_commit:
                // A pass that is still running needs confirmation before it is stopped. An ended
                // pass goes straight to AddPassActivity, carrying the record under the same key.
                if (end>System.currentTimeMillis()){
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("确认停用");
                    builder.setMessage("该人员将会被停用,可以在历史放行中再次放行");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            removeVisitor();
                        }
                    });
                    // A null listener leaves the negative button only dismissing the dialog, so
                    // nothing is sent.
                    builder.setNegativeButton("取消", null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }else{
                    Intent addIntent = new Intent(mContext, AddPassActivity.class);
                    addIntent.putExtra("fcVisitor",fcVisitor);
                    startActivity(addIntent);
                }
                break;
        }
    }

    //停用人员
    private void removeVisitor() {
        // The screen closes only on retCode 600. Other codes and errors leave it open with a
        // message.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<NetworklResult<String>>() {

            @Override
            public void onNext(NetworklResult<String> result) {
                if (result.getRetCode() == 600) {
                    finish();
                } else {
                    toastMessage("停用失败");
                }
            }
        };
        // A network failure shows the same failure toast as a non-600 code and also logs the
        // throwable.
        SubscriberOnErrorListener subscriberOnErrorListener = new SubscriberOnErrorListener() {

            @Override
            public void OnError(Throwable e) {
                toastMessage("停用失败");
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<String>> subscriber =
                new ProgressSubscriber<>(mContext, subscriberOnNextListener,
                        subscriberOnErrorListener, true, "");
        // Sends the current time and the record's id. The listeners above decide whether the
        // screen finishes.
        NetworkManager.getInstance().removeVisitor(subscriber, System.currentTimeMillis(), fcVisitor.getId());
    }
}
