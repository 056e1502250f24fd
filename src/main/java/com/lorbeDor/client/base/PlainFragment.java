package com.lorbeDor.client.base;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.view.CustomToolBar;

/**
 * A tab that so far shows only its title bar.
 */
public abstract class PlainFragment extends BaseFragment {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    private final String title;

    protected PlainFragment(String title) {
        this.title = title;
    }

    @Override
    protected int setLayout() {
        return R.layout.plain_page;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle(title);
    }
}
