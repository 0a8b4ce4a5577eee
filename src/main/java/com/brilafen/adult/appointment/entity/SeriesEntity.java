/*
 * Read-only id and name pair; nothing in the class assigns either field.
 */
package com.brilafen.adult.appointment.entity;

public class SeriesEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
