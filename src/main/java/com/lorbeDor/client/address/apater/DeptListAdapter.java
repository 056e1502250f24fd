/*
 * Fills one department row, showing its index letter only where the letter changes from the row
 * above. This relies on the list already being sorted, which AddressListActivity does before
 * notifying.
 */
package com.lorbeDor.client.address.apater;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.address.BaseEmpDepartment;
import com.lorbeDor.client.widget.IndexBar;

import java.util.List;

/**
 * The departments, sorted: each row shows its name, and the first row of each index letter shows
 * the letter above it.
 */
public class DeptListAdapter extends BaseRecyclerViewAdapter<BaseEmpDepartment> {

    public DeptListAdapter(Context context, List<BaseEmpDepartment> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, BaseEmpDepartment item) {
        // The row's position is the first index equal to the item.
        int position = list.indexOf(item);
        String letter = IndexBar.letterOf(item.getDepartment(), item.getPinyin());
        // The first row has no row above it, so it always gets the header.
        BaseEmpDepartment previous = position > 0 ? list.get(position - 1) : null;
        // Example: departments with letters B, B, C put a header over rows 0 and 2.
        boolean first = previous == null || !letter.equals(IndexBar.letterOf(previous.getDepartment(), previous.getPinyin()));
        TextView letterTv = holder.getView(R.id.tv_letter);
        letterTv.setText(letter);
        letterTv.setVisibility(first ? View.VISIBLE : View.GONE);
        ((TextView) holder.getView(R.id.tv_department)).setText(item.getDepartment());
    }
}
