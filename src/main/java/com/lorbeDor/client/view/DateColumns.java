package com.lorbeDor.client.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lorbeDor.client.R;

import java.util.Calendar;
import java.util.Date;

/**
 * One row of number columns (year, month, day, hour, minute, second) in the date dialogs; the flags
 * say which columns show. A hidden column counts as its lowest value (the year as the one shown
 * last, this year at first). It also builds the bottom dialogs of the date pickers and BottomDialog.
 */
class DateColumns {
    private static final int[] IDS = {R.id.np_year, R.id.np_month, R.id.np_day, R.id.np_hour, R.id.np_minute, R.id.np_second};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1970, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final NumberPicker[] pickers = new NumberPicker[6];
    private final boolean[] shown;

    DateColumns(View row, boolean... shown) {
        this.shown = shown;
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        for (int i = 0; i < 6; i++) {
            pickers[i] = row.findViewById(IDS[i]);
            pickers[i].setMinValue(MIN[i]);
            pickers[i].setMaxValue(MAX[i]);
            pickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            pickers[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
        }
        pickers[0].setOnValueChangedListener(fitDays);
        pickers[1].setOnValueChangedListener(fitDays);
        setDate(new Date());
    }

    void setDate(Date date) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        for (int i = 0; i < 6; i++) {
            if (i == 2) {
                fitDays();
            }
            pickers[i].setValue(ca.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    Date getDate() {
        Calendar ca = Calendar.getInstance();
        ca.clear();
        ca.set(Calendar.YEAR, pickers[0].getValue());
        for (int i = 1; i < 6; i++) {
            if (shown[i]) {
                ca.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        return ca.getTime();
    }

    /** The day column goes up to the last day of the chosen month. */
    private void fitDays() {
        Calendar ca = Calendar.getInstance();
        ca.clear();
        ca.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(ca.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The date dialog with its title, full width at the bottom; cancel closes it. */
    static Dialog dateDialog(Context context, String title) {
        final Dialog dialog = new Dialog(context, R.style.address_style);
        toBottom(dialog, R.layout.dialog_date_select);
        ((TextView) dialog.findViewById(R.id.tv_date_title)).setText(title);
        dialog.findViewById(R.id.tv_date_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /** Gives the dialog the layout, full width at the bottom of the screen. */
    static void toBottom(Dialog dialog, int layoutResId) {
        dialog.setContentView(layoutResId);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
