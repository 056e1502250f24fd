/*
 * Renders device records as a timeline grouped by calendar day. For each row it compares the
 * record's yyyy-MM-dd date with the entries just before and after it in the adapter's list. That
 * comparison decides whether the day header and the bottom marker show. It then fills in day,
 * weekday, time of day and device name. The grouping holds only when records of the same day sit
 * next to each other in the list.
 */
package com.lorbeDor.client.deviceNew.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.device.DevRecord;
import com.lorbeDor.client.utils.DateUtil;

import java.util.Calendar;
import java.util.List;

/**
 * 场景日志适配器
 */
public class SceneLogListAdapter extends BaseRecyclerViewAdapter<DevRecord> {
    public SceneLogListAdapter(Context context, List<DevRecord> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, DevRecord item) {
        RelativeLayout topLayout = helper.getView(R.id.rl_day);
        TextView day = helper.getView(R.id.tv_day);
        TextView week = helper.getView(R.id.tv_week);
        TextView name = helper.getView(R.id.tv_name);
        TextView time = helper.getView(R.id.tv_time);
        ImageView bottom = helper.getView(R.id.iv_bottom);


        long itemTime = item.getTime();
        String logTime = DateUtil.getDateAndTime("yyyy-MM-dd", itemTime);
        // Neighbours are read from list by this position, so it must be the row's current index
        // there.
        int position = helper.getAdapterPosition();

        String preTime = "";
        String nextTime = "";
        String currentTime;
        // The first row compares "-" with an empty preTime, so its header always shows and its
        // bottom marker stays hidden.
        if (position == 0) {
            currentTime = "-";
        } else {
            long preItemTime = list.get(position - 1).getTime();
            preTime = DateUtil.getDateAndTime("yyyy-MM-dd", preItemTime);
            int nextPosition = position + 1;
            if (nextPosition < getItemCount()) {
                long nextItemTime = list.get(nextPosition).getTime();
                nextTime = DateUtil.getDateAndTime("yyyy-MM-dd", nextItemTime);
            }
            currentTime = logTime;
        }
        // The header shows when this row's date differs from the row above; dates A, A, B give
        // headers on rows 0 and 2 only.
        if (currentTime.compareToIgnoreCase(preTime) != 0) {
            topLayout.setVisibility(View.VISIBLE);
        } else {
            topLayout.setVisibility(View.GONE);
        }

        if (currentTime.compareToIgnoreCase(preTime) != 0) {
            bottom.setVisibility(View.INVISIBLE);
        } else {
            // Within a day, the marker is hidden while the next row has the same date and shown on
            // that day's last row. In A, A, B, row 1 shows it because the next date is B. A final
            // row also shows it, because nextTime stays empty.
            if (nextTime.compareToIgnoreCase(preTime) == 0) {
                bottom.setVisibility(View.INVISIBLE);
            } else {
                bottom.setVisibility(View.VISIBLE);
            }
        }


        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(itemTime);

        // Calendar.MONTH counts from zero, hence the +1; the 5th of March reads 5/3月.
        day.setText(cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + "月");

        week.setText(DateUtil.getWeekOfOneDay(logTime));
        time.setText(DateUtil.getDateAndTime("HH:mm:ss", itemTime));
        name.setText(item.getDevName());
    }
}
