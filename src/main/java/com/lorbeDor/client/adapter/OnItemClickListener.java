package com.lorbeDor.client.adapter;

import android.view.View;

/**
 * A tap on a list row: the row's view and its position in the adapter.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
