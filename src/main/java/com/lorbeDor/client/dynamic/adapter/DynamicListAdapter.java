/*
 * Binds each feed post into a list row: author avatar, name, company and text, a grid of its
 * pictures, a like count, a like icon showing whether the current user liked the post, the comment
 * count and a publish time from TimeUtils. Tapping a picture opens PicMaxActivity with the post's
 * whole picture array and the tapped index. Tapping the like icon reports the row's adapter
 * position and the post id to an OnLikeClickListener. It calls onLike or onUnLike depending on the
 * like state worked out when the row was bound.
 */
package com.lorbeDor.client.dynamic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.dynamic.HdInteractPo;
import com.lorbeDor.client.network.bean.dynamic.HdLike;
import com.lorbeDor.client.publicactivity.PicMaxActivity;
import com.lorbeDor.client.user.UserInfoManager;
import com.lorbeDor.client.utils.GlideUtils;
import com.lorbeDor.client.utils.TimeUtils;
import com.lorbeDor.client.widget.NineGridLayout;

import java.util.List;

public class DynamicListAdapter extends BaseRecyclerViewAdapter<HdInteractPo> {

    private Context context;
    /**
     * Optional; while it is null, taps on the like icon do nothing.
     */
    private OnLikeClickListener onLikeClickListener;

    public DynamicListAdapter(Context context, List<HdInteractPo> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, final HdInteractPo item) {
        ImageView iv_user_icon = viewHolder.getView(R.id.iv_user_icon);
        TextView tv_name = viewHolder.getView(R.id.tv_name);
        TextView tv_company = viewHolder.getView(R.id.tv_company);
        TextView tv_content = viewHolder.getView(R.id.tv_content);
        NineGridLayout nineGrildLayout = viewHolder.getView(R.id.nineGrildLayout);
        TextView tv_date = viewHolder.getView(R.id.tv_date);
        ImageView iv_like = viewHolder.getView(R.id.iv_like);
        TextView tv_like = viewHolder.getView(R.id.tv_like);
        TextView tv_comment = viewHolder.getView(R.id.tv_comment);

        GlideUtils.loadCiclreImageView(context, item.getHeadPortrait(), iv_user_icon);
        tv_name.setText(item.getName());
        tv_company.setText(item.getCompanyName());
        tv_content.setText(item.getContent());

        // Starts as an empty array so the picture click listener below always has a non-null array
        // to send, even for a post with no pictures.
        String[] pictures = new String[0];
        if (!TextUtils.isEmpty(item.getPicture())) {
            // The picture field is a comma-separated list of paths; for example, "a.jpg,b.jpg"
            // gives two images added at indexes 0 and 1. The grid is emptied first because a
            // recycled row still holds the images of its previous post.
            pictures = item.getPicture().split(",");
            nineGrildLayout.removeAllViews();
            nineGrildLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < pictures.length; i++) {
                nineGrildLayout.addImage(pictures[i], i);
            }
        } else {
            nineGrildLayout.setVisibility(View.GONE);
        }
        // Copied into an effectively final local so the anonymous click listener can capture it.
        String finalPictures[] = pictures;
        nineGrildLayout.setClickListeners(new NineGridLayout.ImageClick() {
            @Override
            public void click(String imgPath, int index) {
                Intent intent = new Intent(mContext, PicMaxActivity.class);
                // The full array goes under the extra key "date", together with the tapped index,
                // so the viewer can open at the picture that was tapped.
                intent.putExtra("date", finalPictures);
                intent.putExtra("index", index);
                mContext.startActivity(intent);
            }
        });
        UserInfoManager.getInstance();
        // This is the current user's id, which is compared with each liker's userId below. The
        // user info and its details must be non-null here, or binding throws.
        String userId = UserInfoManager.getUserInfo().getUserDetails().getId();
        boolean isLiked = false;
        List<HdLike> likeUser = item.getLikeUser();
        // A null like list shows a count of "0" and counts as not liked. Otherwise the count is
        // the list size, and the scan stops at the first entry whose userId equals the current
        // user. For example, with three likers where the second is the user, the count is "3" and
        // isLiked is true.
        if (likeUser != null) {
            tv_like.setText(likeUser.size() + "");
            for (int i = 0; i < likeUser.size(); i++) {
                if (likeUser.get(i).getUserId().equals(userId)) {
                    isLiked = true;
                    break;
                }
            }
        } else {
            tv_like.setText("0");
        }

        if (isLiked) {
            iv_like.setImageResource(R.drawable.liked);
        } else {
            iv_like.setImageResource(R.drawable.like);
        }
        tv_comment.setText(item.getCommentNum());
        tv_date.setText(TimeUtils.getTimeFormatText(item.getPublishDate()));
        // Captured at bind time, so the choice between onLike and onUnLike follows the data as it
        // was at the last bind.
        final boolean finalIsLiked = isLiked;
        iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLikeClickListener != null) {
                    if (finalIsLiked) {
                        // The position is read with getAdapterPosition when the tap happens, not
                        // when the row was bound.
                        onLikeClickListener.onUnLike(viewHolder.getAdapterPosition(), item.getId());
                    } else {
                        onLikeClickListener.onLike(viewHolder.getAdapterPosition(), item.getId());
                    }
                }
            }
        });
    }

    /**
     * Receives like and unlike taps with the row's adapter position and the post id.
     */
    public interface OnLikeClickListener {
        void onLike(int position, String id);

        void onUnLike(int position, String id);
    }

}
