/*
 * Adapter for an untyped list that leaves inflating and counting rows to the base adapter and
 * writes no content into its rows.
 */
package com.lorbeDor.client.deviceNew.adapter;

import android.content.Context;

import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;

import java.util.List;

public class IntelliSceneListAdapter extends BaseRecyclerViewAdapter {

    public IntelliSceneListAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object bean) {

    }
}
