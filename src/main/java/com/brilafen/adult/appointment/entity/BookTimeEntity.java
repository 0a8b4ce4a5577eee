/*
 * Data holder pairing a class-hours string with a list of TimeEntity time slots.
 */
package com.brilafen.adult.appointment.entity;

import com.brilafen.adult.util.FDUtil;

import java.util.List;

public class BookTimeEntity {

    private String class_hours;

    private List<TimeEntity> time_data;

    /**
     * Returns the stored string after passing it through FDUtil.getFormatFloatStr, not the raw
     * value given to setClass_hours.
     */
    public String getClass_hours() {
        return FDUtil.getFormatFloatStr(class_hours);
    }

    public void setClass_hours(String class_hours) {
        this.class_hours = class_hours;
    }

    public List<TimeEntity> getTime_data() {
        return time_data;
    }

    public void setTime_data(List<TimeEntity> time_data) {
        this.time_data = time_data;
    }
}
