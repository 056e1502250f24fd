/*
 * Fills one row of the blacklist record list from a visitor search result. The row shows the
 * visitor's name, the visit type, the time the entry was created as "yyyy-MM-dd HH:mm", and a
 * state text that is the same for every row.
 */
package com.lorbeDor.client.visitorstatistics.adapater;

import android.content.Context;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.blacklist.BlackListResulet;
import com.lorbeDor.client.network.bean.visitor.VisitorSearchResulet;
import com.lorbeDor.client.utils.DateUtil;

import java.util.List;

/**
 * One row a blacklisted visitor: name, kind of visit and when it was blacklisted.
 */
public class RecordBlackListAdapater extends BaseRecyclerViewAdapter<VisitorSearchResulet> {

    /**
     * The row layout passed here must contain tv_name, tv_type, tv_time and tv_state, because
     * convert looks up all four.
     */
    public RecordBlackListAdapater(Context context, List<VisitorSearchResulet> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Every item must be a BlackListResulet at run time, because the creation time comes from a
     * cast; any other VisitorSearchResulet makes this throw ClassCastException. The state is
     * written as the literal 黑名单 (blacklist) and is not read from the item.
     */
    @Override
    public void convert(BaseViewHolder holder, VisitorSearchResulet item) {
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_type)).setText(item.getTypeName());
        ((TextView) holder.getView(R.id.tv_time)).setText(DateUtil.getDateAndTime("yyyy-MM-dd HH:mm", ((BlackListResulet) item).getCreateTime()));
        ((TextView) holder.getView(R.id.tv_state)).setText("黑名单");
    }
}
