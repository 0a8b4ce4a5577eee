/*
 * Holds a single integer value as a Parcelable: writeToParcel stores the int and CREATOR rebuilds
 * the object through the Parcel constructor.
 */
package com.brilafen.adult.companion.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PerformanceEntity implements Parcelable {

    private int value;

    public int getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
    }

    protected PerformanceEntity(Parcel in) {
        // Reads exactly the one int that writeToParcel writes; a new field has to be added to
        // both, in the same order.
        this.value = in.readInt();
    }

    public static final Parcelable.Creator<PerformanceEntity> CREATOR = new Parcelable.Creator<PerformanceEntity>() {
        @Override
        public PerformanceEntity createFromParcel(Parcel source) {
            return new PerformanceEntity(source);
        }

        @Override
        public PerformanceEntity[] newArray(int size) {
            return new PerformanceEntity[size];
        }
    };
}
