/*
 * Fills one overtime row with a fixed kind label and the shared period and status helpers from
 * MyLeaveListAdapter.
 */
package com.lorbeDor.client.attendance.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.attendance.KqOvertimeApply;

import java.util.List;

/**
 * My overtime applications: the period, the reason and the approval status.
 */
public class MyOvertimeListAdapter extends BaseRecyclerViewAdapter<KqOvertimeApply> {

    public MyOvertimeListAdapter(Context context, List<KqOvertimeApply> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, KqOvertimeApply item) {
        ((TextView) holder.getView(R.id.tv_type)).setText("加班");
        // Any status other than "1" or "2", null included, shows as pending.
        MyLeaveListAdapter.showStatus(holder.getView(R.id.tv_status), item.getStatus());
        ((TextView) holder.getView(R.id.tv_time)).setText(MyLeaveListAdapter.period(item.getStartTime(), item.getEndTime()));
        ((TextView) holder.getView(R.id.tv_reason)).setText(item.getReason());
    }
}
