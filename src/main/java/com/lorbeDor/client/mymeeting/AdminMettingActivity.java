/*
 * Lets an administrator review meeting bookings. Choosing a tab records its index and requests the
 * bookings in that tab's review state between MeetingUtil.today(0) and today(30). The reply
 * replaces the cached list all, and showList runs it through the filter panel into list. Both
 * adapters read that same list, so one refill serves both RecyclerViews; the 全部 tab shows one of
 * them and the other three tabs show the other. Filter changes call showList again, refiltering
 * the cache with no new request.
 */
package com.lorbeDor.client.mymeeting;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.dialog.UIMettingDialog;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.mymeeting.adapater.ScheduleMeetingAdapater;
import com.lorbeDor.client.network.bean.meeting.MtOrderReviewPo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议管理: the company's bookings of the next 30 days by review state (全部, 待审核, 已通过,
 * 已结束) with the filter panel. A waiting booking opens UIMettingDialog to approve or refuse it,
 * any other its card.
 */
public class AdminMettingActivity extends BaseActivity {

    // The review state each tab lists; "" is every state.
    private static final String[] STATES = {"", "1", "2", "3"};

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @BindView(R.id.tv_lable11)
    TextView lable1;

    @BindView(R.id.tv_lable22)
    TextView lable2;

    @BindView(R.id.tv_lable33)
    TextView lable3;

    @BindView(R.id.tv_lable44)
    TextView lable4;

    @BindView(R.id.v_index1)
    View index1;

    @BindView(R.id.v_index2)
    View index2;

    @BindView(R.id.v_index3)
    View index3;

    @BindView(R.id.v_index4)
    View index4;

    @BindView(R.id.tv_lable1)
    TextView state_lable1;

    @BindView(R.id.tv_lable2)
    TextView state_lable2;

    @BindView(R.id.tv_lable3)
    TextView state_lable3;

    @BindView(R.id.tv_lable4)
    TextView state_lable4;

    @BindView(R.id.tv_lable5)
    TextView state_lable5;

    @BindView(R.id.ll_metting_screen)
    LinearLayout linearLayout;

    // The 待审核, 已通过 and 已结束 tabs' list
    @BindView(R.id.recy_list)
    RecyclerView recyclerView;

    // The 全部 tab's list
    @BindView(R.id.recy_list11)
    RecyclerView recyclerView1;

    @BindView(R.id.tv_startTime)
    TextView statTime1;

    @BindView(R.id.tv_endTime)
    TextView endTime1;

    @BindView(R.id.rl_nodata)
    RelativeLayout rlNoDate;

    @BindView(R.id.rl_error)
    RelativeLayout rlError;

    private MeetingScreenPanel screenPanel;

    /**
     * Index into STATES for the selected tab; showList also uses it to pick which RecyclerView to
     * show.
     */
    private int tab = 0;

    /**
     * The last server reply for the current tab, unfiltered; it is replaced on every successful
     * load.
     */
    private List<MtOrderReviewPo> all = new ArrayList<>();

    /**
     * Filtered rows shared by both adapters. It is cleared and refilled in place, never replaced,
     * because each adapter keeps this same reference.
     */
    private List<MtOrderReviewPo> list = new ArrayList<>();

    private ScheduleMeetingAdapater adapater;

    private ScheduleMeetingAdapater adapater1;

    @Override
    protected int setLayout() {
        return R.layout.activity_admin_metting;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        customToolBar.setTitle("会议管理");

        // The panel receives the five state labels, the start and end time views, and a callback
        // that refilters. It must exist before any load returns, because showList calls its
        // filter.
        screenPanel = new MeetingScreenPanel(mContext, linearLayout,
                new TextView[]{state_lable1, state_lable2, state_lable3, state_lable4, state_lable5},
                statTime1, endTime1, new Runnable() {
            @Override
            public void run() {
                showList();
            }
        });
        // Both adapters are built before selectTab(0) starts the first load, because that load's
        // reply notifies them.
        adapater = initList(recyclerView);
        adapater1 = initList(recyclerView1);

        screenPanel.attach(customToolBar);
        screenPanel.loadLabels();
        selectTab(0);
    }

    private ScheduleMeetingAdapater initList(RecyclerView recycler) {
        ScheduleMeetingAdapater meetingAdapater = new ScheduleMeetingAdapater(mContext, list, R.layout.item_my_schedule_meeting);
        meetingAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks index list, the filtered rows, which match what both adapters display.
                // Status "1", the 待审核 tab's state in STATES, opens the review dialog; any other
                // status shows the card through MeetingUtil.showDetails.
                MtOrderReviewPo item = list.get(position);
                if ("1".equals(item.getReviewStatus())) {
                    review(item);
                } else {
                    MeetingUtil.showDetails(mContext, item);
                }
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(meetingAdapater);
        return meetingAdapater;
    }

