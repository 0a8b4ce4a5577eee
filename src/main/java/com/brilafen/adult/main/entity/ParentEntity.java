/*
 * Read-only record of an avatar reference, a name and a comment, all strings.
 */
package com.brilafen.adult.main.entity;

public class ParentEntity {

    private String avatar;
    private String name;
    private String comment;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }
}
