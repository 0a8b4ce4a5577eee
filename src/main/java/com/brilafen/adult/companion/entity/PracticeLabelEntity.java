/*
 * Read-only label record (id, name, integer value and its text description) that can be written to
 * a Parcel and rebuilt from one through CREATOR.
 */
package com.brilafen.adult.companion.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PracticeLabelEntity implements Parcelable {

    private int id;
    private String name;
    private int value;
    private String value_desc;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public String getValue_desc() {
        return value_desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: id, name, value, value_desc. The Parcel constructor
        // must read in exactly this order, or an int would be read where a string was written.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.value);
        dest.writeString(this.value_desc);
    }

    protected PracticeLabelEntity(Parcel in) {
        // Mirrors writeToParcel; readString gives back null when null was written, so name and
        // value_desc can return null.
        this.id = in.readInt();
        this.name = in.readString();
        this.value = in.readInt();
        this.value_desc = in.readString();
    }

    public static final Parcelable.Creator<PracticeLabelEntity> CREATOR = new Parcelable.Creator<PracticeLabelEntity>() {
        @Override
        public PracticeLabelEntity createFromParcel(Parcel source) {
            return new PracticeLabelEntity(source);
        }

        @Override
        public PracticeLabelEntity[] newArray(int size) {
            return new PracticeLabelEntity[size];
        }
    };
}
