/*
 * Binds department rows and keeps the chosen row as a single index. A check box tap does not
 * change that index: it reports the position and new state to OnCheckedListener, and the owner
 * must call setIndex or clearTag. Those calls rebind all rows, so only the row at index shows as
 * checked.
 */
package com.lorbeDor.client.registerAndLogin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.login.DeptTree;

import java.util.List;

/**
 * The departments of one level: a check box (one checked at most) and an arrow on a row with
 * departments under it.
 */
public class DeptListAdapter extends BaseRecyclerViewAdapter<DeptTree> {

    private int index = -1;
    private OnCheckedListener onCheckedListener;

    public DeptListAdapter(Context context, List<DeptTree> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, DeptTree item) {
        // The position comes from indexOf, so if the list holds two equal items, both rows get the
        // position of the first.
        final int position = list.indexOf(item);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getDepartment());
        // INVISIBLE rather than GONE keeps the arrow's space, so names line up whether or not a
        // row has children.
        holder.getView(R.id.iv_arrow).setVisibility(item.getChildList() != null && !item.getChildList().isEmpty() ? View.VISIBLE : View.INVISIBLE);
        CheckBox checkBox = holder.getView(R.id.cb_check);
        // Cleared first because a recycled row still holds the listener of its previous item, and
        // setChecked would otherwise report a change for that old position.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(position == index);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onCheckedListener != null) {
                    onCheckedListener.onCheckedChanged(position, isChecked);
                }
            }
        });
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    /** The checked row, -1 when none. */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        // Rebinds every row, so the box that was checked before is unchecked too.
        notifyDataSetChanged();
    }

    /** Unchecks every row. */
    public void clearTag() {
        setIndex(-1);
    }

    public interface OnCheckedListener {
        void onCheckedChanged(int index, boolean checked);
    }
}
