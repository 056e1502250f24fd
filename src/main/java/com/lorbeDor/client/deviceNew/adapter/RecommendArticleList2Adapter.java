/*
 * Binds News items into a RecyclerView using two row layouts: a small one with cover image, title
 * and creation time, and a big one with cover image and title only. getItemViewType picks the
 * layout from each item's ntype, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder repeats the same ntype test to fill that holder and attaches the optional click
 * callback. The list passed to the constructor is held by reference and read by index on every
 * bind.
 */
package com.lorbeDor.client.deviceNew.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.network.bean.deviceNew.News;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.utils.GlideUtils;

import java.util.List;

/**
 * 推荐文章适配器
 */
public class RecommendArticleList2Adapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder; any type other
     * than BIG builds a small row.
     */
    private final int SMALL = 0;
    private final int BIG = 1;
    private List<News> list;
    private Context context;

    public RecommendArticleList2Adapter(Context context, List<News> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Read only while binding, so it reaches only rows bound after it is set.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == BIG) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_recommend_article_big_list, viewGroup, false);
            return new BigViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_recommend_article_small_list, viewGroup, false);
            return new SmallViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The two ntype ids tested below are the same pair getItemViewType checks, so each
        // branch's cast matches the holder class built for that type. An item with any other ntype
        // gets a small row that is left unfilled apart from the click handler.
        final News news = list.get(position);
        String ntype = news.getNtype();
        if (ntype.equals("47e8010c5a96471e86844371edf53fb9")) {
            final SmallViewHolder smallViewHolder = (SmallViewHolder) viewHolder;
            // Both layouts load the cover with corner radius 19 through GlideUtils. Only the small
            // row shows a time, formatted as year年month月day日 followed by a 24-hour time with
            // seconds.
            GlideUtils.loadCornerImageView(context, news.getCoverImg(), smallViewHolder.imageView, 19);
            smallViewHolder.title.setText(news.getTitle());
            smallViewHolder.time.setText(DateUtil.getDateAndTime("yyyy年MM月dd日 HH:mm:ss", news.getCreateTime()));
        } else if (ntype.equals("14df077edb964fe590368a94b970cef8")) {
            final BigViewHolder bigViewHolder = (BigViewHolder) viewHolder;
            GlideUtils.loadCornerImageView(context, news.getCoverImg(), bigViewHolder.imageView, 19);
            bigViewHolder.title.setText(news.getTitle());
        }
        // With no listener set, no click handler is attached during this bind.
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row view and the position this row was bound with.
                    onItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Unknown ntype values fall back to SMALL, so every item still gets a holder.
        String ntype = list.get(position).getNtype();
        if (ntype.equals("47e8010c5a96471e86844371edf53fb9")) {
            return SMALL;
        } else if (ntype.equals("14df077edb964fe590368a94b970cef8")) {
            return BIG;
        }
        return SMALL;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the small layout's image, title and time views, so binding does not search the view
     * tree again.
     */
    public static class SmallViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title, time;

        public SmallViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.iv_news);
            title = v.findViewById(R.id.tv_news);
            time = v.findViewById(R.id.tv_time);
        }
    }

    /**
     * Same as SmallViewHolder but without a time view, for the big layout.
     */
    public static class BigViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;

        public BigViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.iv_news);
            title = v.findViewById(R.id.tv_news);
        }
    }

    private void blur(Bitmap bkg, View view) {
        long startMs = System.currentTimeMillis();

        Bitmap overlay = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.translate(-view.getLeft(), -view.getTop());
        canvas.drawBitmap(bkg, 0, 0, null);
        RenderScript rs = RenderScript.create(context);
        //创建一个类型与创建数据的类型适配的脚本内容组件Element。eg:Element.U8、RGB_888、RGBA_8888
        Allocation overlayAlloc = Allocation.createFromBitmap(rs, overlay);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, overlayAlloc.getElement());
        blur.setInput(overlayAlloc);
        blur.setRadius(20);//设置模糊半径(0~25范围内，数值越大越模糊)
        blur.forEach(overlayAlloc);
        overlayAlloc.copyTo(overlay);
        view.setBackground(new BitmapDrawable(context.getResources(), overlay));
        rs.destroy();
    }
}
