/*
 * Checks CalendarUtil's day and time helpers against java.util.Calendar in the default time zone,
 * under Robolectric. The first test steps through day offsets from today and expects each helper
 * to agree with a Calendar moved by the same offset. The second test builds a Unix-second value
 * from a date string plus a clock-time string and checks each format overload against it.
 */
package com.brilafen.adult.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarUtilTest {

    @Test
    public void dayStripStartsTodayAtMidnight() {
        // Indexed by DAY_OF_WEEK - 1, because Calendar numbers Sunday as 1, so Sunday's name sits
        // at index 0.
        String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // No month is longer than 59 days, so that offset always lands in a later month and tests
        // getMonthByDay across a month change.
        for (int offset : new int[]{0, 1, 6, 59}) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, offset);
            int stamp = CalendarUtil.getNextTimeStamp(offset);
            Calendar midnight = Calendar.getInstance();
            // The stamp is an int count of seconds, and the 1000L makes the product a long. A
            // present-day value near 1.7 billion times 1000 would overflow an int.
            midnight.setTimeInMillis(stamp * 1000L);
            assertEquals(day.get(Calendar.DAY_OF_YEAR), midnight.get(Calendar.DAY_OF_YEAR));
            assertEquals(0, midnight.get(Calendar.HOUR_OF_DAY) * 60 + midnight.get(Calendar.MINUTE));
            assertEquals(day.get(Calendar.DAY_OF_MONTH), CalendarUtil.getNextDay(offset));
            assertEquals(day.get(Calendar.MONTH) + 1, CalendarUtil.getMonthByDay(offset));
            assertEquals(week[day.get(Calendar.DAY_OF_WEEK) - 1], CalendarUtil.getNextWeekDay(offset));
        }
        assertEquals("10月02日", CalendarUtil.format(CalendarUtil.getModifyUnixTime("2023-10-2") + CalendarUtil.formatToSecond("09:30"), "MM月dd日"));
    }

    @Test
    public void formats() {
        int time = CalendarUtil.getModifyUnixTime("1990-5-6") + CalendarUtil.formatToSecond("18:05");
        assertEquals("1990/05/06 18:05", CalendarUtil.format(time, "yyyy/MM/dd HH:mm"));
        assertEquals("1990-05-06 18:05", CalendarUtil.format(time, null));
        assertArrayEquals(new int[]{1990, 5, 6}, CalendarUtil.format(time));
        assertNull(CalendarUtil.format(0, "yyyy-MM-dd"));
        assertEquals("1990-05-06", CalendarUtil.format("1990-05-06 00:00", null));
        assertEquals(CalendarUtil.getModifyUnixTime("1990-05-06"), CalendarUtil.getModifyUnixTime("1990-5-6"));
        assertEquals("01:02:05", CalendarUtil.formateHMS(3725));
    }
}
