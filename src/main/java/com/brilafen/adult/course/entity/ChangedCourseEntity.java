/*
 * Read-only course-change record: an integer creation time plus course, class-hour and status
 * description strings.
 */
package com.brilafen.adult.course.entity;

public class ChangedCourseEntity {

    private int create_time;
    private String course_desc;
    private String class_hours_desc;
    private String status_desc;

    public int getCreate_time() {
        return create_time;
    }

    public String getCourse_desc() {
        return course_desc;
    }

    public String getClass_hours_desc() {
        return class_hours_desc;
    }

    public String getStatus_desc() {
        return status_desc;
    }
}
