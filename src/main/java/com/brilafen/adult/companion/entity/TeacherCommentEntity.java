/*
 * Holds two String values, c and pic, as get/set properties. Unlike the other entities, it is not
 * Parcelable.
 */
package com.brilafen.adult.companion.entity;

public class TeacherCommentEntity {

    private String c;
    private String pic;

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
