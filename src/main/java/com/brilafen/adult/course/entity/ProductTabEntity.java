/*
 * Holds id, series_id, name, desc, sug_year, cover_img and tea_num, and can travel in a Parcel.
 * writeToParcel writes these seven values and the Parcel constructor reads them in the same order,
 * which differs from declaration order because series_id goes last. The three-argument constructor
 * fills only id, series_id and name.
 */
package com.brilafen.adult.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductTabEntity implements Parcelable {
    private int id;
    private int series_id;
    private String name;
    private String desc;
    private String sug_year;
    private String cover_img;
    private int tea_num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSug_year() {
        return sug_year;
    }

    public void setSug_year(String sug_year) {
        this.sug_year = sug_year;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public int getTea_num() {
        return tea_num;
    }

    public void setTea_num(int tea_num) {
        this.tea_num = tea_num;
    }

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public ProductTabEntity() {
    }

    /**
     * Sets id, series_id and name only; the other string fields stay null and tea_num stays 0.
     */
    public ProductTabEntity(int id, int series_id, String name) {
        this.id = id;
        this.series_id = series_id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // series_id is written last even though it is declared second. The Parcel constructor
        // reads it last too, and the two must keep matching.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.sug_year);
        dest.writeString(this.cover_img);
        dest.writeInt(this.tea_num);
        dest.writeInt(this.series_id);
    }

    protected ProductTabEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.desc = in.readString();
        this.sug_year = in.readString();
        this.cover_img = in.readString();
        this.tea_num = in.readInt();
        this.series_id = in.readInt();
    }

    /**
     * Android finds this static field by name when unparceling; its two methods only delegate to
     * the constructor or allocate an array.
     */
    public static final Creator<ProductTabEntity> CREATOR = new Creator<ProductTabEntity>() {
        @Override
        public ProductTabEntity createFromParcel(Parcel source) {
            return new ProductTabEntity(source);
        }

        @Override
        public ProductTabEntity[] newArray(int size) {
            return new ProductTabEntity[size];
        }
    };
}
