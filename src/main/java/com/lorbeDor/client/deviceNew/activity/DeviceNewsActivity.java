/*
 * Displays one News item passed in the intent extra "news". It shows the title, the creation time
 * formatted as "yyyy-MM-dd HH:mm:ss" by DateUtil, and the content rendered as Markdown. The
 * toolbar's back icon finishes the activity.
 */
package com.lorbeDor.client.deviceNew.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.network.bean.deviceNew.News;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.view.CustomToolBar;
import com.mukesh.MarkdownView;

public class DeviceNewsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_date)
    TextView date;
    @BindView(R.id.markdownView)
    MarkdownView markdownView;
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    private News news;

    @Override
    protected int setLayout() {
        return R.layout.activity_device_news;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("内容详情");
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The extra must be present, because the fields are read straight away with no null check.
        news = (News) getIntent().getSerializableExtra("news");
        title.setText(news.getTitle());
        date.setText(DateUtil.getDateAndTime("yyyy-MM-dd HH:mm:ss", news.getCreateTime()));
        markdownView.setMarkDownText(news.getContent());
    }
}
