/*
 * Read-only holder of a single description string.
 */
package com.brilafen.adult.course.entity;

public class CourseCheckEntity {

    private String desc;

    public String getDesc() {
        return desc;
    }
}
