/*
 * Read-only pair of an integer status and device type, made Parcelable so it can be written to a
 * Parcel and rebuilt through CREATOR.
 */
package com.brilafen.adult.room.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EnterStatusEntity implements Parcelable {

    private int status;
    private int device_type;

    public int getStatus() {
        return status;
    }

    public int getDevice_type() {
        return device_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Status first, then device_type; the Parcel constructor reads them in this same order,
        // and since both are ints a swap would go unnoticed and exchange the values.
        dest.writeInt(this.status);
        dest.writeInt(this.device_type);
    }

    protected EnterStatusEntity(Parcel in) {
        this.status = in.readInt();
        this.device_type = in.readInt();
    }

    public static final Parcelable.Creator<EnterStatusEntity> CREATOR = new Parcelable.Creator<EnterStatusEntity>() {
        @Override
        public EnterStatusEntity createFromParcel(Parcel source) {
            return new EnterStatusEntity(source);
        }

        @Override
        public EnterStatusEntity[] newArray(int size) {
            return new EnterStatusEntity[size];
        }
    };
}
