/*
 * Fills the home tab from two parallel tables: each id in ENTRIES names a row inside ll_entries,
 * and the class at the same index in SCREENS is the activity that row opens. setupView attaches
 * one listener per row, shows the company through click, and registers the fragment as
 * MyCompanyActivity's static CheckComPany hook, which onDestroyView removes again.
 */
package com.lorbeDor.client.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.attendance.MyAttendanceActivity;
import com.lorbeDor.client.base.BaseFragment;
import com.lorbeDor.client.bat.EpidemicControlActivity;
import com.lorbeDor.client.deviceNew.activity.ManufacturerGroupActivity;
import com.lorbeDor.client.me.MyCompanyActivity;
import com.lorbeDor.client.messageNotification.NotificationCenterActivity;
import com.lorbeDor.client.mymeeting.AdminMettingActivity;
import com.lorbeDor.client.mymeeting.HistoryActivity;
import com.lorbeDor.client.mymeeting.MyMeetingActivity;
import com.lorbeDor.client.user.UserInfoManager;
import com.lorbeDor.client.utils.SPUtils;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.visitorstatistics.StatisticsActivity;

/**
 * The home tab (tag "home", shown first): the current company, and one entry for each module
 * screen that no other screen opens. A company picked in 我的公司 shows here at once.
 */
public class HomeFragment extends BaseFragment implements MyCompanyActivity.CheckComPany {
    /**
     * Kept in step with SCREENS by index; the loop runs over ENTRIES.length, so an id added here
     * without a class there throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] ENTRIES = {R.id.tv_my_attendance, R.id.tv_my_meeting, R.id.tv_admin_meeting,
            R.id.tv_meeting_history, R.id.tv_visitor_statistics, R.id.tv_epidemic_control, R.id.tv_notification,
            R.id.tv_smart_device};
    private static final Class<?>[] SCREENS = {MyAttendanceActivity.class, MyMeetingActivity.class, AdminMettingActivity.class,
            HistoryActivity.class, StatisticsActivity.class, EpidemicControlActivity.class, NotificationCenterActivity.class,
            ManufacturerGroupActivity.class};

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.tv_company)
    TextView companyTv;
    @BindView(R.id.ll_entries)
    LinearLayout entriesLl;

    @Override
    protected int setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("首页");
        for (int i = 0; i < ENTRIES.length; i++) {
            // Copied into a final local so each listener captures its own class rather than the
            // loop index.
            final Class<?> screen = SCREENS[i];
            // The ids are looked up inside entriesLl only; a row outside it would give null and
            // fail here.
            entriesLl.findViewById(ENTRIES[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(screen);
                }
            });
        }
        click();
        MyCompanyActivity.setCheckComPany(this);
    }

    /** Shows the company at the saved index, as MeFragment reads it; 我的公司 calls it after a pick. */
    @Override
    public void click() {
        // Reads the employee record at the stored index, which is 0 when none was saved; an index
        // past the end of the list throws.
        companyTv.setText(UserInfoManager.getInstance().getUserInfo().getUserDetails().getBaseComEmployees()
                .get(SPUtils.getInt("sp_user_index", 0)).getCompanyName());
    }

    @Override
    public void onDestroyView() {
        if (MyCompanyActivity.checkComPany == this) {
            MyCompanyActivity.setCheckComPany(null);
        }
        super.onDestroyView();
    }
}
