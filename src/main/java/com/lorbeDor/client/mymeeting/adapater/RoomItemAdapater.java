/*
 * Fills each row with an MtRoomItem's name and its state text.
 */
package com.lorbeDor.client.mymeeting.adapater;

import android.content.Context;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.meeting.MtRoomItem;

import java.util.List;

/**
 * ConferenceNameActivity's room scenes and devices: a name and, for a device, its state.
 */
public class RoomItemAdapater extends BaseRecyclerViewAdapter<MtRoomItem> {

    public RoomItemAdapater(Context context, List<MtRoomItem> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * A null state is shown as an empty string, so a recycled row does not keep the previous
     * item's state.
     */
    @Override
    public void convert(BaseViewHolder holder, MtRoomItem item) {
        ((TextView) holder.getView(R.id.tv_item_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_item_state)).setText(item.getState() == null ? "" : item.getState());
    }
}
