/*
 * Read-only quality record of a name, an integer value and its text description, made Parcelable
 * so it can be written to a Parcel and rebuilt through CREATOR.
 */
package com.brilafen.adult.companion.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QualityEntity implements Parcelable {

    private String name;
    private int value;
    private String value_desc;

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
        // Write order name, value, value_desc is the parcel layout; the Parcel constructor reads
        // the same three in the same order.
        dest.writeString(this.name);
        dest.writeInt(this.value);
        dest.writeString(this.value_desc);
    }

    protected QualityEntity(Parcel in) {
        // A null string written here comes back as null, so name and value_desc may be null after
        // rebuilding.
        this.name = in.readString();
        this.value = in.readInt();
        this.value_desc = in.readString();
    }

    public static final Parcelable.Creator<QualityEntity> CREATOR = new Parcelable.Creator<QualityEntity>() {
        @Override
        public QualityEntity createFromParcel(Parcel source) {
            return new QualityEntity(source);
        }

        @Override
        public QualityEntity[] newArray(int size) {
            return new QualityEntity[size];
        }
    };
}
