/*
 * Shows label strings and lets the host keep a multi-selection by position. The constructor turns
 * each row tap into an OnLabelClickListener call that carries the position as a string.
 * onBindViewHolder marks a row selected when that string is in the list passed to setIndexs.
 * setIndexs does not notify the adapter, so the host must trigger a rebind after changing the list
 * before the marks change.
 */
package com.lorbeDor.client.mymeeting.adapater;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.adapter.OnItemClickListener;

import java.util.List;

/**
 * Meeting labels to pick several of: a tap reports the row's position as a string, and the rows
 * whose positions are in indexs show as chosen.
 */
public class MeetingLabelAdapter extends BaseRecyclerViewAdapter<String> {
    /**
     * Positions held as decimal strings, such as "0" and "3"; when null, no row is selected.
     */
    private List<String> indexs;
    private OnLabelClickListener onLabelClickListener;

    public MeetingLabelAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With no listener set, the tap is dropped; a tap on position 3 is reported as
                // "3".
                if (onLabelClickListener != null)
                    onLabelClickListener.onLabelClick(String.valueOf(position));
            }
        });
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    public void setIndexs(List<String> indexs) {
        this.indexs = indexs;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // This runs after super on every bind, so a recycled row loses a stale selected state when
        // its new position is not in indexs.
        holder.itemView.setSelected(indexs != null && indexs.contains(String.valueOf(position)));
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_label);
        textView.setText(item);
    }

    public interface OnLabelClickListener {
        void onLabelClick(String index);
    }
}
