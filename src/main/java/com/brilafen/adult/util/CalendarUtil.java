/*
 * Date and time helpers built on Calendar and SimpleDateFormat in the device's default time zone,
 * formatting with Locale.CHINA. Day-based helpers share nextDay, which gives midnight of today
 * plus an offset in days.
 */
package com.brilafen.adult.util;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：时间均为 unix 秒（int）
 */
public class CalendarUtil {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    public static String getWellcomeStr() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours 0–11 get the morning greeting, 12–17 the afternoon one and 18–23 the evening one.
        if (hour < 12) {
            return "早上好";
        }
        return hour < 18 ? "下午好" : "晚上好";
    }

    /**
     * @param pattern 为 null 时用 yyyy-MM-dd HH:mm；时间无效时返回 null
     */
    public static String format(int unixSec, String pattern) {
        if (unixSec <= 0) {
            return null;
        }
        // Multiplying by 1000L makes the product a long, so large second counts do not overflow
        // int.
        return new SimpleDateFormat(pattern == null ? DEFAULT_PATTERN : pattern, Locale.CHINA)
                .format(new Date(unixSec * 1000L));
    }

    /**
     * 日期选择器的 yyyy-MM-dd HH:mm 转为 pattern（null 时 yyyy-MM-dd）
     */
    public static String format(String dateTime, String pattern) {
        // DateFormat.parse reads only as much text as the pattern needs, so input with a trailing
        // HH:mm keeps only its date part.
        Date date = parse(dateTime, "yyyy-MM-dd");
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern == null ? "yyyy-MM-dd" : pattern, Locale.CHINA).format(date);
    }

    /**
     * @return {年, 月(1-12), 日}
     */
    public static int[] format(int unixSec) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(unixSec * 1000L);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * yyyy-M-d（或 yyyy-MM-dd）当天 0 点的 unix 秒
     */
    public static int getModifyUnixTime(String date) {
        Date d = parse(date, "yyyy-M-d");
        // Unparsable text gives 0; otherwise the result is local midnight of that day, in seconds.
        return d == null ? 0 : (int) (d.getTime() / 1000);
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.CHINA).format(new Date());
    }

    public static String formateHMS(long seconds) {
        // Example: 3725 seconds gives 01:02:05; the hours field is not capped at 24.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static int getNextMonth(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, offset);
        // Calendar months are 0-based, hence the +1; adding one month in December gives 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getMonthByDay(int dayOffset) {
        return nextDay(dayOffset).get(Calendar.MONTH) + 1;
    }

    /**
     * HH:mm 距当天 0 点的秒数
     */
    public static int formatToSecond(String time) {
        String[] hm = time.split(":");
        // Example: "08:30" gives 8*3600 + 30*60 = 30600; a third colon-separated part, if present,
        // is ignored.
        return Integer.parseInt(hm[0]) * 3600 + Integer.parseInt(hm[1]) * 60;
    }

    public static int getNextDay(int offset) {
        return nextDay(offset).get(Calendar.DAY_OF_MONTH);
    }

    public static String getNextWeekDay(int offset) {
        String[] weekDays = GlobalSetting.mContext.getResources().getStringArray(R.array.chinese_week_string_array);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the index is 0–6 and the array must start with
        // Sunday.
        return weekDays[nextDay(offset).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 今天 + offset 天的 0 点 unix 秒
     */
    public static int getNextTimeStamp(int offset) {
        return (int) (nextDay(offset).getTimeInMillis() / 1000);
    }

    private static Calendar nextDay(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The time fields are zeroed first and then days are added. Calendar carries into the
        // month and year, so an offset of 1 on a month's last day gives the 1st of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar;
    }

    private static Date parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
