/*
 * Pairs a list of ScheduleCourseEntity with a list of CourseEntity. Both fields are
 * package-private, so code in this package can reach them without the getters, and both stay null
 * until set.
 */
package com.brilafen.adult.course.entity;

import java.util.List;

public class ManagerCourseEntity {
    List<ScheduleCourseEntity> course_plans;
    List<CourseEntity> schedule_datas;

    public List<ScheduleCourseEntity> getCourse_plans() {
        return course_plans;
    }

    public void setCourse_plans(List<ScheduleCourseEntity> course_plans) {
        this.course_plans = course_plans;
    }

    public List<CourseEntity> getSchedule_datas() {
        return schedule_datas;
    }

    public void setSchedule_datas(List<CourseEntity> schedule_datas) {
        this.schedule_datas = schedule_datas;
    }
}
