/*
 * Id and name pair that, unlike the other Parcelable records here, has a public constructor, so
 * code can build instances directly as well as rebuild them from a Parcel.
 */
package com.brilafen.adult.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BasicLevelEntity implements Parcelable {

    private int id;
    private String name;

    public BasicLevelEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id first, then name; the Parcel constructor reads them back in this exact order.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected BasicLevelEntity(Parcel in) {
        // Swapping these reads would take the string's bytes as an int and misalign everything
        // after it.
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<BasicLevelEntity> CREATOR = new Parcelable.Creator<BasicLevelEntity>() {
        @Override
        public BasicLevelEntity createFromParcel(Parcel source) {
            return new BasicLevelEntity(source);
        }

        @Override
        public BasicLevelEntity[] newArray(int size) {
            return new BasicLevelEntity[size];
        }
    };
}
