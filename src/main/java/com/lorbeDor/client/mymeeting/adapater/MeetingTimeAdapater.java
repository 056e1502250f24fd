/*
 * Draws a day's time-slot strings from two sets of positions. The busy set is filled by the host
 * through the live set that getBusy returns. The selected set is changed by toggle. convert takes
 * each slot's colours from these sets, and busy wins over selected.
 */
package com.lorbeDor.client.mymeeting.adapater;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The half-hour slots of a day in MeetingUpdateActivity: taken slots are grey and can't be
 * chosen, chosen ones are blue.
 */
public class MeetingTimeAdapater extends BaseRecyclerViewAdapter<String> {

    private Set<Integer> busy = new TreeSet<>();
    private TreeSet<Integer> selected = new TreeSet<>();

    public MeetingTimeAdapater(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    public Set<Integer> getBusy() {
        return busy;
    }

    public TreeSet<Integer> getSelected() {
        return selected;
    }

    public void toggle(int position) {
        // A busy slot is never added. Otherwise a successful remove deselects a chosen slot, and a
        // failed remove means the slot was unchosen, so it is added. For example, toggle(4) twice
        // leaves 4 out.
        if (!busy.contains(position) && !selected.remove(position)) {
            selected.add(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // The index is looked up by text, so two equal slot strings both get the first one's index
        // and colours.
        int position = list.indexOf(item);
        TextView time = holder.getView(R.id.tv_time);
        time.setText(item);
        int colour = busy.contains(position) ? R.color.line_color : selected.contains(position) ? R.color.main_color : R.color.white;
        time.setBackgroundColor(ContextCompat.getColor(mContext, colour));
        time.setTextColor(ContextCompat.getColor(mContext, selected.contains(position) ? R.color.white : R.color.text_color));
    }
}
