/*
 * Holds one course's detail record (descriptive text, numeric ids and hour counts, image, demo and
 * music strings) as a mutable bean that Android can pass between components as a Parcel.
 * writeToParcel flattens every field in a fixed sequence, and the protected Parcel constructor
 * reads them back in exactly that sequence. CREATOR is the entry point the framework calls to
 * rebuild instances. The public no-argument constructor and the setters serve code that fills an
 * instance field by field instead.
 */
package com.brilafen.adult.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SummaryDetailEntity implements Parcelable {

    /**
     * The Parcelable contract requires a public static non-null field named CREATOR, which the
     * framework looks up to unparcel this type, so it must keep this name and modifiers.
     */
    public static final Creator<SummaryDetailEntity> CREATOR = new Creator<SummaryDetailEntity>() {
        @Override
        public SummaryDetailEntity createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which works only if the parcel was produced by
            // this class's writeToParcel, because reads are positional.
            return new SummaryDetailEntity(in);
        }

        @Override
        public SummaryDetailEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills when it
            // unparcels arrays of this type.
            return new SummaryDetailEntity[size];
        }
    };

    /**
     * Every field starts at 0 or null until a setter or the Parcel constructor assigns it.
     * Parcel.writeString accepts null and readString gives null back, so unset strings survive a
     * round trip.
     */
    private int id;
    private String name;
    private String course_desc;
    private String course_target;
    private String course_item;
    private String course_test;
    private String course_task;
    private int type;
    /**
     * class_hours is a String while plan_hours and duration are ints, so changing any field's type
     * means changing both its write call and its read call together.
     */
    private String class_hours;
    private int plan_hours;
    private int duration;
    private String sug_year;
    private String banner_img;
    private String cover_img;
    private String cover_detail_img;
    private String demo;
    /**
     * Stored as a String, unlike the int duration field, and parcelled with writeString and
     * readString accordingly.
     */
    private String full_demo_duration;
    private String music;
    private String desc;
    private int category_id;
    private int series_id;
    private int grade_id;
    private String grade_name;
    private String series_name;


    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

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

    public String getCourse_desc() {
        return course_desc;
    }

    public void setCourse_desc(String course_desc) {
        this.course_desc = course_desc;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClass_hours() {
        return class_hours;
    }

    public void setClass_hours(String class_hours) {
        this.class_hours = class_hours;
    }

    public int getPlan_hours() {
        return plan_hours;
    }

    public void setPlan_hours(int plan_hours) {
        this.plan_hours = plan_hours;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getSug_year() {
        return sug_year;
    }

    public void setSug_year(String sug_year) {
        this.sug_year = sug_year;
    }

    public String getCourse_task() {
        return course_task;
    }

    public void setCourse_task(String course_task) {
        this.course_task = course_task;
    }

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFull_demo_duration() {
        return full_demo_duration;
    }

    public void setFull_demo_duration(String full_demo_duration) {
        this.full_demo_duration = full_demo_duration;
    }

    public String getCover_detail_img() {
        return cover_detail_img;
    }

    public void setCover_detail_img(String cover_detail_img) {
        this.cover_detail_img = cover_detail_img;
    }

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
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

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors, which holds because only ints
        // and strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so each read consumes the next value in sequence. For
        // example, inserting a write between name and course_desc without a matching read would
        // put that value into course_desc and shift every later string by one. Mixing up an int
        // and a string position corrupts all reads after it.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.course_desc);
        dest.writeString(this.course_target);
        dest.writeString(this.course_item);
        dest.writeString(this.course_test);
        dest.writeString(this.course_task);
        dest.writeInt(this.type);
        dest.writeString(this.class_hours);
        dest.writeInt(this.plan_hours);
        dest.writeInt(this.duration);
        dest.writeString(this.sug_year);
        dest.writeString(this.banner_img);
        dest.writeString(this.cover_img);
        dest.writeString(this.cover_detail_img);
        dest.writeString(this.demo);
        dest.writeString(this.full_demo_duration);
        dest.writeString(this.music);
        dest.writeString(this.desc);
        // The three ids are written after the block of strings; the constructor reads them at the
        // same position.
        dest.writeInt(this.category_id);
        dest.writeInt(this.series_id);
        dest.writeInt(this.grade_id);
        dest.writeString(this.grade_name);
        // Any new field must be appended at the same point here and in the Parcel constructor to
        // keep the two sequences aligned.
        dest.writeString(this.series_name);
    }

    /**
     * Leaves every field at its default so callers can populate it through the setters.
     */
    public SummaryDetailEntity() {
    }

    /**
     * Protected, so it is reached through CREATOR or a subclass. Each read below mirrors the write
     * at the same position in writeToParcel.
     */
    protected SummaryDetailEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.course_desc = in.readString();
        this.course_target = in.readString();
        this.course_item = in.readString();
        this.course_test = in.readString();
        this.course_task = in.readString();
        // Read as an int between course_task and class_hours, matching where writeToParcel writes
        // it.
        this.type = in.readInt();
        this.class_hours = in.readString();
        this.plan_hours = in.readInt();
        this.duration = in.readInt();
        this.sug_year = in.readString();
        this.banner_img = in.readString();
        this.cover_img = in.readString();
        this.cover_detail_img = in.readString();
        this.demo = in.readString();
        this.full_demo_duration = in.readString();
        this.music = in.readString();
        this.desc = in.readString();
        this.category_id = in.readInt();
        this.series_id = in.readInt();
        this.grade_id = in.readInt();
        this.grade_name = in.readString();
        this.series_name = in.readString();
    }
}
