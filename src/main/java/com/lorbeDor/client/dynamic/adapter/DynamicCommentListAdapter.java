/*
 * Binds each comment record into a RecyclerView row through the base adapter's convert hook. It
 * loads the commenter's avatar as a circle with GlideUtils, then sets the name, creation time and
 * comment text.
 */
package com.lorbeDor.client.dynamic.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.dynamic.HdCommentPo;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.utils.GlideUtils;

import java.util.List;

public class DynamicCommentListAdapter extends BaseRecyclerViewAdapter<HdCommentPo> {

    /**
     * Kept so convert can pass it to GlideUtils when loading the avatar.
     */
    private Context context;

    public DynamicCommentListAdapter(Context context, List<HdCommentPo> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, HdCommentPo item) {
        ImageView iv_user_icon = holder.getView(R.id.iv_user_icon);
        TextView tv_user_name = holder.getView(R.id.tv_user_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_comment = holder.getView(R.id.tv_comment);
        GlideUtils.loadCiclreImageView(context,item.getHeadPortrait(),iv_user_icon);
        tv_user_name.setText(item.getName());
        // The creation time is formatted by DateUtil with the pattern "yyyy-MM-dd HH:mm", so it is
        // shown to the minute.
        tv_time.setText(DateUtil.getDateAndTime("yyyy-MM-dd HH:mm",item.getCreateTime()));
        tv_comment.setText(item.getContent());
    }
}
