/*
 * Shows each element of an untyped list as one row of text, converting it with String.valueOf, so
 * a null element shows as "null" and any other object by its toString.
 */
package com.lorbeDor.client.dialog.adapater;

import android.content.Context;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;

import java.util.List;

/**
 * Rows of PopListDialog: each element's text, right-aligned.
 */
public class ListAdapater extends BaseRecyclerViewAdapter<Object> {
    /**
     * A raw List is taken, so elements of any type may be passed.
     */
    public ListAdapater(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        TextView textView = helper.getView(R.id.tv_text);
        textView.setText(String.valueOf(item));
    }
}
