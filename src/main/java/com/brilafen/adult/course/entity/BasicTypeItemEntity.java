/*
 * Holds one item's values as plain fields with getters and setters, and lets Android copy it
 * between components through a Parcel. writeToParcel writes the sixteen fields as three ints and
 * thirteen strings in a fixed sequence, and the Parcel constructor, reached only through CREATOR,
 * reads them back in that same sequence. The two sequences share no code, so they must be edited
 * together or values land in the wrong fields. No value is checked: ints default to 0 and strings
 * may be null, which Parcel carries and restores as null.
 */
package com.brilafen.adult.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BasicTypeItemEntity implements Parcelable {
    /**
     * The three int fields are id, grade_id and plan_hours, and every other field is a String;
     * this matters because each one is parceled with the matching writeInt or writeString call.
     */
    private int id;
    private String name;
    private int grade_id;
    private String grade_name;
    private String desc;
    private String sug_year;
    private String cover_img;
    private String cover_detail_img;
    private String demo;
    private String short_demo;
    private String music;
    private int plan_hours;
    private String course_target;
    private String course_item;
    private String course_test;
    private String course_task;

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

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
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

    public String getCover_detail_img() {
        return cover_detail_img;
    }

    public void setCover_detail_img(String cover_detail_img) {
        this.cover_detail_img = cover_detail_img;
    }

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public String getShort_demo() {
        return short_demo;
    }

    public void setShort_demo(String short_demo) {
        this.short_demo = short_demo;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public int getPlan_hours() {
        return plan_hours;
    }

    public void setPlan_hours(int plan_hours) {
        this.plan_hours = plan_hours;
    }

    public String getCourse_target() {
        return course_target;
    }

    public void setCourse_target(String course_target) {
        this.course_target = course_target;
    }

    public String getCourse_item() {
        return course_item;
    }

    public void setCourse_item(String course_item) {
        this.course_item = course_item;
    }

    public String getCourse_test() {
        return course_test;
    }

    public void setCourse_test(String course_test) {
        this.course_test = course_test;
    }

    public String getCourse_task() {
        return course_task;
    }

    public void setCourse_task(String course_task) {
        this.course_task = course_task;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the parcel needs no special
        // handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in declaration order, and the flags argument goes unused because
        // nothing nested is written. Inserting a field here without the same insert in the Parcel
        // constructor shifts every later read; for example, name would then be read from where an
        // int was written.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.grade_id);
        dest.writeString(this.grade_name);
        dest.writeString(this.desc);
        dest.writeString(this.sug_year);
        dest.writeString(this.cover_img);
        dest.writeString(this.cover_detail_img);
        dest.writeString(this.demo);
        dest.writeString(this.short_demo);
        dest.writeString(this.music);
        dest.writeInt(this.plan_hours);
        dest.writeString(this.course_target);
        dest.writeString(this.course_item);
        dest.writeString(this.course_test);
        dest.writeString(this.course_task);
    }

    /**
     * Leaves every int at 0 and every string null until setters fill them.
     */
    public BasicTypeItemEntity() {
    }

    /**
     * Reads ints and strings in exactly the order writeToParcel wrote them, with no version
     * marker, so the object must be unparceled by the same class that parceled it.
     */
    protected BasicTypeItemEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.grade_id = in.readInt();
        this.grade_name = in.readString();
        this.desc = in.readString();
        this.sug_year = in.readString();
        this.cover_img = in.readString();
        this.cover_detail_img = in.readString();
        this.demo = in.readString();
        this.short_demo = in.readString();
        this.music = in.readString();
        this.plan_hours = in.readInt();
        this.course_target = in.readString();
        this.course_item = in.readString();
        this.course_test = in.readString();
        this.course_task = in.readString();
    }

    /**
     * Android finds this static field by name when unparceling. createFromParcel delegates to the
     * protected constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<BasicTypeItemEntity> CREATOR = new Creator<BasicTypeItemEntity>() {
        @Override
        public BasicTypeItemEntity createFromParcel(Parcel source) {
            return new BasicTypeItemEntity(source);
        }

        @Override
        public BasicTypeItemEntity[] newArray(int size) {
            return new BasicTypeItemEntity[size];
        }
    };
}
