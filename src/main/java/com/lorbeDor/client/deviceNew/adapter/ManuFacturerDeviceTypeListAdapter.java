/*
 * Lists type names as text rows and highlights the row at a chosen position with white text and a
 * background drawable. Every other row gets the textColor1 colour and no background.
 */
package com.lorbeDor.client.deviceNew.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;

import java.util.List;

public class ManuFacturerDeviceTypeListAdapter extends BaseRecyclerViewAdapter<String> {
    private Context context;
    /**
     * -1 means no row is highlighted.
     */
    private int index = -1;

    public ManuFacturerDeviceTypeListAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    /**
     * Rebinds all rows, so the old selection loses its highlight and the new one gains it.
     */
    public void setIndex(int index) {
        this.index = index;

        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder viewHolder, String type) {
        int index = viewHolder.getAdapterPosition();

        TextView tv_name = viewHolder.getView(R.id.tv_name);
        tv_name.setText(type);

        if (this.index == index) {
            tv_name.setTextColor(Color.WHITE);
            tv_name.setBackgroundResource(R.drawable.background_device_type);
        } else {
            tv_name.setTextColor(ContextCompat.getColor(context, R.color.textColor1));
            tv_name.setBackground(null);
        }
    }
}
