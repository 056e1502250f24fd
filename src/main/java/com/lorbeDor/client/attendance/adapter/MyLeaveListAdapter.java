/*
 * Fills one leave row and also holds the two package-level helpers that the card and overtime
 * adapters call for their period and status text.
 */
package com.lorbeDor.client.attendance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.attendance.KqLeaveApplyPo;
import com.lorbeDor.client.utils.DateUtil;

import java.util.List;

/**
 * My leave applications: the kind, the period, the reason and the approval status.
 */
public class MyLeaveListAdapter extends BaseRecyclerViewAdapter<KqLeaveApplyPo> {

    public MyLeaveListAdapter(Context context, List<KqLeaveApplyPo> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, KqLeaveApplyPo item) {
        ((TextView) holder.getView(R.id.tv_type)).setText(item.getLeaveType());
        // The status helper sets both the text and its colour on the view.
        showStatus(holder.getView(R.id.tv_status), item.getStatus());
        ((TextView) holder.getView(R.id.tv_time)).setText(period(item.getStartTime(), item.getEndTime()));
        ((TextView) holder.getView(R.id.tv_reason)).setText(item.getReason());
    }

    /**
     * Gives two yyyy-MM-dd HH:mm stamps joined by " ~ ", the same shape for the leave and overtime
     * lists.
     */
    static String period(long startTime, long endTime) {
        return DateUtil.getDateAndTime("yyyy-MM-dd HH:mm", startTime) + " ~ " + DateUtil.getDateAndTime("yyyy-MM-dd HH:mm", endTime);
    }

    /** "0" pending (orange), "1" approved (green), "2" refused (red). */
    static void showStatus(TextView textView, String status) {
        // Only "1" and "2" are matched. Null or any other value, not only "0", shows as pending.
        if ("1".equals(status)) {
            textView.setText("已通过");
            textView.setTextColor(Color.parseColor("#34C759"));
        } else if ("2".equals(status)) {
            textView.setText("已驳回");
            textView.setTextColor(Color.parseColor("#FF3B30"));
        } else {
            textView.setText("审批中");
            textView.setTextColor(Color.parseColor("#FF9500"));
        }
    }
}
