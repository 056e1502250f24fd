package com.lorbeDor.client.visitorstatistics;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.view.CustomToolBar;

/**
 * 访客邀请, opened from the statistics screen: its title bar, whose back closes it.
 */
public class InvitationActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void setupView() {
        CustomToolBar customToolBar = findViewById(R.id.custom_toolbar);
        customToolBar.setTitle("访客邀请");
        customToolBar.setBackIcon(R.drawable.back);
    }
}
