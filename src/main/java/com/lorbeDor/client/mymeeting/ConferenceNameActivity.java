/*
 * Shows one meeting's detail, fetched once by the onceId extra. setupView first wires the toolbar
 * and the three lists' layout managers, then sends the request. The reply fills the title, the
 * signed-in and total counts, and adapters for participants, scenes and devices. The layout
 * managers are set before the request, so the adapters that the reply sets have something to lay
 * them out. A failed request is only logged, so the screen keeps its fixed title and empty lists.
 */
package com.lorbeDor.client.mymeeting;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.mymeeting.adapater.ParticipantAdapater;
import com.lorbeDor.client.mymeeting.adapater.RoomItemAdapater;
import com.lorbeDor.client.network.bean.meeting.MtMeetingDetail;
import com.lorbeDor.client.network.bean.meeting.MtParticipant;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.view.WrapContentRecyclerView;

/**
 * 会议详情, titled with the meeting's name: the people invited (extra onceId names the booking),
 * how many have signed in out of all, and the scenes and devices of the meeting's room.
 */
public class ConferenceNameActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @BindView(R.id.user_recyclerView)
    WrapContentRecyclerView userRecyclerView;

    @BindView(R.id.tv_signedNum)
    TextView signedTv;

    @BindView(R.id.tv_allNum)
    TextView allTv;

    @BindView(R.id.rcy_scenelist)
    RecyclerView scenelist;

    @BindView(R.id.rcy_devicelist)
    RecyclerView devicelist;

    @Override
    protected int setLayout() {
        return R.layout.activity_conference_name;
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
        // This fixed title shows until a reply with retCode 600 and data replaces it with the
        // meeting's item text.
        customToolBar.setTitle("会议详情");
        // Participants fill a grid two to a row, while scenes and devices each take one vertical
        // column.
        userRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        scenelist.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        devicelist.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // getStringExtra returns null when the extra is missing, and that null goes to
        // selectMeetingDetail as it is.
        getDetail(getIntent().getStringExtra("onceId"));
    }

    private void getDetail(String onceId) {
        SubscriberOnNextListener<NetworklResult<MtMeetingDetail>> listener = new SubscriberOnNextListener<NetworklResult<MtMeetingDetail>>() {
            @Override
            public void onNext(NetworklResult<MtMeetingDetail> result) {
                // Only a retCode of 600 with non-null data fills the screen. Any other reply,
                // including 600 with null data, toasts the result's message instead.
                if (result.getRetCode() == 600 && result.getData() != null) {
                    MtMeetingDetail detail = result.getData();
                    customToolBar.setTitle(detail.getItem());
                    // Counts the participants that are signed in. For example, 5 participants with
                    // 3 signed in show "3" and "5". The loop and size() read getParticipants()
                    // directly, so this path expects a list there.
                    int signed = 0;
                    for (MtParticipant participant : detail.getParticipants()) {
                        if (participant.isSignIn()) {
                            signed++;
                        }
                    }
                    signedTv.setText(String.valueOf(signed));
                    allTv.setText(String.valueOf(detail.getParticipants().size()));
                    // Each reply builds new adapters, and all three use the item_conference_item
                    // row. Scenes and devices both go through RoomItemAdapater.
                    userRecyclerView.setAdapter(new ParticipantAdapater(mContext, detail.getParticipants(), R.layout.item_conference_item));
                    scenelist.setAdapter(new RoomItemAdapater(mContext, detail.getScenes(), R.layout.item_conference_item));
                    devicelist.setAdapter(new RoomItemAdapater(mContext, detail.getDevices(), R.layout.item_conference_item));
                } else {
                    toastMessage(result.getMessage());
                }
            }
        };
        SubscriberOnErrorListener errorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // Errors reach only the log, with no toast, so the user sees the unchanged screen.
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<MtMeetingDetail>> subscriber = new ProgressSubscriber<>(mContext, listener, errorListener, true, "");
        NetworkManager.getInstance().selectMeetingDetail(subscriber, onceId);
    }
}
