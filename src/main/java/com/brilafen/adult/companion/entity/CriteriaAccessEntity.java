/*
 * Read-only pairing of an item label string with an integer value.
 */
package com.brilafen.adult.companion.entity;

public class CriteriaAccessEntity {

    private String item;
    private int value;

    public String getItem() {
        return item;
    }

    public int getValue() {
        return value;
    }
}
