/*
 * Builds on the schedule rows for the user's own bookings. ScheduleMeetingAdapater binds the row
 * text. A row tap posts MeetingUtil.showDetails for that booking to the given Handler. convert
 * adds an update button, visible only for review status "1" or "2", which starts
 * MeetingUpdateActivity with the booking's onceId, roomId and start and end times as extras.
 */
package com.lorbeDor.client.mymeeting.adapater;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.adapter.OnItemClickListener;
import com.lorbeDor.client.mymeeting.MeetingUpdateActivity;
import com.lorbeDor.client.mymeeting.MeetingUtil;
import com.lorbeDor.client.network.bean.meeting.MtOrderReviewPo;

import java.util.List;

/**
 * 我的预定 rows in a SwipeRecyclerView: a row opens the booking's card, and 修改 on a booking that
 * is waiting or approved opens MeetingUpdateActivity to move it.
 */
public class MyReserveMeetingAdapater extends ScheduleMeetingAdapater {

    // The card is posted, so it opens after the tap (and any swipe menu) has settled.
    private Handler handler;

    public MyReserveMeetingAdapater(Context context, List<MtOrderReviewPo> list, int layoutId, Handler handler) {
        super(context, list, layoutId);
        this.handler = handler;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The position is captured at tap time and read later, when the runnable runs, so
                // list must still hold that index then for list.get to succeed.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MeetingUtil.showDetails(mContext, list.get(position));
                    }
                });
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, final MtOrderReviewPo item) {
        super.convert(holder, item);
        View update = holder.getView(R.id.tv_update);
        // Visibility is set on every bind because rows are recycled; any other status, null
        // included, hides the button.
        update.setVisibility("1".equals(item.getReviewStatus()) || "2".equals(item.getReviewStatus()) ? View.VISIBLE : View.GONE);
        // Each bind replaces the listener, so a recycled view opens the booking it now shows, not
        // an earlier one.
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MeetingUpdateActivity.class);
                intent.putExtra("onceId", item.getOnceId());
                intent.putExtra("roomId", item.getRoomId());
                intent.putExtra("startTime", item.getAppointmentStartTime());
                intent.putExtra("endTime", item.getAppointmentEndTime());
                mContext.startActivity(intent);
            }
        });
    }
}
