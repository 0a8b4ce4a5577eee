/*
 * Wraps either a CourseEntity or a ScheduleCourseEntity so one multi-item list can hold both; each
 * constructor fills one field and leaves the other null.
 */
package com.brilafen.adult.course.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiCouseEntity implements MultiItemEntity {
    private CourseEntity courseEntity = null;
    private ScheduleCourseEntity scheduleCourseEntity = null;

    public MultiCouseEntity(CourseEntity entity) {
        this.courseEntity = entity;
    }

    public MultiCouseEntity(ScheduleCourseEntity entity) {
        this.scheduleCourseEntity = entity;
    }

    public CourseEntity getCourseEntity() {
        return courseEntity;
    }

    public void setCourseEntity(CourseEntity courseEntity) {
        this.courseEntity = courseEntity;
    }

    public ScheduleCourseEntity getScheduleCourseEntity() {
        return scheduleCourseEntity;
    }

    public void setScheduleCourseEntity(ScheduleCourseEntity scheduleCourseEntity) {
        this.scheduleCourseEntity = scheduleCourseEntity;
    }

    public static final int TYPE_REGULAR = 1; // 常态课程
    public static final int TYPE_SINGLE = 2; // 点课

    @Override
    public int getItemType() {
        // Only courseEntity is tested: a wrapped ScheduleCourseEntity gives TYPE_REGULAR, a
        // wrapped CourseEntity gives TYPE_SINGLE, and if setters later fill both, TYPE_SINGLE
        // wins.
        return courseEntity == null ? TYPE_REGULAR : TYPE_SINGLE;
    }
}
