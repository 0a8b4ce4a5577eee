/*
 * Holds a single int id that can cross components in a Parcel: writeToParcel writes that one int,
 * and the Parcel constructor, reached through CREATOR, reads it back.
 */
package com.brilafen.adult.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductCourseEntity implements Parcelable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
    }

    public ProductCourseEntity() {
    }

    /**
     * Reads exactly one int to mirror writeToParcel; any new field must be written and read at the
     * same position in both methods.
     */
    protected ProductCourseEntity(Parcel in) {
        this.id = in.readInt();
    }

    public static final Creator<ProductCourseEntity> CREATOR = new Creator<ProductCourseEntity>() {
        @Override
        public ProductCourseEntity createFromParcel(Parcel source) {
            return new ProductCourseEntity(source);
        }

        @Override
        public ProductCourseEntity[] newArray(int size) {
            return new ProductCourseEntity[size];
        }
    };
}
