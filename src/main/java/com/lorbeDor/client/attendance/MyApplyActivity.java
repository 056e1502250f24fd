/*
 * Holds three fragments in one container, adds them once and switches between them by showing one
 * and hiding the rest, so each keeps its state while hidden. The date icon opens a range picker.
 * On confirm it works out one start and end time and passes them to each of the three listeners
 * that has been set, whichever tab is visible.
 */
package com.lorbeDor.client.attendance;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.base.BaseActivity;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.view.CustomToolBar;
import com.lorbeDor.client.view.DateRangeSelect;

import java.util.Date;

/**
 * My applications: patch card, leave and overtime as three tabs. The toolbar's date icon picks a
 * range of days; every tab then reloads with its first and last millisecond.
 */
public class MyApplyActivity extends BaseActivity {
    /**
     * Created with the activity; their order matches the tabs array built in setupView.
     */
    private final Fragment[] fragments = {new MyCardFragment(), new MyLeaveFragment(), new MyOvertimeFragment()};
    private TextView[] tabs;
    /**
     * Each listener stays null until set; a null one is simply skipped when a range is picked.
     */
    private OnCardDateTimeClickListener onCardDateTimeClickListener;
    private OnLeaveDateTimeClickListener onLeaveDateTimeClickListener;
    private OnOvertimeDateTimeClickListener onOvertimeDateTimeClickListener;

    public interface OnCardDateTimeClickListener {
        void onDateTimeSelected(long startTime, long endTime);
    }

    public interface OnLeaveDateTimeClickListener {
        void onDateTimeSelected(long startTime, long endTime);
    }

    public interface OnOvertimeDateTimeClickListener {
        void onDateTimeSelected(long startTime, long endTime);
    }

    public void setOnCardDateTimeClickListener(OnCardDateTimeClickListener onCardDateTimeClickListener) {
        this.onCardDateTimeClickListener = onCardDateTimeClickListener;
    }

    public void setOnLeaveDateTimeClickListener(OnLeaveDateTimeClickListener onLeaveDateTimeClickListener) {
        this.onLeaveDateTimeClickListener = onLeaveDateTimeClickListener;
    }

    public void setOnOvertimeDateTimeClickListener(OnOvertimeDateTimeClickListener onOvertimeDateTimeClickListener) {
        this.onOvertimeDateTimeClickListener = onOvertimeDateTimeClickListener;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_my_apply;
    }

    @Override
    protected void setupView() {
        CustomToolBar customToolBar = findViewById(R.id.custom_toolbar);
        customToolBar.setTitle("我的申请");
        customToolBar.setBackIcon(R.drawable.back);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customToolBar.setRightIcon(R.drawable.date);
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTime();
            }
        });
        // The tabs' order must match the fragments' order, because both arrays share the same
        // index.
        tabs = new TextView[]{findViewById(R.id.tv_card), findViewById(R.id.tv_leave), findViewById(R.id.tv_overtime)};
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // A final copy of the index lets each tab's listener capture its own value.
            final int index = i;
            ft.add(R.id.fl_apply, fragments[i]);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        // All three fragments are added in one transaction, and showTab(0) then hides the second
        // and third.
        ft.commit();
        showTab(0);
    }

    /** Shows the tab's fragment, hides the others; the shown tab's text is black, the others grey. */
    private void showTab(int index) {
        // Each tap runs its own transaction that sets every fragment's visibility and every tab's
        // colour, so no earlier state is needed.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
            tabs[i].setTextColor(Color.parseColor(i == index ? "#000000" : "#999999"));
        }
        ft.commit();
    }

    private void showTime() {
        DateRangeSelect dateRangeSelect = new DateRangeSelect(mContext, true, true, true, false, false, false);
        dateRangeSelect.show();
        dateRangeSelect.setOnClick(new DateRangeSelect.submitClick() {
            @Override
            public void conmitClick(int flag, Date start, Date end) {
                // Only flag 1 reloads; any other flag returns without touching the tabs.
                if (flag != 1) {
                    return;
                }
                long startTime = DateUtil.getMin(start);
                long endTime = DateUtil.getMax(end);
                // All three listeners get the same range, so hidden tabs are also up to date when
                // shown.
                if (onCardDateTimeClickListener != null) {
                    onCardDateTimeClickListener.onDateTimeSelected(startTime, endTime);
                }
                if (onLeaveDateTimeClickListener != null) {
                    onLeaveDateTimeClickListener.onDateTimeSelected(startTime, endTime);
                }
                if (onOvertimeDateTimeClickListener != null) {
                    onOvertimeDateTimeClickListener.onDateTimeSelected(startTime, endTime);
                }
            }
        });
    }
}
