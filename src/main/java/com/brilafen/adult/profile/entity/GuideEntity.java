/*
 * Read-only pair of two url strings, url and learn_url.
 */
package com.brilafen.adult.profile.entity;

public class GuideEntity {

    private String url;
    private String learn_url;

    public String getUrl() {
        return url;
    }

    public String getLearn_url() {
        return learn_url;
    }
}
