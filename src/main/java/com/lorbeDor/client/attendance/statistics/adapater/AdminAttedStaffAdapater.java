/*
 * Fills one staff row from an AdminEmp: the photo as a round image, the name, the department, and
 * a single line of counts. The line pairs each label in NAMES with the entry at the same index of
 * getTypes(). This assumes that array holds at least six entries in the same order.
 */
package com.lorbeDor.client.attendance.statistics.adapater;

import android.content.Context;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.attendance.AdminEmp;
import com.lorbeDor.client.utils.GlideUtils;

import java.util.List;

/**
 * Staff rows: photo, name, department and the period's counts of the six types.
 */
public class AdminAttedStaffAdapater extends BaseRecyclerViewAdapter<AdminEmp> {
    /**
     * The label order must match getTypes(): label i is printed next to entry i.
     */
    private static final String[] NAMES = {"正常", "迟到", "早退", "缺卡", "请假", "加班"};

    public AdminAttedStaffAdapater(Context context, List<AdminEmp> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, AdminEmp item) {
        GlideUtils.loadCiclreImageView(mContext, item.getHeadPortrait(), holder.getView(R.id.iv_photo));
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getEmployeeName());
        ((TextView) holder.getView(R.id.tv_department)).setText(item.getDepartmentName());
        // Counts 20, 1, 0, 0, 2, 3 give "正常20  迟到1  早退0  缺卡0  请假2  加班3". trim removes the two
        // trailing spaces.
        StringBuilder counts = new StringBuilder();
        for (int i = 0; i < NAMES.length; i++) {
            counts.append(NAMES[i]).append(item.getTypes()[i]).append("  ");
        }
        ((TextView) holder.getView(R.id.tv_count)).setText(counts.toString().trim());
    }
}
