/*
 * Pairs a list of CourseEntity with a list of ScheduleCalendarEntity. The fields are public, so
 * callers may bypass the getters and setters, and both stay null until assigned.
 */
package com.brilafen.adult.course.entity;

import java.util.List;

public class ScheduleEntity {
    public List<CourseEntity> schedule_datas;
    public List<ScheduleCalendarEntity> calendar;

    public List<CourseEntity> getSchedule_datas() {
        return schedule_datas;
    }

    public void setSchedule_datas(List<CourseEntity> schedule_datas) {
        this.schedule_datas = schedule_datas;
    }

    public List<ScheduleCalendarEntity> getCalendar() {
        return calendar;
    }

    public void setCalendar(List<ScheduleCalendarEntity> calendar) {
        this.calendar = calendar;
    }
}
