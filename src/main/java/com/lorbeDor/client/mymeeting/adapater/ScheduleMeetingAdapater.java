/*
 * Fills each booking row from an MtOrderReviewPo: the item text, the room and type names, the time
 * from MeetingUtil.timeText, and the status label that MeetingUtil.statusText maps from the review
 * status. MyReserveMeetingAdapater calls this convert before adding its own button.
 */
package com.lorbeDor.client.mymeeting.adapater;

import android.content.Context;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.mymeeting.MeetingUtil;
import com.lorbeDor.client.network.bean.meeting.MtOrderReviewPo;

import java.util.List;

/**
 * 会议日程 rows: the meeting, its room and label, its time and its review state.
 */
public class ScheduleMeetingAdapater extends BaseRecyclerViewAdapter<MtOrderReviewPo> {

    public ScheduleMeetingAdapater(Context context, List<MtOrderReviewPo> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Room and type are joined by two spaces, so names "A101" and "Board" show as "A101  Board".
     */
    @Override
    public void convert(BaseViewHolder holder, MtOrderReviewPo item) {
        ((TextView) holder.getView(R.id.tv_meeting_item)).setText(item.getItem());
        ((TextView) holder.getView(R.id.tv_meeting_room)).setText(item.getMtName() + "  " + item.getTypeName());
        ((TextView) holder.getView(R.id.tv_meeting_time)).setText(MeetingUtil.timeText(item));
        ((TextView) holder.getView(R.id.tv_meeting_status)).setText(MeetingUtil.statusText(item.getReviewStatus()));
    }
}
