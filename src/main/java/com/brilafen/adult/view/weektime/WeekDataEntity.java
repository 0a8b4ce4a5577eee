/*
 * Holds one parsed entry of a weekly schedule, a weekday index plus a nested object with the start
 * time; it has no setters, so only the JSON parser fills its fields.
 */
package com.brilafen.adult.view.weektime;

/**
 * time_section 中的一项：星期几（0 = 周日）与上课时间
 */
public class WeekDataEntity {
    private int week_day;
    private TimesEntity times;

    public int getWeek_day() {
        return week_day;
    }

    public TimesEntity getTimes() {
        return times;
    }

    public static class TimesEntity {
        private int start_time;

        public int getStart_time() {
            return start_time;
        }
    }
}
