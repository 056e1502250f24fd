package com.lorbeDor.client.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lorbeDor.client.R;

import java.util.Date;

/**
 * A bottom dialog to pick a date with the columns asked for (year, month, day, hour, minute,
 * second). Only confirm reports the date; it may be shown again and keeps the last choice.
 */
public class DateSelect {
    private final Dialog dialog;
    private final DateColumns columns;
    private submitClick onClick;

    public interface submitClick {
        void conmitClick(Date date);
    }

    public DateSelect(Context context, boolean year, boolean month, boolean day, boolean hour, boolean minute, boolean second) {
        dialog = DateColumns.dateDialog(context, "选择日期");
        columns = new DateColumns(dialog.findViewById(R.id.ll_date_start), year, month, day, hour, minute, second);
        dialog.findViewById(R.id.tv_date_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onClick != null) {
                    onClick.conmitClick(columns.getDate());
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void setOnClick(submitClick onClick) {
        this.onClick = onClick;
    }
}
