/*
 * The five NumberPicker wheels share one Calendar, mSelected. Any wheel change rebuilds mSelected
 * from all wheels, then select clamps it into the start–end range and writes it back to every
 * wheel. show(String) seeds mSelected from text the same way before the dialog appears. The
 * confirm button formats mSelected, and the other button only dismisses. An unparsable start or
 * end string throws IllegalArgumentException from the constructor.
 */
package com.brilafen.adult.view.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;

import com.brilafen.adult.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择对话框：年、月、日（可选时、分），限定在 startDate 与 endDate 之间，
 * 确定后以 "yyyy-MM-dd HH:mm" 交给 ResultHandler
 */
public class CustomDatePicker extends Dialog {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private ResultHandler mHandler;
    /**
     * Start and end bounds are inclusive: a selection exactly equal to either passes select
     * unchanged.
     */
    private Calendar mStart = Calendar.getInstance();
    private Calendar mEnd = Calendar.getInstance();
    /**
     * Holds the current time until show(String) replaces it.
     */
    private Calendar mSelected = Calendar.getInstance();
    private NumberPicker npYear;
    private NumberPicker npMonth;
    private NumberPicker npDay;
    private NumberPicker npHour;
    private NumberPicker npMinute;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view must be set before picker calls findViewById.
        setContentView(R.layout.dialog_date_picker);
        mHandler = resultHandler;
        mStart.setTimeInMillis(parse(startDate));
        mEnd.setTimeInMillis(parse(endDate));
        // Only the year range comes from the bounds; month and day span their full ranges, and
        // select does the finer clamping.
        npYear = picker(R.id.np_year, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR));
        npMonth = picker(R.id.np_month, 1, 12);
        // A maximum of 31 is provisional; select shrinks it to the selected month's length.
        npDay = picker(R.id.np_day, 1, 31);
        npHour = picker(R.id.np_hour, 0, 23);
        npMinute = picker(R.id.np_minute, 0, 59);
        findViewById(R.id.btn_dialog_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Hours and minutes appear in the string even when showSpecificTime(false) hides
                // their wheels; they hold whatever mSelected has.
                mHandler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(mSelected.getTime()));
            }
        });
        findViewById(R.id.btn_dialog_navigate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 滚轮是否循环
     */
    public void setIsLoop(boolean isLoop) {
        for (NumberPicker picker : new NumberPicker[]{npYear, npMonth, npDay, npHour, npMinute}) {
            picker.setWrapSelectorWheel(isLoop);
        }
    }

    /**
     * 是否显示时、分
     */
    public void showSpecificTime(boolean show) {
        npHour.setVisibility(show ? View.VISIBLE : View.GONE);
        npMinute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 以 time（"yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd"）为初始选中值弹出
     */
    public void show(String time) {
        mSelected.setTimeInMillis(parse(time));
        // Clamps the time and fills the wheels before showing, so an out-of-range time opens at
        // the nearest bound.
        select();
        show();
    }

    private NumberPicker picker(int id, int min, int max) {
        NumberPicker picker = findViewById(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The day is reset to 1 first because lenient Calendar would otherwise roll over.
                // For example, Jan 31 moved to February would become a date in March when
                // getActualMaximum computes it.
                mSelected.set(Calendar.DAY_OF_MONTH, 1);
                mSelected.set(Calendar.YEAR, npYear.getValue());
                mSelected.set(Calendar.MONTH, npMonth.getValue() - 1);
                // Caps the day at the new month's length: 31 picked, then a switch to April gives
                // 30; February 2023 gives 28.
                mSelected.set(Calendar.DAY_OF_MONTH, Math.min(npDay.getValue(), mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                mSelected.set(Calendar.HOUR_OF_DAY, npHour.getValue());
                mSelected.set(Calendar.MINUTE, npMinute.getValue());
                // select may adjust mSelected and reset the wheels, including the one being
                // scrolled.
                select();
            }
        });
        return picker;
    }

    // 把选中值限定在起止时间之间，并显示到各滚轮上
    private void select() {
        // Example: with start 2020-01-01 00:00, moving the year wheel to 2019 snaps the whole
        // selection back to the start.
        if (mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
        npYear.setValue(mSelected.get(Calendar.YEAR));
        npMonth.setValue(mSelected.get(Calendar.MONTH) + 1);
        // The day maximum is set before the value, so a day like 31 is not clamped by an older,
        // smaller maximum.
        npDay.setMaxValue(mSelected.getActualMaximum(Calendar.DAY_OF_MONTH));
        npDay.setValue(mSelected.get(Calendar.DAY_OF_MONTH));
        npHour.setValue(mSelected.get(Calendar.HOUR_OF_DAY));
        npMinute.setValue(mSelected.get(Calendar.MINUTE));
    }

    private static long parse(String time) {
        try {
            // More than 10 characters means date and time; exactly 10, as in 2020-01-01, parses as
            // midnight of that day in the default time zone.
            return new SimpleDateFormat(time.length() > 10 ? FORMAT : "yyyy-MM-dd", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            // A parse failure becomes an unchecked exception with the bad text as its message.
            throw new IllegalArgumentException(time, e);
        }
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
