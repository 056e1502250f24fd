/*
 * Fills one recommended-news row per News item with the cover image, the title and the creation
 * time. The cover is loaded through GlideUtils without rounded corners.
 */
package com.lorbeDor.client.deviceNew.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.deviceNew.News;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.utils.GlideUtils;

import java.util.List;

/**
 * 推荐文章适配器
 */
public class RecommendArticleListAdapter extends BaseRecyclerViewAdapter<News> {

    private Context context;

    public RecommendArticleListAdapter(Context context, List<News> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, News item) {
        ImageView imageView = helper.getView(R.id.iv_news);
        TextView title = helper.getView(R.id.tv_news);
        TextView time = helper.getView(R.id.tv_time);


        GlideUtils.loadImageView(context, item.getCoverImg(), imageView);
        //显示推荐的新闻
        title.setText(item.getTitle());
        // The pattern gives year, month and day marked with 年月日, then a 24-hour time with seconds.
        time.setText(DateUtil.getDateAndTime("yyyy年MM月dd日 HH:mm:ss", item.getCreateTime()));
    }
}
