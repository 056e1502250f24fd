package com.lorbeDor.client.main;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.view.CustomToolBar;

/**
 * The address-book tab (tag "address"). For now its title bar; the issue "Home tab and address book" fills it.
 */
public class AddressFragment extends BaseFragment {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @Override
    protected int setLayout() {
        return R.layout.plain_page;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("通讯录");
    }
}
