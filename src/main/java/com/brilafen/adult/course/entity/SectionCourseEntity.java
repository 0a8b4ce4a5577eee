/*
 * Wraps either a section header string or a CourseEntity item so both can share one sectioned
 * list.
 */
package com.brilafen.adult.course.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionCourseEntity extends SectionEntity<CourseEntity> {
    public SectionCourseEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionCourseEntity(CourseEntity courseEntity) {
        super(courseEntity);
    }
}
