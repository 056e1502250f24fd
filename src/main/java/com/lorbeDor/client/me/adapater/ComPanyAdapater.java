/*
 * Binds each company row with its name and colours it by position: the row whose index equals the
 * value saved under "sp_user_index" (default 0) is drawn in the main colour, and every other row
 * in the text colour.
 */
package com.lorbeDor.client.me.adapater;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.user.BaseComEmployees;
import com.lorbeDor.client.utils.SPUtils;

import java.util.List;

/**
 * The user's companies; the current one (the saved index) is shown in the main colour.
 */
public class ComPanyAdapater extends BaseRecyclerViewAdapter<BaseComEmployees> {

    public ComPanyAdapater(Context context, List<BaseComEmployees> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, BaseComEmployees item) {
        TextView companyTv = holder.getView(R.id.tv_company);
        companyTv.setText(item.getCompanyName());
        // indexOf matches by equals and returns the first hit. With nothing saved, the first row
        // is current, and an item equal to an earlier one can never be marked current.
        boolean current = list.indexOf(item) == SPUtils.getInt("sp_user_index", 0);
        companyTv.setTextColor(ContextCompat.getColor(mContext, current ? R.color.main_color : R.color.text_color));
    }
}
