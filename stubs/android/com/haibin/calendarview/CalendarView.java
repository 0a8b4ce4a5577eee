// Stands in for haibin CalendarView (com.haibin.calendarview, not served here): shows one month as rows
// of day cells (Sunday first), today selected at start; a tap selects a day, scrollToPre/scrollToNext
// page months, scrollToCalendar jumps to a day; days given to setSchemeDate are marked with a dot.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {

    private final LinearLayout mMonthView;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private Calendar mSelected;
    private int mYear;
    private int mMonth;
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthListener;
    private OnYearChangeListener mYearListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMonthView = new LinearLayout(context);
        mMonthView.setOrientation(LinearLayout.VERTICAL);
        addView(mMonthView);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mSelected = day(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DATE));
        mYear = mSelected.getYear();
        mMonth = mSelected.getMonth();
        showMonth();
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
        if (listener != null) {
            listener.onCalendarSelect(mSelected, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? new HashMap<String, Calendar>() : schemes;
        showMonth();
    }

    /**
     * smoothScroll is ignored and the month switches at once, where the real view can animate the
     * move.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        toMonth(year, month);
        select(day(year, month, day), false);
    }

    public void scrollToNext() {
        toMonth(mMonth == 12 ? mYear + 1 : mYear, mMonth % 12 + 1);
    }

    public void scrollToPre() {
        toMonth(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1);
    }

    private void toMonth(int year, int month) {
        if (year == mYear && month == mMonth) {
            return;
        }
        boolean yearChanged = year != mYear;
        mYear = year;
        mMonth = month;
        showMonth();
        if (yearChanged && mYearListener != null) {
            mYearListener.onYearChange(year);
        }
        if (mMonthListener != null) {
            mMonthListener.onMonthChange(year, month);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        mSelected = calendar;
        showMonth();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void showMonth() {
        mMonthView.removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        for (int cell = 0; cell < blanks + days; cell++) {
            if (cell % 7 == 0) {
                week = new LinearLayout(getContext());
                mMonthView.addView(week);
            }
            TextView dayView = new TextView(getContext());
            dayView.setGravity(Gravity.CENTER);
            week.addView(dayView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (cell < blanks) {
                continue;
            }
            final Calendar calendar = day(mYear, mMonth, cell - blanks + 1);
            boolean marked = mSchemes.containsKey(calendar.toString());
            dayView.setText(calendar.getDay() + (marked ? "\n•" : "\n"));
            dayView.setSelected(calendar.toString().equals(mSelected.toString()));
            dayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(calendar, true);
                }
            });
        }
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called here, since this view has no date range; the real view calls it when a
         * tapped date lies outside its min/max range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
