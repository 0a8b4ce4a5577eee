/*
 * Read-only pair of an image url and a click target url.
 */
package com.brilafen.adult.main.entity;

public class BannerEntity {

    private String image_url;
    private String click_url;

    public String getImage_url() {
        return image_url;
    }

    public String getClick_url() {
        return click_url;
    }
}
