/*
 * Read-only holder of a single url string.
 */
package com.brilafen.adult.room.entity;

public class UrlEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
