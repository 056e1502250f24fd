/*
 * Fills one contact row: an index-letter header, name, department, phone and a check cell. The
 * header shows only when this row's letter differs from the row above. The selected set is read on
 * every bind and is never changed here, so the activity that owns it decides what is checked.
 */
package com.lorbeDor.client.address.apater;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.user.BaseComEmployees;
import com.lorbeDor.client.network.bean.user.UserDetails;
import com.lorbeDor.client.widget.IndexBar;

import java.util.List;
import java.util.Set;

/**
 * The people of the address book, sorted by pinyin: name, department and phone, with the index
 * letter above the first row of each letter. With a set of selected ids, the selected rows show
 * a check mark.
 */
public class ContactListAdapter extends BaseRecyclerViewAdapter<UserDetails> {
    /**
     * May be null, in which case the check cell is hidden on every row.
     */
    private final Set<String> selected;

    public ContactListAdapter(Context context, List<UserDetails> list, int layoutId, Set<String> selected) {
        super(context, list, layoutId);
        this.selected = selected;
    }

    @Override
    public void convert(BaseViewHolder holder, UserDetails item) {
        // Finds the row's position with indexOf, which gives the first element equal to the item.
        int position = list.indexOf(item);
        String letter = IndexBar.letterOf(item.getName(), item.getPinyin());
        // Example: rows with letters A, A, B show a header on rows 0 and 2 only; row 0 always
        // shows one.
        boolean first = position == 0 || !letter.equals(IndexBar.letterOf(list.get(position - 1).getName(), list.get(position - 1).getPinyin()));
        TextView letterTv = holder.getView(R.id.tv_letter);
        letterTv.setText(letter);
        letterTv.setVisibility(first ? View.VISIBLE : View.GONE);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        // Only the first membership's department is shown; a null or empty list shows an empty
        // text.
        List<BaseComEmployees> memberships = item.getBaseComEmployees();
        ((TextView) holder.getView(R.id.tv_dept)).setText(memberships == null || memberships.isEmpty() ? "" : memberships.get(0).getDepartmentName());
        ((TextView) holder.getView(R.id.tv_phone)).setText(item.getPhone());
        TextView checkTv = holder.getView(R.id.tv_check);
        // A checked row shows ✓ on the main colour, and an unchecked row shows empty text on the
        // line colour.
        boolean checked = selected != null && selected.contains(item.getId());
        checkTv.setVisibility(selected == null ? View.GONE : View.VISIBLE);
        checkTv.setText(checked ? "✓" : "");
        checkTv.setBackgroundColor(ContextCompat.getColor(mContext, checked ? R.color.main_color : R.color.line_color));
    }
}
