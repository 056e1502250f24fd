package com.lorbeDor.client.attendance.statistics.adapater;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.lorbeDor.client.R;
import com.lorbeDor.client.adapter.BaseRecyclerViewAdapter;
import com.lorbeDor.client.adapter.BaseViewHolder;
import com.lorbeDor.client.attendance.bean.NewAttend;
import com.lorbeDor.client.utils.DateUtil;
import com.lorbeDor.client.utils.GlideUtils;

import java.util.List;

/**
 * Punch rows: photo, name, department, the day with sign-in or sign-back and its time, and the
 * state of that punch.
 */
public class AdminAttedAdapater extends BaseRecyclerViewAdapter<NewAttend> {
    /** Work types "1".."5" (none: not punched), as the server gives them. */
    private static final String[] TYPES = {"未打卡", "正常", "迟到", "早退", "加班", "请假"};

    public AdminAttedAdapater(Context context, List<NewAttend> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, NewAttend item) {
        GlideUtils.loadCiclreImageView(mContext, item.getPhoto(), holder.getView(R.id.iv_photo));
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_department)).setText(item.getDeparment());
        ((TextView) holder.getView(R.id.tv_time)).setText(item.getDate() + ("1".equals(item.getSginType()) ? " 上班 " : " 下班 ") + time(item.getTime()));
        TextView typeTv = holder.getView(R.id.tv_type);
        typeTv.setText(typeName(item.getType()));
        typeTv.setTextColor("1".equals(item.getType()) ? Color.parseColor("#32C5FF") : Color.parseColor("#FF0000"));
    }

    /** "HH:mm" of a punch, "--:--" when there is none. */
    public static String time(Long time) {
        return time == null ? "--:--" : DateUtil.getDateAndTime("HH:mm", time);
    }

    public static String typeName(String type) {
        int i = type == null ? 0 : Integer.parseInt(type);
        return i < TYPES.length ? TYPES[i] : type;
    }
}
