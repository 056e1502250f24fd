package com.lorbeDor.client.dynamic;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.view.CustomToolBar;

/**
 * A post's detail (extra "id"), opened from a post: its title bar with a back that closes it.
 */
public class DynamicDetailActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.plain_page;
    }

    @Override
    protected void setupView() {
        CustomToolBar customToolBar = findViewById(R.id.custom_toolbar);
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setTitle("帖子详情");
    }
}
