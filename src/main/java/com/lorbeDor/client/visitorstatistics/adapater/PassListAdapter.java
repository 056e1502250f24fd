/*
 * Binds each FcVisitor in the list to its row layout through convert: name, phone and cause as
 * given, and the pass's end time.
 */
package com.lorbeDor.client.visitorstatistics.adapater;

import android.content.Context;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.bat.FcVisitor;
import com.lorbeDor.client.utils.DateUtil;

import java.util.List;

/**
 * One row a pass: the visitor's name and phone, the cause, and the end of the pass.
 */
public class PassListAdapter extends BaseRecyclerViewAdapter<FcVisitor> {

    public PassListAdapter(Context context, List<FcVisitor> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * The end time is formatted with the pattern yyyy-MM-dd HH:mm and prefixed with 至, so a row
     * reads 至 followed by the date and minute.
     */
    @Override
    public void convert(BaseViewHolder holder, FcVisitor item) {
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_phone)).setText(item.getPhone());
        ((TextView) holder.getView(R.id.tv_cause)).setText(item.getCause());
        ((TextView) holder.getView(R.id.tv_time)).setText("至 " + DateUtil.getDateAndTime("yyyy-MM-dd HH:mm", item.getEndTime()));
    }
}
