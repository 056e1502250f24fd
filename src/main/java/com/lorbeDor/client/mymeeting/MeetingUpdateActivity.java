/*
 * Lets the user move an existing booking to other half-hour slots on a day of the coming week.
 * setupView reads the booking's extras and builds the 24 slot labels. Then showDay opens the
 * booking's own day. showDay resets the adapter's selected and busy index sets and preselects the
 * slots inside the booking's current times. After the room's schedule for that day arrives, it
 * marks the slots of other bookings busy. commit turns the selection back into times. The field
 * day is shared: showDay sets it, and slotStart, the schedule reply and commit all read it.
 */
package com.lorbeDor.client.mymeeting;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.dialog.UIMeetingTypeDateDialog;
import com.lorbeDor.client.log.LogUtils;
import com.lorbeDor.client.mymeeting.adapater.MeetingTimeAdapater;
import com.lorbeDor.client.network.bean.meeting.MtOrderReviewPo;
import com.lorbeDor.client.network.http.NetworkManager;
import com.lorbeDor.client.network.http.NetworklResult;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;
import com.lorbeDor.client.network.subscribers.SubscriberOnErrorListener;
import com.lorbeDor.client.network.subscribers.SubscriberOnNextListener;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.view.CustomToolBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 修改预定: moves a booking (extras onceId, roomId, startTime, endTime) to another day of the
 * coming week and to half-hour slots of its room that no other booking takes.
 */
public class MeetingUpdateActivity extends BaseActivity {

    // The day's slots: 08:00 to 20:00, half an hour each.
    private static final int FIRST_MINUTE = 8 * 60;
    /**
     * Slot i starts FIRST_MINUTE + 30·i minutes after midnight. So slot 23 starts at 19:30 and
     * ends at 20:00.
     */
    private static final int SLOT_MINUTES = 30;
    private static final int SLOTS = 24;
    /**
     * This is a long, so minute counts multiplied by it give millisecond offsets without int
     * overflow.
     */
    private static final long MINUTE = 60 * 1000L;

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @BindView(R.id.tv_meeting_date)
    TextView meetingDate;

    @BindView(R.id.timeRecyclerView)
    RecyclerView timeRecyclerView;

    @BindView(R.id.ll_select_date)
    LinearLayout dateLin;

    @BindView(R.id.ll_date)
    LinearLayout dateSelect;

    private String onceId;
    private String roomId;
    /**
     * These are the booking's current bounds in epoch milliseconds. They decide which slots start
     * selected on whatever day is shown.
     */
    private long startTime;
    private long endTime;

    // Local midnight of the chosen day.
    private long day;

    /**
     * Holds the slot labels plus the selected and busy index sets, which showDay fills and commit
     * reads.
     */
    private MeetingTimeAdapater adapater;

