/*
 * Shows one device type string per row, written into the row's tv_type label in convert.
 */
package com.lorbeDor.client.deviceNew.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;

import java.util.List;

/**
 *  设备库的设备列表适配器
 */
public class MyDeviceTypeListAdapter extends BaseRecyclerViewAdapter<String> {
    public MyDeviceTypeListAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The row layout passed to the constructor must contain a TextView with id tv_type.
        TextView textView = helper.getView(R.id.tv_type);
        textView.setText(item);
    }
}
