/*
 * Read-only trio of strings: an app id, an account and a signal token.
 */
package com.brilafen.adult.room.entity;

public class QuitEntity {

    private String app_id;
    private String account;
    private String signal_token;

    public String getApp_id() {
        return app_id;
    }

    public String getAccount() {
        return account;
    }

    public String getSignal_token() {
        return signal_token;
    }
}
