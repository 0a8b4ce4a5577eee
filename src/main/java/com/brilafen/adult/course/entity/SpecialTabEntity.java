/*
 * Holds name, id, desc, sug_year, cover_img and tea_num, and can travel in a Parcel. writeToParcel
 * and the Parcel constructor use one fixed order that starts with name, unlike ProductTabEntity,
 * which starts with id. The two-argument constructor fills only id and name.
 */
package com.brilafen.adult.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialTabEntity implements Parcelable {
    private String name;
    private int id;
    private String desc;
    private String sug_year;
    private String cover_img;
    private int tea_num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // name comes before id here and in the Parcel constructor; since one is a string and the
        // other an int, mismatching the order would misread both.
        dest.writeString(this.name);
        dest.writeInt(this.id);
        dest.writeString(this.desc);
        dest.writeString(this.sug_year);
        dest.writeString(this.cover_img);
        dest.writeInt(this.tea_num);
    }

    public SpecialTabEntity() {
    }

    /**
     * Leaves desc, sug_year and cover_img null and tea_num at 0.
     */
    public SpecialTabEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    protected SpecialTabEntity(Parcel in) {
        this.name = in.readString();
        this.id = in.readInt();
        this.desc = in.readString();
        this.sug_year = in.readString();
        this.cover_img = in.readString();
        this.tea_num = in.readInt();
    }

    /**
     * Spelled out as Parcelable.Creator, the same nested interface the other entities reach
     * through the plain Creator name; Android finds it by field name when unparceling.
     */
    public static final Parcelable.Creator<SpecialTabEntity> CREATOR = new Parcelable.Creator<SpecialTabEntity>() {
        @Override
        public SpecialTabEntity createFromParcel(Parcel source) {
            return new SpecialTabEntity(source);
        }

        @Override
        public SpecialTabEntity[] newArray(int size) {
            return new SpecialTabEntity[size];
        }
    };
}