    private void selectTab(int index) {
        tab = index;
        TextView[] tabs = {lable1, lable2, lable3, lable4};
        View[] lines = {index1, index2, index3, index4};
        // Exactly the chosen tab is marked selected and underlined; the other tabs' lines are
        // INVISIBLE, so they keep their space.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            lines[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
        getOrders();
    }

    private void getOrders() {
        SubscriberOnNextListener<NetworklResult<List<MtOrderReviewPo>>> listener = new SubscriberOnNextListener<NetworklResult<List<MtOrderReviewPo>>>() {
            @Override
            public void onNext(NetworklResult<List<MtOrderReviewPo>> result) {
                if (result.getRetCode() == 600) {
                    all.clear();
                    // A null data field is treated as no bookings, which gives the no-data view; a
                    // non-600 code changes nothing on screen.
                    if (result.getData() != null) {
                        all.addAll(result.getData());
                    }
                    showList();
                }
            }
        };
        SubscriberOnErrorListener errorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
                // A failed request shows only the error view and hides both lists and the no-data
                // view.
                rlError.setVisibility(View.VISIBLE);
                rlNoDate.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                recyclerView1.setVisibility(View.GONE);
            }
        };
        ProgressSubscriber<NetworklResult<List<MtOrderReviewPo>>> subscriber = new ProgressSubscriber<>(mContext, listener, errorListener, true, "");
        // Example: selectTab(2) sends STATES[2], which is "2", so the 已通过 tab asks only for
        // bookings in that state.
        NetworkManager.getInstance().selectMtOrderReview(subscriber, STATES[tab], 1, 1000, MeetingUtil.today(0), MeetingUtil.today(30));
    }

    private void showList() {
        list.clear();
        list.addAll(screenPanel.filter(all));
        adapater.notifyDataSetChanged();
        adapater1.notifyDataSetChanged();
        rlError.setVisibility(View.GONE);
        rlNoDate.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // On tab 0 only recyclerView1 can show, on tabs 1 to 3 only recyclerView, and neither
        // shows when the filtered list is empty.
        recyclerView1.setVisibility(tab == 0 && !list.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(tab != 0 && !list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // 审核: 通过 approves the booking, 拒绝 refuses it; either reloads the tab.
    private void review(final MtOrderReviewPo item) {
        // The dialog is shown before it is filled in, and its two buttons are then looked up by id
        // and relabelled 通过 and 拒绝.
        UIMettingDialog dialog = new UIMettingDialog(mContext);
        dialog.show();
        dialog.setTitle("会议审核");
        dialog.setName(item.getItem());
        dialog.setDate(MeetingUtil.timeText(item));
        dialog.setUser(item.getProposerName());
        ((TextView) dialog.findViewById(R.id.tv_ok)).setText("通过");
        ((TextView) dialog.findViewById(R.id.tv_cancle)).setText("拒绝");
        dialog.setAlertOkClickListener(new UIMettingDialog.alertOkClick() {
            @Override
            public void onClick(View view) {
                // Both buttons pass the booking's once id; the choice decides whether reviewOrder
                // calls approveOrder or refuseOrder.
                reviewOrder(item.getOnceId(), true);
            }
        });
        dialog.setAlertCanleClickListener(new UIMettingDialog.alertCancleClick() {
            @Override
            public void onClick(View view) {
                reviewOrder(item.getOnceId(), false);
            }
        });
    }

    private void reviewOrder(String onceId, final boolean approve) {
        SubscriberOnNextListener<NetworklResult<String>> listener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> result) {
                // On 600 the outcome is toasted and the current tab reloaded; otherwise the
                // server's message is shown and the list is left as is. Transport failures are
                // only logged.
                if (result.getRetCode() == 600) {
                    toastMessage(approve ? "已通过" : "已拒绝");
                    getOrders();
                } else {
                    toastMessage(result.getMessage());
                }
            }
        };
        SubscriberOnErrorListener errorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<String>> subscriber = new ProgressSubscriber<>(mContext, listener, errorListener, true, "");
        if (approve) {
            NetworkManager.getInstance().approveOrder(subscriber, onceId);
        } else {
            NetworkManager.getInstance().refuseOrder(subscriber, onceId);
        }
    }

    @OnClick({R.id.tv_lable11, R.id.tv_lable22, R.id.tv_lable33, R.id.tv_lable44, R.id.tv_lable1, R.id.tv_lable2,
            R.id.tv_lable3, R.id.tv_lable4, R.id.tv_lable5, R.id.tv_startTime, R.id.tv_endTime, R.id.tv_ok,
            R.id.tv_cancle, R.id.ll_dis})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_lable11:
                selectTab(0);
                break;
            case R.id.tv_lable22:
                selectTab(1);
                break;
            case R.id.tv_lable33:
                selectTab(2);
                break;
            case R.id.tv_lable44:
                selectTab(3);
                break;
            // The tab headers switch the review state; every other bound id (the state labels, the
            // two time fields, tv_ok, tv_cancle and ll_dis) goes to the filter panel.
            default:
                screenPanel.click(view);
                break;
        }
    }
}
