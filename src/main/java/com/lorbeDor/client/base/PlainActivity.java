package com.lorbeDor.client.base;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

/**
 * A screen that only its name and its caller describe: its title bar, with a back that closes it.
 */
public abstract class PlainActivity extends BaseActivity {
    private final String title;

    protected PlainActivity(String title) {
        this.title = title;
    }

    @Override
    protected int setLayout() {
        return R.layout.plain_page;
    }

    @Override
    protected void setupView() {
        CustomToolBar customToolBar = findViewById(R.id.custom_toolbar);
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setTitle(title);
    }
}
