/*
 * Read-only holder of a single phone string.
 */
package com.brilafen.adult.main.entity;

public class CustomerPhoneEntity {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
