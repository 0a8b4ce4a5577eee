/*
 * Carries an int has_order and a String demo. The one-argument constructor sets only has_order and
 * leaves demo null, while the no-argument one leaves has_order at 0.
 */
package com.brilafen.adult.course.entity;

public class HasOrderEntity {
    private int has_order;
    private String demo;

    public int getHas_order() {
        return has_order;
    }

    public void setHas_order(int has_order) {
        this.has_order = has_order;
    }

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public HasOrderEntity(int has_order) {
        this.has_order = has_order;
    }

    public HasOrderEntity() {
    }
}
