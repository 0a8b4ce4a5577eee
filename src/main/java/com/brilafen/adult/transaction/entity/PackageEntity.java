/*
 * Purchasable package record (id, type, amount, class hours and discount text) that can be written
 * to a Parcel and rebuilt through CREATOR; only type has a setter, so callers can change it in
 * place.
 */
package com.brilafen.adult.transaction.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PackageEntity implements Parcelable {

    private int id;
    private String type;
    private String amount;
    private String class_hours;
    private String show_discount;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public String getClass_hours() {
        return class_hours;
    }

    public String getShow_discount() {
        return show_discount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order id, type, amount, class_hours, show_discount is the parcel layout. The
        // Parcel constructor reads the same order, and a field added in only one of the two places
        // shifts every later read.
        dest.writeInt(this.id);
        dest.writeString(this.type);
        dest.writeString(this.amount);
        dest.writeString(this.class_hours);
        dest.writeString(this.show_discount);
    }

    protected PackageEntity(Parcel in) {
        // Any null string written above reads back as null, so type, amount, class_hours and
        // show_discount may be null after rebuilding.
        this.id = in.readInt();
        this.type = in.readString();
        this.amount = in.readString();
        this.class_hours = in.readString();
        this.show_discount = in.readString();
    }

    public static final Parcelable.Creator<PackageEntity> CREATOR = new Parcelable.Creator<PackageEntity>() {
        @Override
        public PackageEntity createFromParcel(Parcel source) {
            return new PackageEntity(source);
        }

        @Override
        public PackageEntity[] newArray(int size) {
            return new PackageEntity[size];
        }
    };
}
