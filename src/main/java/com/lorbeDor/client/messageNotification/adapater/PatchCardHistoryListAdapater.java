/*
 * Binds each patch-card request into a row with the employee's name, the requested punch time
 * formatted as "yyyy-MM-dd HH:mm", the reason, and a coloured state label.
 */
package com.lorbeDor.client.messageNotification.adapater;

import android.content.Context;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.notice.PatchCardResulet;
import com.lorbeDor.client.utils.DateUtil;

import java.util.List;

/**
 * One row a patch-card request: who, the punch time asked for, the reason and the state.
 */
public class PatchCardHistoryListAdapater extends BaseRecyclerViewAdapter<PatchCardResulet> {

    public PatchCardHistoryListAdapater(Context context, List<PatchCardResulet> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, PatchCardResulet item) {
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getEmployeeName());
        ((TextView) holder.getView(R.id.tv_time)).setText(DateUtil.getDateAndTime("yyyy-MM-dd HH:mm", item.getRepairTime()));
        ((TextView) holder.getView(R.id.tv_reason)).setText(item.getReason());
        TextView state = holder.getView(R.id.tv_state);
        // State "2" reads 已同意 in the main colour, "3" reads 已拒绝 in red, and anything else, null
        // included, reads 待审批 in grey. The constant-first equals keeps a null state from throwing.
        // Every branch sets both text and colour, so a recycled row never keeps the previous row's
        // colour.
        if ("2".equals(item.getState())) {
            state.setText("已同意");
            state.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else if ("3".equals(item.getState())) {
            state.setText("已拒绝");
            state.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            state.setText("待审批");
            state.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        }
    }
}
