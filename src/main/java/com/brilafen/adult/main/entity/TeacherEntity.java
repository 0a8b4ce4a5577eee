/*
 * Carries a teacher's profile as a mutable bean that Android can pass between components through a
 * Parcel. writeToParcel writes the eight fields in a fixed order, and the protected Parcel
 * constructor reads them back in that same order. CREATOR is the hook the platform calls to
 * rebuild single instances and typed arrays from that stream.
 */
package com.brilafen.adult.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 教师对象
 *
 */
public class TeacherEntity implements Parcelable {

    private int uid;// 教师UID
    private String avatar;// 教师头像
    private String name;// 教师姓名
    private String university;// 毕业院校
    private int seniority;// 教龄（年）
    private int total_teach_hours;// 总教课时数
    private float score;// 综合评分
    private String self_introduction;// 自我介绍

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public int getSeniority() {
        return seniority;
    }

    public void setSeniority(int seniority) {
        this.seniority = seniority;
    }

    public int getTotal_teach_hours() {
        return total_teach_hours;
    }

    public void setTotal_teach_hours(int total_teach_hours) {
        this.total_teach_hours = total_teach_hours;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getSelf_introduction() {
        return self_introduction;
    }

    public void setSelf_introduction(String self_introduction) {
        this.self_introduction = self_introduction;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format and must match the reads in the Parcel constructor
        // field by field, because a Parcel stores no names; for example, swapping seniority and
        // total_teach_hours here alone would silently exchange their values on read.
        dest.writeInt(this.uid);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.university);
        dest.writeInt(this.seniority);
        dest.writeInt(this.total_teach_hours);
        dest.writeFloat(this.score);
        dest.writeString(this.self_introduction);
    }

    /**
     * Declaring this constructor removes the implicit no-arg one, so outside subclasses every
     * instance is built from a Parcel through CREATOR.
     */
    protected TeacherEntity(Parcel in) {
        this.uid = in.readInt();
        this.avatar = in.readString();
        this.name = in.readString();
        this.university = in.readString();
        this.seniority = in.readInt();
        this.total_teach_hours = in.readInt();
        this.score = in.readFloat();
        this.self_introduction = in.readString();
    }

    public static final Parcelable.Creator<TeacherEntity> CREATOR = new Parcelable.Creator<TeacherEntity>() {
        @Override
        public TeacherEntity createFromParcel(Parcel source) {
            return new TeacherEntity(source);
        }

        @Override
        public TeacherEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new TeacherEntity[size];
        }
    };
}
