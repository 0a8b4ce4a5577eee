/*
 * Read-only pair of a video url and its cover image url.
 */
package com.brilafen.adult.main.entity;

public class VideoEntity {

    private String url;
    private String cover_image;

    public String getUrl() {
        return url;
    }

    public String getCover_image() {
        return cover_image;
    }
}
