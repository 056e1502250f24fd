/*
 * Hosts three attendance statistics panels (day, month and year) in one container and lets the
 * user pick a time range for whichever panel is visible. Tapping a tab label creates that panel's
 * fragment on first use and stores it in mFragmentList. replaceFragment then adds any fragment not
 * yet in the container and shows only the chosen one, hiding the rest. The toolbar's right button
 * finds the panel that is not hidden and opens a date picker for it. The picked date is widened to
 * a whole day, month or year in epoch milliseconds and passed to the listener registered through
 * the matching setter; if no listener is set, the range is dropped.
 */
package com.lorbeDor.client.attendance.statistics;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.view.DateSelect;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MyAdminAttendanceStatisticsActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.fl_admin)
    FrameLayout mFrameLayout;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_year)
    TextView tvYear;


    /**
     * Tag strings passed to replaceFragment; yeatTag is the one used for the year panel.
     */
    private String dayTag = "day";
    private String monthTag="month";
    private String yeatTag ="year";
    /**
     * Every panel fragment created so far, in creation order. Fragments are only appended, and
     * only when their field is null, so each appears once. replaceFragment walks this list to add
     * and show or hide them.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Created in setupView. The month and year fragments stay null until their tab is first
     * tapped, which is why the right-button handler null-checks all three.
     */
    private AdminAttendDayFragment dayFragment;
    private AdminAttendMonthFragment monthFragment;
    /**
     * Replaced by a new dialog on each showDay, showMonth or showYear call.
     */
    DateSelect dateSelect;
    private AdminAttendYearFragment yearFragment;
    /**
     * Stay null until their setters are called; while null, a picked range is computed and then
     * discarded.
     */
    private OnDayChangeListener onDayChangeListener;
    private OnMonthChangeListener onMonthChangeListener;
    private OnYearChangeListener onYearChangeListener;

    public void setOnDayChangeListener(OnDayChangeListener onDayChangeListener) {
        this.onDayChangeListener = onDayChangeListener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener onMonthChangeListener) {
        this.onMonthChangeListener = onMonthChangeListener;
    }

    public void setOnYearChangeListener(OnYearChangeListener onYearChangeListener) {
        this.onYearChangeListener = onYearChangeListener;
    }

    /**
     * Callback types that receive inclusive bounds in epoch milliseconds, computed in the device's
     * default time zone. For example, onDayChange gets 00:00:00.000 through 23:59:59.999 of the
     * picked day.
     */
    public interface OnDayChangeListener {
        void onDayChange(long start, long end);
    }
    public interface OnMonthChangeListener {
        void onMonthChange(long start, long end);
    }
    public interface OnYearChangeListener {
        void onYearChange(long start, long end);
    }


    @Override
    protected void setupView() {
        customToolBar.setTitle("考勤统计");
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customToolBar.setRightText("历史");
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replaceFragment hides every fragment except the chosen one, so normally only the
                // visible panel's picker opens here.
                if (dayFragment!=null&&!dayFragment.isHidden()){
                    showDay();
                }
                if (monthFragment!=null&&!monthFragment.isHidden()){
                    showMonth();
                }
                if (yearFragment!=null&&!yearFragment.isHidden()){
                    showYear();
                }

            }
        });
        // The day panel is created eagerly and shown first, which makes it the default view. The
        // tab colours are not set here, so their initial colours come from the layout.
        dayFragment = new AdminAttendDayFragment();
        mFragmentList.add(dayFragment);
        replaceFragment(dayFragment,dayTag);

    }
    @OnClick({R.id.tv_day, R.id.tv_month, R.id.tv_year})
    public void Click(View view) {
        // For each tab, the handler creates its fragment if needed, shows it, and colours the
        // selected label black and the other two grey.
        switch (view.getId()) {
            case R.id.tv_day:
                if (dayFragment==null){
                    dayFragment = new AdminAttendDayFragment();
                    mFragmentList.add(dayFragment);
                }
                replaceFragment(dayFragment,dayTag);
                tvDay.setTextColor(Color.parseColor("#000000"));
                tvMonth.setTextColor(Color.parseColor("#999999"));
                tvYear.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.tv_month:
                if (monthFragment==null){
                    monthFragment = new AdminAttendMonthFragment();
                    mFragmentList.add(monthFragment);
                }
                replaceFragment(monthFragment,monthTag);
                tvDay.setTextColor(Color.parseColor("#999999"));
                tvMonth.setTextColor(Color.parseColor("#000000"));
                tvYear.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.tv_year:
                if (yearFragment == null) {
                    yearFragment = new AdminAttendYearFragment();
                    mFragmentList.add(yearFragment);
                }
                replaceFragment(yearFragment, yeatTag);
                tvDay.setTextColor(Color.parseColor("#999999"));
                tvMonth.setTextColor(Color.parseColor("#999999"));
                tvYear.setTextColor(Color.parseColor("#000000"));
                break;
        }
    }

    /**
     * Works in two passes over one transaction. The first pass adds every fragment not yet in
     * fl_admin. The second pass shows mFragment and hides all the others. Example: after tapping
     * month and then year, the list is [day, month, year]; only year is added now, then year is
     * shown while day and month are hidden. Each fragment added in this call gets the tag passed
     * in.
     */
    private void replaceFragment(Fragment mFragment,String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            Fragment fragment = mFragmentList.get(i);
            if (fragment != null) {
                if (!fragment.isAdded()) {
                    ft.add(R.id.fl_admin, fragment,tag);
                }
            }
        }
        for (int i = 0; i < mFragmentList.size(); i++) {
            Fragment fragment = mFragmentList.get(i);
            if (fragment != null) {
                if (fragment.equals(mFragment)) {
                    ft.show(fragment);
                } else {
                    ft.hide(fragment);
                }
            }
        }
        // commit schedules the transaction rather than running it immediately, so isHidden
        // reflects the change only after it executes.
        ft.commit();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_my_admin_attendance_statistics;
    }


    private void showDay(){
        // The six flags configure DateSelect. The day picker passes true for the first three, the
        // month picker for the first two, and the year picker for the first one only.
        dateSelect = new DateSelect(mContext, true, true, true, false, false, false);
        dateSelect.show();
        dateSelect.setOnClick(new DateSelect.submitClick() {
            @Override
            public void conmitClick(Date date) {
                // Calendar.getInstance uses the default time zone, so the bounds are local
                // midnight and the last millisecond of that day. On a day without a clock shift,
                // end minus start is 86,399,999 ms.
                final Calendar ca = Calendar.getInstance();
                ca.setTime(date);
                ca.set(Calendar.HOUR_OF_DAY, 0);
                ca.set(Calendar.MINUTE, 0);
                ca.set(Calendar.SECOND, 0);
                ca.set(Calendar.MILLISECOND, 0);
                long startTime = ca.getTimeInMillis();
                //开始时间是 当天
                ca.set(Calendar.HOUR_OF_DAY, 23);
                ca.set(Calendar.MINUTE, 59);
                ca.set(Calendar.SECOND, 59);
                ca.set(Calendar.MILLISECOND, 999);
                long endTime = ca.getTimeInMillis();
                if (onDayChangeListener!=null){
                    onDayChangeListener.onDayChange(startTime,endTime);
                }
                //结束时间是 当天 23：59：59
            }
        });
    }
    private void showMonth(){
        dateSelect = new DateSelect(mContext, true, true, false, false, false, false);
        dateSelect.show();
        dateSelect.setOnClick(new DateSelect.submitClick() {
            @Override
            public void conmitClick(Date date) {
                final Calendar ca = Calendar.getInstance();
                ca.setTime(date);
                final int year = ca.get(Calendar.YEAR);
                final int month = ca.get(Calendar.MONTH);
                // The minimum is always 1. The maximum depends on the picked month and year: for
                // example, 29 for February in a leap year and 31 for March. Both values are read
                // before the date is changed, so they describe the picked month.
                int firstDay = ca.getActualMinimum(Calendar.DAY_OF_MONTH);
                int laseDay = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
                ca.set(Calendar.DATE, firstDay);// 设置为该月第一天
                ca.set(Calendar.HOUR_OF_DAY, 0);
                ca.set(Calendar.MINUTE, 0);
                ca.set(Calendar.SECOND, 0);
                ca.set(Calendar.MILLISECOND, 0);
                long startTime = ca.getTimeInMillis();
                ca.set(Calendar.DATE, laseDay);// 设置为该月最后一天
                ca.set(Calendar.HOUR_OF_DAY, 23);
                ca.set(Calendar.MINUTE, 59);
                ca.set(Calendar.SECOND, 59);
                ca.set(Calendar.MILLISECOND, 999);
                long endTime = ca.getTimeInMillis();
                if (onMonthChangeListener!=null){
                    onMonthChangeListener.onMonthChange(startTime,endTime);
                }
            }
        });
    }
    private void showYear(){
        dateSelect = new DateSelect(mContext, true, false, false, false, false, false);
        dateSelect.show();
        dateSelect.setOnClick(new DateSelect.submitClick() {
            @Override
            public void conmitClick(Date date) {
                final Calendar ca = Calendar.getInstance();
                ca.setTime(date);
                final int year = ca.get(Calendar.YEAR);
                // The month and day are reset before the time fields. The result runs from 1
                // January 00:00:00.000 to 31 December 23:59:59.999 of the picked year, whatever
                // month and day were chosen.
                ca.set(Calendar.MONTH, Calendar.JANUARY);
                ca.set(Calendar.DATE, 1);
                ca.set(Calendar.HOUR_OF_DAY, 0);
                ca.set(Calendar.MINUTE, 0);
                ca.set(Calendar.SECOND, 0);
                ca.set(Calendar.MILLISECOND, 0);
                long startTime = ca.getTimeInMillis();
                ca.set(Calendar.MONTH, Calendar.DECEMBER);
                ca.set(Calendar.DATE, 31);
                ca.set(Calendar.HOUR_OF_DAY, 23);
                ca.set(Calendar.MINUTE, 59);
                ca.set(Calendar.SECOND, 59);
                ca.set(Calendar.MILLISECOND, 999);
                long endTime = ca.getTimeInMillis();
                if (onYearChangeListener!=null){
                    onYearChangeListener.onYearChange(startTime,endTime);
                }
            }
        });
    }
}
