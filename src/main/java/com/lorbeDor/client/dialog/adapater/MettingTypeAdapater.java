/*
 * Puts each string of the list into the tv_type text view of its row; the row layout passed in
 * must contain that id.
 */
package com.lorbeDor.client.dialog.adapater;

import android.content.Context;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;

import java.util.List;

/**
 * Rows of the meeting type dialogs: one name each.
 */
public class MettingTypeAdapater extends BaseRecyclerViewAdapter<String> {
    public MettingTypeAdapater(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_type);
        // A null element leaves the row's text empty.
        textView.setText(item);
    }
}
