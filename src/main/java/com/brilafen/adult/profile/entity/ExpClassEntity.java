/*
 * Pairs a CourseEntity with a LiveEntity as the result type of ProfileModel.getExerienceLiveEntry;
 * both fields are plain references with no checks and may be null.
 */
package com.brilafen.adult.profile.entity;

import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.room.entity.LiveEntity;

public class ExpClassEntity {

    private CourseEntity course;
    private LiveEntity live;

    public CourseEntity getCourse() {
        return course;
    }

    public void setCourse(CourseEntity course) {
        this.course = course;
    }

    public LiveEntity getLive() {
        return live;
    }

    public void setLive(LiveEntity live) {
        this.live = live;
    }
}
