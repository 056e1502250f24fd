package com.lorbeDor.client.main;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.view.CustomToolBar;

/**
 * The posts tab (tag "dynamic"). For now its title bar; the issue "Posts" fills it.
 */
public class DynamicFragment extends BaseFragment {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @Override
    protected int setLayout() {
        return R.layout.plain_page;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("动态");
    }
}
