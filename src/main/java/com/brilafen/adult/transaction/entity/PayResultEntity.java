/*
 * Pairs a numeric id with a ParamsEntity payload; they stay 0 and null until set.
 */
package com.brilafen.adult.transaction.entity;

public class PayResultEntity {

    private int id;
    private ParamsEntity params;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ParamsEntity getParams() {
        return params;
    }

    public void setParams(ParamsEntity params) {
        this.params = params;
    }

}
