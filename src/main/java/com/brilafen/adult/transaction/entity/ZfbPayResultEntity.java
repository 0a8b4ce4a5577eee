/*
 * Read-only pair of an integer id and a params string.
 */
package com.brilafen.adult.transaction.entity;

public class ZfbPayResultEntity {

    private int id;
    private String params;

    public int getId() {
        return id;
    }

    public String getParams() {
        return params;
    }
}
