/*
 * Binds each VisitorSearchResulet to its row: name, visit type name, visit time formatted as
 * yyyy-MM-dd HH:mm, and a status text from stateName, which is static and so callable without an
 * adapter.
 */
package com.lorbeDor.client.visitorstatistics.adapater;

import android.content.Context;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.visitor.VisitorSearchResulet;
import com.lorbeDor.client.utils.DateUtil;

import java.util.List;

/**
 * One row a visitor record: name, kind of visit, visit time and its approval status.
 */
public class RecordAllAdapater extends BaseRecyclerViewAdapter<VisitorSearchResulet> {

    public RecordAllAdapater(Context context, List<VisitorSearchResulet> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, VisitorSearchResulet item) {
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_type)).setText(item.getTypeName());
        ((TextView) holder.getView(R.id.tv_time)).setText(DateUtil.getDateAndTime("yyyy-MM-dd HH:mm", item.getVisitTime()));
        ((TextView) holder.getView(R.id.tv_state)).setText(stateName(item.getAgreeStatus()));
    }

    /** "2" approved, "3" refused, anything else still waiting. */
    public static String stateName(String agreeStatus) {
        // The literal is the receiver, so a null status does not throw and, like any other code
        // such as "1", falls through to 待审核.
        if ("2".equals(agreeStatus)) {
            return "已同意";
        }
        return "3".equals(agreeStatus) ? "已拒绝" : "待审核";
    }
}
