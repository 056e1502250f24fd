/*
 * Binds each notice row with its title and its creation time, formatted as "yyyy-MM-dd HH:mm" by
 * DateUtil; row clicks are set by the screen that creates the adapter.
 */
package com.lorbeDor.client.messageNotification.adapater;

import android.content.Context;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.notice.SysnoticeResulet;
import com.lorbeDor.client.utils.DateUtil;

import java.util.List;

/**
 * One row a notice: its title and when it was sent.
 */
public class SysnoticeListAdapater extends BaseRecyclerViewAdapter<SysnoticeResulet> {

    public SysnoticeListAdapater(Context context, List<SysnoticeResulet> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Both views are overwritten on every bind, so recycled rows carry nothing over from earlier
     * items.
     */
    @Override
    public void convert(BaseViewHolder holder, SysnoticeResulet item) {
        ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
        ((TextView) holder.getView(R.id.tv_date)).setText(DateUtil.getDateAndTime("yyyy-MM-dd HH:mm", item.getCreateTime()));
    }
}
