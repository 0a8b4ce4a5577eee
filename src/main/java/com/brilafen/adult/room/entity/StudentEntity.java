/*
 * Wraps an integer user id set once by the constructor.
 */
package com.brilafen.adult.room.entity;

public class StudentEntity {

    private int uId;

    public StudentEntity(int uId) {
        this.uId = uId;
    }

    public int getuId() {
        return uId;
    }
}
