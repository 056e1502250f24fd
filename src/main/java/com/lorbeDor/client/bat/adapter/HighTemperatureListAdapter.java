/*
 * Fills each row of the high-temperature alarm list from one DevAlarmInfoPo, handing the list and
 * row layout to BaseRecyclerViewAdapter and writing four text views in convert.
 */
package com.lorbeDor.client.bat.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.network.bean.bat.DevAlarmInfoPo;
import com.lorbeDor.client.utils.DateUtil;

import java.util.List;
import java.util.Locale;

/**
 * Face and alarm records: the name and temperature, under them the device and the time.
 */
public class HighTemperatureListAdapter extends BaseRecyclerViewAdapter<DevAlarmInfoPo> {

    public HighTemperatureListAdapter(Context context, List<DevAlarmInfoPo> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * The temperature gets one decimal in the default locale, so 38.26 reads "38.3℃". The time
     * uses the short "MM-dd HH:mm" pattern, unlike the detail screen's full date with seconds.
     */
    @Override
    public void convert(BaseViewHolder holder, DevAlarmInfoPo bean) {
        ((TextView) holder.getView(R.id.tv_name)).setText(bean.getName());
        ((TextView) holder.getView(R.id.tv_temperature)).setText(String.format(Locale.getDefault(), "%.1f℃", bean.getTemperature()));
        ((TextView) holder.getView(R.id.tv_dev)).setText(bean.getDevName());
        // alarmTime is in seconds
        ((TextView) holder.getView(R.id.tv_time)).setText(DateUtil.getDateAndTime("MM-dd HH:mm", bean.getAlarmTime() * 1000));
    }
}
