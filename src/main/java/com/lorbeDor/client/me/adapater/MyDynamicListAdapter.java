/*
 * Renders the signed-in user's posts and hands every like, unlike and delete tap to one registered
 * listener, which does the actual work; the adapter changes no data itself. Each bind works out
 * whether the current user is among the post's likers and fixes the like button's action to match
 * that moment.
 */
package com.lorbeDor.client.me.adapater;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.dynamic.HdInteractPo;
import com.lorbeDor.client.network.bean.dynamic.HdLike;
import com.lorbeDor.client.user.UserInfoManager;

import java.util.List;

/**
 * The user's own posts: the text, the like count (a tap likes or unlikes) and a delete.
 */
public class MyDynamicListAdapter extends BaseRecyclerViewAdapter<HdInteractPo> {
    /**
     * Single receiver for all three row actions; while it is null, every tap on a row is ignored.
     */
    private OnDynamicOperateListener onDynamicOperateListener;

    public MyDynamicListAdapter(Context context, List<HdInteractPo> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Registers the one listener that receives like and unlike taps as well as deletes.
     */
    public void setOnDeleteDynamicListener(OnDynamicOperateListener onDynamicOperateListener) {
        this.onDynamicOperateListener = onDynamicOperateListener;
    }

    @Override
    public void convert(final BaseViewHolder holder, final HdInteractPo item) {
        TextView contentTv = holder.getView(R.id.tv_content);
        TextView likeTv = holder.getView(R.id.tv_like);
        contentTv.setText(item.getContent());
        String userId = UserInfoManager.getUserInfo().getUserDetails().getId();
        List<HdLike> likeUser = item.getLikeUser();
        boolean liked = false;
        // Scans every liker with no early exit, and a null liker list counts as no likes. Example:
        // three likers, one of them with the user's id, shows "已赞 3".
        for (int i = 0; likeUser != null && i < likeUser.size(); i++) {
            liked |= userId.equals(likeUser.get(i).getUserId());
        }
        likeTv.setText((liked ? "已赞 " : "赞 ") + (likeUser == null ? 0 : likeUser.size()));
        // The like state is captured at bind time, so a tap acts on what was true when the row was
        // last bound, not on any later change to the post's likers.
        final boolean finalLiked = liked;
        likeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDynamicOperateListener == null) {
                    return;
                }
                if (finalLiked) {
                    // The position is read at tap time, not captured, so it reflects moves since
                    // binding; it can be RecyclerView.NO_POSITION while the row is being removed.
                    onDynamicOperateListener.onUnLike(holder.getAdapterPosition(), item.getId());
                } else {
                    onDynamicOperateListener.onLike(holder.getAdapterPosition(), item.getId());
                }
            }
        });
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDynamicOperateListener != null) {
                    onDynamicOperateListener.deleteDynamic(item.getId());
                }
            }
        });
    }

    public interface OnDynamicOperateListener {
        void deleteDynamic(String msgId);

        void onLike(int position, String msgId);

        void onUnLike(int position, String msgId);
    }
}
