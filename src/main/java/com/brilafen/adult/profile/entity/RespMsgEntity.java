/*
 * Read-only response holding a message and the remaining class hours, both strings.
 */
package com.brilafen.adult.profile.entity;

public class RespMsgEntity {

    private String message;
    private String left_class_hours;

    public String getMessage() {
        return message;
    }

    public String getLeft_class_hours() {
        return left_class_hours;
    }
}
