/*
 * Read-only holder of a single integer id.
 */
package com.brilafen.adult.course.entity;

public class CancelCourseEntity {

    private int id;

    public int getId() {
        return id;
    }
}
