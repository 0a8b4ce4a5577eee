/*
 * Read-only holder of a single text string.
 */
package com.brilafen.adult.transaction.entity;

public class TransactionRemarkEntity {

    private String text;

    public String getText() {
        return text;
    }
}
