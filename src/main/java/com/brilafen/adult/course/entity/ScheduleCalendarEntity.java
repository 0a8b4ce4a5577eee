/*
 * Read-only pair of an integer flag and an integer time.
 */
package com.brilafen.adult.course.entity;

public class ScheduleCalendarEntity {

    private int flag;
    private int time;

    public int getFlag() {
        return flag;
    }

    public int getTime() {
        return time;
    }
}
