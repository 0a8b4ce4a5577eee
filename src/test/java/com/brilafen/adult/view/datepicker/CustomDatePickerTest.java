/*
 * Opens CustomDatePicker with a range from 1950-01-01 00:00 to 2020-06-15 10:30 and presses its
 * positive button. It records each string the result handler receives.
 */
package com.brilafen.adult.view.datepicker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.brilafen.adult.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomDatePickerTest {

    private final List<String> results = new ArrayList<>();

    private CustomDatePicker newPicker() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CustomDatePicker picker = new CustomDatePicker(activity, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                results.add(time);
            }
        }, "1950-01-01 00:00", "2020-06-15 10:30");
        // Called before show in both tests, yet the answers still carry a time, which is 00:00 for
        // a date-only input.
        picker.showSpecificTime(false);
        return picker;
    }

    @Test
    public void acceptsADateAndAnswersWithDateAndTime() {
        CustomDatePicker picker = newPicker();
        picker.show("1990-02-03");
        picker.findViewById(R.id.btn_dialog_positive).performClick();
        assertEquals(List.of("1990-02-03 00:00"), results);
    }

    @Test
    public void keepsTheChoiceWithinStartAndEnd() {
        CustomDatePicker picker = newPicker();
        // 2024 is after the end, so the answer is the end, 10:30 included. 1900 is before the
        // start, so the answer is the start, and results holds both answers in call order.
        picker.show("2024-01-01 08:00");
        picker.findViewById(R.id.btn_dialog_positive).performClick();
        picker.show("1900-01-01");
        picker.findViewById(R.id.btn_dialog_positive).performClick();
        assertEquals(List.of("2020-06-15 10:30", "1950-01-01 00:00"), results);
    }
}
