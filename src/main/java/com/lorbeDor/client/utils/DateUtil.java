package com.lorbeDor.client.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers: formatting, day and month bounds in epoch milliseconds, parts of today, weekday text.
 */
public class DateUtil {
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getDateAndTime(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String longToString(long millis, String pattern) throws ParseException {
        return getDateAndTime(pattern, millis);
    }

    /** 00:00:00.000 of the date's day. */
    public static long getMin(Date date) {
        return dayStart(date).getTimeInMillis();
    }

    /** 23:59:59.999 of the date's day. */
    public static long getMax(Date date) {
        Calendar ca = dayStart(date);
        ca.add(Calendar.DAY_OF_MONTH, 1);
        return ca.getTimeInMillis() - 1;
    }

    /** 00:00:00.000 of the first day of the date's month. */
    public static long getMonthBegin(Date date) {
        Calendar ca = dayStart(date);
        ca.set(Calendar.DAY_OF_MONTH, 1);
        return ca.getTimeInMillis();
    }

    /** 23:59:59.999 of the last day of the date's month. */
    public static long getMonthEnd(Date date) {
        Calendar ca = dayStart(date);
        ca.set(Calendar.DAY_OF_MONTH, 1);
        ca.add(Calendar.MONTH, 1);
        return ca.getTimeInMillis() - 1;
    }

    /** Today's year, month (1-12) or day of month, for "single_year", "single_month" or "single_day". */
    public static int getSingleDate(String which) {
        Calendar ca = Calendar.getInstance();
        switch (which) {
            case "single_year":
                return ca.get(Calendar.YEAR);
            case "single_month":
                return ca.get(Calendar.MONTH) + 1;
            case "single_day":
                return ca.get(Calendar.DAY_OF_MONTH);
            default:
                return 0;
        }
    }

    /** Today's weekday, e.g. 星期一. */
    public static String getWeek() {
        return WEEKS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The weekday of a "yyyy-MM-dd" date, e.g. 星期一; "" when the text is no such date. */
    public static String getWeekOfOneDay(String date) {
        try {
            Calendar ca = Calendar.getInstance();
            ca.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
            return WEEKS[ca.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }

    private static Calendar dayStart(Date date) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        ca.set(Calendar.HOUR_OF_DAY, 0);
        ca.set(Calendar.MINUTE, 0);
        ca.set(Calendar.SECOND, 0);
        ca.set(Calendar.MILLISECOND, 0);
        return ca;
    }
}
