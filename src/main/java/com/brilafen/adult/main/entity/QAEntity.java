/*
 * Read-only question and answer strings, q and a.
 */
package com.brilafen.adult.main.entity;

public class QAEntity {

    private String q;
    private String a;

    public String getQ() {
        return q;
    }

    public String getA() {
        return a;
    }
}
