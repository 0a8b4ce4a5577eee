/*
 * Action and value pair fixed at construction; only action has a getter.
 */
package com.brilafen.adult.room.entity;

public class SignalEntity {

    private String action;
    private String value;

    public SignalEntity(String action, String value) {
        this.action = action;
        this.value = value;
    }

    public String getAction() {
        return action;
    }
}
