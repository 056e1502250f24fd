/*
 * Binds past-meeting records to list rows: convert fills one row's four TextViews from a
 * MetingHistorySesulet, with the time text built by MeetingUtil.timeText rather than read from a
 * field.
 */
package com.lorbeDor.client.mymeeting.adapater;

import android.content.Context;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.mymeeting.MeetingUtil;
import com.lorbeDor.client.network.bean.meeting.MetingHistorySesulet;

import java.util.List;

/**
 * 历史纪录 rows: a past meeting, its room, its time and who booked it.
 */
public class HistoryRecyAdapater extends BaseRecyclerViewAdapter<MetingHistorySesulet> {

    public HistoryRecyAdapater(Context context, List<MetingHistorySesulet> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * The fourth view, tv_meeting_status, gets the proposer's name and not a review state. Each
     * cast assumes the id is a TextView in the row layout, otherwise a ClassCastException is
     * thrown.
     */
    @Override
    public void convert(BaseViewHolder holder, MetingHistorySesulet item) {
        ((TextView) holder.getView(R.id.tv_meeting_item)).setText(item.getItem());
        ((TextView) holder.getView(R.id.tv_meeting_room)).setText(item.getMtName());
        ((TextView) holder.getView(R.id.tv_meeting_time)).setText(MeetingUtil.timeText(item));
        ((TextView) holder.getView(R.id.tv_meeting_status)).setText(item.getProposerName());
    }
}
