/*
 * Shows a help detail page whose toolbar title is chosen by the integer extra "date" that
 * HelpCenterActivity sends. Each value from 1 to 11 selects one fixed title.
 */
package com.lorbeDor.client.helpcenter;

import android.widget.ImageView;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.view.CustomToolBar;

public class AttendCusrseActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.iv_content)
    ImageView content;

    @Override
    protected int setLayout() {
        return R.layout.activity_helpdetails;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.drawable.back);
        // Defaults to 0 when the extra is missing. A value of 0, or any value outside 1 to 11,
        // matches no case and leaves the title unset; a value of 5, for example, selects the fifth
        // title.
        int data=getIntent().getIntExtra("date",0);
        switch (data){
            case 1:
                customToolBar.setTitle("我的考勤");
                break;
            case 2:
                customToolBar.setTitle("我的会议");
                break;
            case 3:
                customToolBar.setTitle("视频监控");
                break;
            case 4:
                customToolBar.setTitle("报修申请");
                break;
            case 5:
                customToolBar.setTitle("考勤统计");
                break;
            case 6:
                customToolBar.setTitle("访客统计");
                break;
            case 7:
                customToolBar.setTitle("我的维修");
                break;
            case 8:
                customToolBar.setTitle("通讯录");
                break;
            case 9:
                customToolBar.setTitle("我的场景");
                break;
            case 10:
                customToolBar.setTitle("我的设备");
                break;
            case 11:
                customToolBar.setTitle("动态");
                break;

        }
    }
}
