/*
 * Fills one patch-card row, reusing MyLeaveListAdapter's status display so all three application
 * lists colour statuses the same way.
 */
package com.lorbeDor.client.attendance.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.attendance.KqRepairRecord;
import com.lorbeDor.client.utils.DateUtil;

import java.util.List;

/**
 * My patch-card applications: which punch, its time, the reason and the approval status.
 */
public class MyCardListAdapter extends BaseRecyclerViewAdapter<KqRepairRecord> {

    public MyCardListAdapter(Context context, List<KqRepairRecord> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * A signType of "1" shows a sign-in patch; any other value, null included, shows a sign-back
     * patch. The repair time is formatted as yyyy-MM-dd HH:mm.
     */
    @Override
    public void convert(BaseViewHolder holder, KqRepairRecord item) {
        ((TextView) holder.getView(R.id.tv_type)).setText("1".equals(item.getSignType()) ? "上班补卡" : "下班补卡");
        MyLeaveListAdapter.showStatus(holder.getView(R.id.tv_status), item.getStatus());
        ((TextView) holder.getView(R.id.tv_time)).setText(DateUtil.getDateAndTime("yyyy-MM-dd HH:mm", item.getRepairTime()));
        ((TextView) holder.getView(R.id.tv_reason)).setText(item.getReason());
    }
}
