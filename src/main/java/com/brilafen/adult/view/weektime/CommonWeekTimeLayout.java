/*
 * A vertical layout that builds two text lines in code, one for a course's date range and one for
 * its weekly class slots. setCoursePeriod formats both timestamps as year.month.day into a string
 * resource. setCourseWeekDay parses a JSON array into WeekDataEntity items and joins each weekday
 * name with its start time.
 */
package com.brilafen.adult.view.weektime;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilafen.adult.R;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.mvp.utils.json.JsonParseUtil;

import java.util.List;

/**
 * 课程时间：起止日期一行，每周上课时间一行（如 周一 19:00 | 周三 19:00）
 */
public class CommonWeekTimeLayout extends LinearLayout {
    private TextView tvPeriod;
    private TextView tvWeekDay;

    public CommonWeekTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvPeriod = new TextView(context);
        addView(tvPeriod);
        tvWeekDay = new TextView(context);
        addView(tvWeekDay);
    }

    public void setCoursePeriod(int startTime, int endTime) {
        tvPeriod.setText(getContext().getString(R.string.unit_time_period,
                CalendarUtil.format(startTime, "yyyy.MM.dd"), CalendarUtil.format(endTime, "yyyy.MM.dd")));
    }

    public void setCourseWeekDay(String timeSection) {
        StringBuilder builder = new StringBuilder();
        List<WeekDataEntity> weeks = JsonParseUtil.fromJsonArray(timeSection, WeekDataEntity.class);
        // When the parser returns null, the builder stays empty and the second line is cleared to
        // empty text rather than keeping old text.
        if (weeks != null) {
            String[] weekDays = getResources().getStringArray(R.array.chinese_week_string_array);
            for (WeekDataEntity week : weeks) {
                // The separator goes only between entries, so two entries read like "name 19:00 |
                // name 19:00" with nothing before the first.
                if (builder.length() > 0) {
                    builder.append(" | ");
                }
                // week_day is used directly as an index into the resource array, so it must lie
                // within that array's bounds; 0 picks the array's first name.
                builder.append(weekDays[week.getWeek_day()]).append(' ')
                        .append(CalendarUtil.format(week.getTimes().getStart_time(), "HH:mm"));
            }
        }
        tvWeekDay.setText(builder);
    }
}