    @Override
    protected int setLayout() {
        return R.layout.activity_meeting_update;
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
        customToolBar.setTitle("修改预定");

        onceId = getIntent().getStringExtra("onceId");
        roomId = getIntent().getStringExtra("roomId");
        // A missing extra gives 0 for either bound.
        startTime = getIntent().getLongExtra("startTime", 0);
        endTime = getIntent().getLongExtra("endTime", 0);

        List<String> slots = new ArrayList<>();
        for (int i = 0; i < SLOTS; i++) {
            int minutes = FIRST_MINUTE + i * SLOT_MINUTES;
            // For example, i = 3 gives 480 + 90 = 570 minutes, which is "09:30".
            slots.add(String.format("%02d:%02d", minutes / 60, minutes % 60));
        }
        adapater = new MeetingTimeAdapater(mContext, slots, R.layout.item_meeting_time);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The toggle goes through the adapter, and commit later reads the selected set it
                // keeps.
                adapater.toggle(position);
            }
        });
        timeRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        timeRecyclerView.setAdapter(adapater);

        // The first day shown is the one holding the booking's start, run through DateUtil.getMin.
        showDay(DateUtil.getMin(new Date(startTime)));
    }

    private long slotStart(int slot) {
        // For example, slot 2 is day + (480 + 60) × 60,000 ms = day + 32,400,000, which is 09:00.
        return day + (FIRST_MINUTE + slot * SLOT_MINUTES) * MINUTE;
    }

    // Shows the day with the booking's own slots chosen when it is the booking's day, and marks
    // the slots the room's other bookings take.
    private void showDay(long newDay) {
        day = newDay;
        meetingDate.setText(DateUtil.getDateAndTime("yyyy-MM-dd", day));
        // Both sets are cleared first, so choices made on a previously shown day don't carry over.
        adapater.getSelected().clear();
        adapater.getBusy().clear();
        for (int i = 0; i < SLOTS; i++) {
            // A slot is chosen when its start lies in [startTime, endTime). A 09:00–10:00 booking
            // selects slots 2 and 3. On any other day no slot start falls in that range, so
            // nothing starts selected.
            if (slotStart(i) >= startTime && slotStart(i) < endTime) {
                adapater.getSelected().add(i);
            }
        }
        adapater.notifyDataSetChanged();

        SubscriberOnNextListener<NetworklResult<List<MtOrderReviewPo>>> listener = new SubscriberOnNextListener<NetworklResult<List<MtOrderReviewPo>>>() {
            @Override
            public void onNext(NetworklResult<List<MtOrderReviewPo>> result) {
                if (result.getRetCode() == 600 && result.getData() != null) {
                    for (MtOrderReviewPo item : result.getData()) {
                        // Only other bookings of the same room count. When the roomId extra is
                        // null, no slot is marked busy.
                        if (roomId != null && roomId.equals(item.getRoomId()) && !item.getOnceId().equals(onceId)) {
                            for (int i = 0; i < SLOTS; i++) {
                                // The half-open ranges [slot, slot + 30 min) and [start, end)
                                // overlap. For example, another booking from 10:15 to 11:00 marks
                                // slots 4 (10:00) and 5 (10:30). Each such slot also leaves the
                                // selection, so commit cannot send it.
                                if (slotStart(i) < item.getAppointmentEndTime()
                                        && slotStart(i) + SLOT_MINUTES * MINUTE > item.getAppointmentStartTime()) {
                                    adapater.getBusy().add(i);
                                    adapater.getSelected().remove(i);
                                }
                            }
                        }
                    }
                    adapater.notifyDataSetChanged();
                }
            }
        };
        SubscriberOnErrorListener errorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
            }
        };
        ProgressSubscriber<NetworklResult<List<MtOrderReviewPo>>> subscriber = new ProgressSubscriber<>(mContext, listener, errorListener, true, "");
        // Asks for the schedule from the day's midnight to one DAY later, passing 1 and 1000 along
        // with that window.
        NetworkManager.getInstance().meetingSchedule(subscriber, 1, 1000, day, day + MeetingUtil.DAY);
    }

    @OnClick({R.id.ll_date, R.id.tv_conmmit})
    public void click(View view) {
        if (view.getId() == R.id.ll_date) {
            // The coming week, today first.
            List<String> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                // Index i is midnight i days from today. The dialog's chosen position maps back
                // through the same today(pos), so the list order must match.
                days.add(DateUtil.getDateAndTime("yyyy-MM-dd", MeetingUtil.today(i)));
            }
            UIMeetingTypeDateDialog dialog = new UIMeetingTypeDateDialog(mContext, days);
            dialog.setSubmitClick(new UIMeetingTypeDateDialog.OnSubmitClick() {
                @Override
                public void subMit(String mettingName, int pos) {
                    // A new day re-derives the selection from the booking's own times, so any day
                    // other than the booking's starts empty.
                    showDay(MeetingUtil.today(pos));
                }
            });
            dialog.show();
        } else {
            commit();
        }
    }

    // The chosen slots must follow one another; they become the booking's new start and end.
    private void commit() {
        if (adapater.getSelected().isEmpty()) {
            toastMessage("请选择会议时间");
            return;
        }
        int first = adapater.getSelected().first();
        int last = adapater.getSelected().last();
        // The chosen slots must have no gaps. {2,3,4} gives 4 − 2 + 1 = 3, which equals the size,
        // so it passes. {2,4} gives 3 against a size of 2, so it is refused.
        if (last - first + 1 != adapater.getSelected().size()) {
            toastMessage("请选择连续的时间段");
            return;
        }
        SubscriberOnNextListener<NetworklResult<String>> listener = new SubscriberOnNextListener<NetworklResult<String>>() {
            @Override
            public void onNext(NetworklResult<String> result) {
                if (result.getRetCode() == 600) {
                    toastMessage("修改成功");
                    finish();
                } else {
                    toastMessage(result.getMessage());
                }
            }
        };
        SubscriberOnErrorListener errorListener = new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                LogUtils.e(e.toString());
                // On failure the screen stays open with the selection intact, so the user can try
                // again.
                toastMessage("修改失败");
            }
        };
        ProgressSubscriber<NetworklResult<String>> subscriber = new ProgressSubscriber<>(mContext, listener, errorListener, true, "");
        // The new end is the end of the last slot. For example, first = 2 and last = 4 send 09:00
        // to 10:30 on the shown day.
        NetworkManager.getInstance().updateOrder(subscriber, onceId, slotStart(first), slotStart(last) + SLOT_MINUTES * MINUTE);
    }
}
