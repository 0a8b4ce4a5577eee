/*
 * Data holder for one time slot: a time-point string and an integer status, each read and written
 * through plain accessors.
 */
package com.brilafen.adult.appointment.entity;

public class TimeEntity {

    private String time_point;
    private int status;

    public String getTime_point() {
        return time_point;
    }

    public void setTime_point(String time_point) {
        this.time_point = time_point;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
