package com.lorbeDor.client.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lorbeDor.client.R;
import com.lorbeDor.client.utils.ToastUtils;

import java.util.Date;

/**
 * A bottom dialog to pick a start and an end with the columns asked for. Confirm reports flag 1
 * with both dates and closes when the end is not before the start; otherwise it reports flag 0,
 * says so and stays open.
 */
public class DateRangeSelect {
    private final Dialog dialog;
    private final DateColumns start;
    private final DateColumns end;
    private submitClick onClick;

    public interface submitClick {
        void conmitClick(int flag, Date start, Date end);
    }

    public DateRangeSelect(Context context, boolean year, boolean month, boolean day, boolean hour, boolean minute, boolean second) {
        dialog = DateColumns.dateDialog(context, "选择时间段");
        dialog.findViewById(R.id.tv_date_start).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.tv_date_end).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.ll_date_end).setVisibility(View.VISIBLE);
        start = new DateColumns(dialog.findViewById(R.id.ll_date_start), year, month, day, hour, minute, second);
        end = new DateColumns(dialog.findViewById(R.id.ll_date_end), year, month, day, hour, minute, second);
        dialog.findViewById(R.id.tv_date_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date startDate = start.getDate();
                Date endDate = end.getDate();
                boolean valid = !endDate.before(startDate);
                if (valid) {
                    dialog.dismiss();
                } else {
                    ToastUtils.showToast("结束时间不能早于开始时间");
                }
                if (onClick != null) {
                    onClick.conmitClick(valid ? 1 : 0, startDate, endDate);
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
