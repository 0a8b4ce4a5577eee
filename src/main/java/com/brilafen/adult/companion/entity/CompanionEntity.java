/*
 * Holds a flat record of ints, strings and one boolean as get/set properties and makes it
 * Parcelable, so an instance can be passed between Android components through an Intent or Bundle.
 * writeToParcel flattens every field in a fixed order, and CREATOR rebuilds an instance through
 * the Parcel constructor, which reads the fields back in that same order. The two sequences must
 * stay in step field by field, because a Parcel carries no field names.
 */
package com.brilafen.adult.companion.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanionEntity implements Parcelable {

    private int id;
    private int class_id;
    private int tch_uid;
    private String course_name;
    /**
     * Stored as a plain 32-bit int; nothing in this class converts, checks or formats it.
     */
    private int start_time;
    private String stu_score;
    private String tch_score;
    private int status;
    /**
     * The getter for this boolean is isIs_new, not getIs_new, because bean naming puts an "is"
     * prefix on boolean getters.
     */
    private boolean is_new;
    private String tch_avatar;
    private String tch_name;
    private String tch_university;
    private String tch_avg_score;
    private int tch_total_teach_times;
    private int seniority;
    private String schedule_plan;
    /**
     * Declared last and also written and read last in the parcel, after schedule_plan; a new field
     * can be appended after it in both places.
     */
    private int course_type;

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getTch_uid() {
        return tch_uid;
    }

    public void setTch_uid(int tch_uid) {
        this.tch_uid = tch_uid;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public String getStu_score() {
        return stu_score;
    }

    public void setStu_score(String stu_score) {
        this.stu_score = stu_score;
    }

    public String getTch_score() {
        return tch_score;
    }

    public void setTch_score(String tch_score) {
        this.tch_score = tch_score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    public String getTch_avatar() {
        return tch_avatar;
    }

    public void setTch_avatar(String tch_avatar) {
        this.tch_avatar = tch_avatar;
    }

    public String getTch_name() {
        return tch_name;
    }

    public void setTch_name(String tch_name) {
        this.tch_name = tch_name;
    }

    public String getTch_university() {
        return tch_university;
    }

    public void setTch_university(String tch_university) {
        this.tch_university = tch_university;
    }

    public String getTch_avg_score() {
        return tch_avg_score;
    }

    public void setTch_avg_score(String tch_avg_score) {
        this.tch_avg_score = tch_avg_score;
    }

    public int getTch_total_teach_times() {
        return tch_total_teach_times;
    }

    public void setTch_total_teach_times(int tch_total_teach_times) {
        this.tch_total_teach_times = tch_total_teach_times;
    }

    public int getSeniority() {
        return seniority;
    }

    public void setSeniority(int seniority) {
        this.seniority = seniority;
    }

    public String getSchedule_plan() {
        return schedule_plan;
    }

    public void setSchedule_plan(String schedule_plan) {
        this.schedule_plan = schedule_plan;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format. If a writeString were inserted before start_time
        // without the matching read, the constructor would read that string's bytes as start_time,
        // and every later field would shift.
        dest.writeInt(this.id);
        dest.writeInt(this.class_id);
        dest.writeInt(this.tch_uid);
        dest.writeString(this.course_name);
        dest.writeInt(this.start_time);
        dest.writeString(this.stu_score);
        dest.writeString(this.tch_score);
        dest.writeInt(this.status);
        // Parcel has no boolean write here, so true becomes byte 1 and false becomes byte 0.
        dest.writeByte(this.is_new ? (byte) 1 : (byte) 0);
        dest.writeString(this.tch_avatar);
        dest.writeString(this.tch_name);
        dest.writeString(this.tch_university);
        dest.writeString(this.tch_avg_score);
        dest.writeInt(this.tch_total_teach_times);
        dest.writeInt(this.seniority);
        // A null string can be written and is read back as null, so the string fields keep a null
        // value across the parcel.
        dest.writeString(this.schedule_plan);
        dest.writeInt(this.course_type);
    }

    /**
     * After this constructor every int is 0, is_new is false and every String is null until a
     * setter runs.
     */
    public CompanionEntity() {
    }

    /**
     * Reads in exactly the order of writeToParcel. It is protected, so other code gets instances
     * from the parcel through CREATOR.
     */
    protected CompanionEntity(Parcel in) {
        this.id = in.readInt();
        this.class_id = in.readInt();
        this.tch_uid = in.readInt();
        this.course_name = in.readString();
        this.start_time = in.readInt();
        this.stu_score = in.readString();
        this.tch_score = in.readString();
        this.status = in.readInt();
        // Any non-zero byte counts as true, so a 1 written by writeToParcel reads back as true.
        this.is_new = in.readByte() != 0;
        this.tch_avatar = in.readString();
        this.tch_name = in.readString();
        this.tch_university = in.readString();
        this.tch_avg_score = in.readString();
        this.tch_total_teach_times = in.readInt();
        this.seniority = in.readInt();
        this.schedule_plan = in.readString();
        this.course_type = in.readInt();
    }

    /**
     * The framework looks up this public static CREATOR field by name to unparcel the class, so it
     * must keep that name and stay static.
     */
    public static final Parcelable.Creator<CompanionEntity> CREATOR = new Parcelable.Creator<CompanionEntity>() {
        @Override
        public CompanionEntity createFromParcel(Parcel source) {
            return new CompanionEntity(source);
        }

        @Override
        public CompanionEntity[] newArray(int size) {
            // Returns an array of the given size with every slot null; the framework fills it when
            // it reads a typed array.
            return new CompanionEntity[size];
        }
    };
}
