/*
 * Read-only holder of an integer payment status.
 */
package com.brilafen.adult.transaction.entity;

public class PayStatusEntity {

    private int status;

    public int getStatus() {
        return status;
    }
}
