/*
 * Shows device log records as a timeline grouped by day. Each row has the device name and time,
 * plus a day header that appears only on the first row of a date and a bottom image that appears
 * only on the last row of a run of the same date. Dates are compared as yyyy-MM-dd strings of the
 * neighbouring records.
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

public class DeviceLogListAdapter extends BaseRecyclerViewAdapter<DevRecord> {

    public DeviceLogListAdapter(Context context, List<DevRecord> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, DevRecord bean) {
        int index = viewHolder.getAdapterPosition();

        RelativeLayout rl_time = viewHolder.getView(R.id.rl_day);
        TextView tv_day = viewHolder.getView(R.id.tv_day);
        TextView tv_week = viewHolder.getView(R.id.tv_week);
        TextView tv_name = viewHolder.getView(R.id.tv_name);
        TextView tv_time = viewHolder.getView(R.id.tv_time);
        ImageView iv_bottom = viewHolder.getView(R.id.iv_bottom);

        //当前日期
        long time = bean.getTime();
        String currentTime = DateUtil.getDateAndTime("yyyy-MM-dd", time);
        String lastCurrentTime = "";
        String nextCurrentTime = "";
        //用于与上一条比较的日期，第一条固定为"-"
        String compareTime;
        // The first row compares "-" against an empty previous date, so it always gets the header;
        // its next date is never read.
        if (index == 0) {
            compareTime = "-";
        } else {
            lastCurrentTime = DateUtil.getDateAndTime("yyyy-MM-dd", list.get(index - 1).getTime());
            if (index + 1 < getItemCount()) {
                nextCurrentTime = DateUtil.getDateAndTime("yyyy-MM-dd", list.get(index + 1).getTime());
            }
            compareTime = currentTime;
        }
        rl_time.setVisibility(compareTime.compareToIgnoreCase(lastCurrentTime) != 0 ? View.VISIBLE : View.GONE);
        // For example, with dates A, A, B: row 0 gets the header and no bottom image. Row 1 has no
        // header and, because the next date B differs, shows the image. Row 2 starts B with a
        // header and no image. A final row that continues a day shows the image, because its next
        // date is empty.
        if (compareTime.compareToIgnoreCase(lastCurrentTime) != 0) {
            iv_bottom.setVisibility(View.INVISIBLE);
        } else if (nextCurrentTime.compareToIgnoreCase(lastCurrentTime) == 0) {
            iv_bottom.setVisibility(View.INVISIBLE);
        } else {
            iv_bottom.setVisibility(View.VISIBLE);
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // Calendar months start at 0, hence the +1; 5 March shows as 5/3月.
        tv_day.setText(cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + "月");

        tv_week.setText(DateUtil.getWeekOfOneDay(currentTime));

        tv_time.setText(DateUtil.getDateAndTime("HH:mm:ss", time));

        tv_name.setText(bean.getDevName());
    }
}
