/*
 * Read-only holder of a single info string.
 */
package com.brilafen.adult.transaction.entity;

public class PayEntity {

    private String info;

    public String getInfo() {
        return info;
    }
}
