/*
 * Lists room groups, each row showing the group's name and a summary line of its device and scene
 * counts.
 */
package com.lorbeDor.client.deviceNew.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.deviceNew.BaseRoomGroup;

import java.util.List;

public class RoomListAdapter extends BaseRecyclerViewAdapter<BaseRoomGroup> {
    public RoomListAdapter(Context context, List<BaseRoomGroup> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseRoomGroup item) {
        TextView name = helper.getView(R.id.tv_name);
        TextView num = helper.getView(R.id.tv_num);
        name.setText(item.getName());
        // Concatenation turns values 3 and 2 into "3个设备 2个场景".
        num.setText(item.getDeviceNum() + "个设备 " + item.getSceneNum() + "个场景");
    }
}
