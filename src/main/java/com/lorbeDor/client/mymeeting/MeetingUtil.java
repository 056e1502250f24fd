package com.lorbeDor.client.mymeeting;

import android.content.Context;

import com.lorbeDor.client.dialog.UIMeetingDetailsDialog;
import com.lorbeDor.client.network.bean.meeting.MtOrderRecord;
import com.lorbeDor.client.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * What the meeting screens share: the texts of a booking's review state and time, the day bounds
 * their lists load, and the card that shows one booking.
 */
public class MeetingUtil {

    public static final long DAY = 24 * 60 * 60 * 1000L;

    // 审核状态: "1" waiting, "2" approved, "3" finished (refused or cancelled)
    public static String statusText(String reviewStatus) {
        if ("1".equals(reviewStatus)) {
            return "待审核";
        } else if ("2".equals(reviewStatus)) {
            return "已通过";
        } else if ("3".equals(reviewStatus)) {
            return "已结束";
        }
        return "";
    }

    // "yyyy-MM-dd HH:mm - HH:mm"
    public static String timeText(MtOrderRecord item) {
        return DateUtil.getDateAndTime("yyyy-MM-dd HH:mm", item.getAppointmentStartTime()) + " - "
                + DateUtil.getDateAndTime("HH:mm", item.getAppointmentEndTime());
    }

    // Local midnight today, plus the given number of days.
    public static long today(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtil.getMin(new Date()));
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    // 预定详情: the booking's card; its views exist once the dialog shows.
    public static void showDetails(Context context, MtOrderRecord item) {
        UIMeetingDetailsDialog dialog = new UIMeetingDetailsDialog(context);
        dialog.show();
        dialog.setContent(item);
    }
}
