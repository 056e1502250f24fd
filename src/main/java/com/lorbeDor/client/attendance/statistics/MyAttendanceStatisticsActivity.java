/*
 * Keeps a month tab and a year tab in one container and switches between them with show and hide,
 * so each fragment keeps its state. The year fragment is only created on the first year-tab click.
 * The toolbar's "历史" button opens a date picker whose mode follows the visible tab. A picked month
 * reloads the month fragment directly. A picked year becomes millisecond bounds that go to
 * whichever listener was registered through setOnYearChangeListener.
 */
package com.lorbeDor.client.attendance.statistics;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.view.DateSelect;

import java.util.Calendar;
import java.util.Date;

/**
 * My attendance statistics: a month tab (my punch records of the month) and a year tab (the year's
 * chart and totals). "历史" picks another month or year for the tab shown.
 */
public class MyAttendanceStatisticsActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_year)
    TextView tvYear;

    /**
     * Created with the activity and added in setupView, so it exists before any tab click or
     * picker use.
     */
    private final MyAttendanceMonthFragment monthFragment = new MyAttendanceMonthFragment();
    /**
     * Null until the year tab is first clicked. onClick and showTime treat null as "month tab
     * showing".
     */
    private MyAttendanceYearFragment yearFragment;
    /**
     * Null until a fragment registers. A year picked before then is dropped.
     */
    private OnYearChangeListener onYearChangeListener;

    /** start and end are the first and last millisecond of the picked year. */
    public interface OnYearChangeListener {
        void onYearChange(long start, long end);
    }

    public void setOnYearChangeListener(OnYearChangeListener onYearChangeListener) {
        this.onYearChangeListener = onYearChangeListener;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_my_attendance_statistics;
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
                showTime();
            }
        });
        // Only the month fragment is added at start, so it is the tab shown first.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_statistics, monthFragment).commit();
    }

    @OnClick({R.id.tv_month, R.id.tv_year})
    public void onClick(View view) {
        boolean year = view.getId() == R.id.tv_year;
        // The year fragment is added once. Later clicks only show and hide.
        if (year && yearFragment == null) {
            yearFragment = new MyAttendanceYearFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_statistics, yearFragment).commit();
        }
        Fragment shown = year ? yearFragment : monthFragment;
        Fragment hidden = year ? monthFragment : yearFragment;
        // hidden is null only when the month tab is clicked before the year fragment exists. The
        // month fragment is then the only one and is already visible.
        if (hidden != null) {
            getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commit();
        }
        tvMonth.setTextColor(Color.parseColor(year ? "#999999" : "#000000"));
        tvYear.setTextColor(Color.parseColor(year ? "#000000" : "#999999"));
    }

    private void showTime() {
        // Fixed when the picker opens and captured by the listener. Switching tabs while the
        // picker is open does not change where the pick goes.
        final boolean year = yearFragment != null && !yearFragment.isHidden();
        DateSelect dateSelect = new DateSelect(mContext, true, !year, false, false, false, false);
        dateSelect.show();
        dateSelect.setOnClick(new DateSelect.submitClick() {
            @Override
            public void conmitClick(Date date) {
                // Month mode hands the month bounds of the picked date straight to the month
                // fragment.
                if (!year) {
                    monthFragment.onMonthChange(DateUtil.getMonthBegin(date), DateUtil.getMonthEnd(date));
                    return;
                }
                // A date anywhere in year Y is moved to 1 January of Y, and start takes that day's
                // getMin. One year is then added, and end is getMin of 1 January of Y+1 minus 1.
                // That yields the first and last millisecond that OnYearChangeListener promises.
                Calendar ca = Calendar.getInstance();
                ca.setTime(date);
                ca.set(Calendar.MONTH, Calendar.JANUARY);
                ca.set(Calendar.DATE, 1);
                long start = DateUtil.getMin(ca.getTime());
                ca.add(Calendar.YEAR, 1);
                long end = DateUtil.getMin(ca.getTime()) - 1;
                if (onYearChangeListener != null) {
                    onYearChangeListener.onYearChange(start, end);
                }
            }
        });
    }
}
