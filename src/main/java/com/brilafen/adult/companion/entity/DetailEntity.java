/*
 * Holds a larger record than CompanionEntity, with ints, strings and three lists of
 * PerformanceEntity, QualityEntity and PracticeLabelEntity, as get/set properties, and makes it
 * Parcelable. writeToParcel writes the scalar fields first and the three lists last, each through
 * writeList. The Parcel constructor, reached through CREATOR, reads them in the same order and
 * fills a fresh ArrayList for each list. Read and write order must match exactly, since a Parcel
 * has no field names. The list getters and setters hand out and store the caller's own list
 * objects, so changes made through a returned list show up in this entity.
 */
package com.brilafen.adult.companion.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DetailEntity implements Parcelable {

    /**
     * The ints below are parceled with writeInt and the Strings with writeString. Nothing in this
     * class checks their ranges or converts any of the time values.
     */
    private int id;
    private int class_id;
    private int tch_uid;
    private int stu_uid;
    private int course_plan_id;
    private int course_plan_idx;
    private int course_plan_total;
    private int course_id;
    private int course_type;
    private String course_name;
    private int start_time;
    private int end_time;
    private String stu_score;
    private String tch_score;
    private String ending_video;
    private String ending_comment;
    private String pictures_comment;
    private int create_time;
    private int update_time;
    private int tch_update_time;
    private int checked_time;
    private int status;
    private String tch_avatar;
    private String tch_name;
    private String tch_university;
    private String tch_avg_score;
    private String tch_comment;
    private int tch_total_teach_times;
    private String criteria_access_before;
    private String criteria_access;
    /**
     * Null after the no-arg constructor until setPerformance runs, but always a non-null ArrayList
     * after the parcel constructor.
     */
    private List<PerformanceEntity> performance;
    /**
     * Like performance, null after the no-arg constructor and a non-null ArrayList after
     * unparceling.
     */
    private List<QualityEntity> comprehensive_quality;
    /**
     * Also null until set, or a fresh ArrayList after unparceling.
     */
    private List<PracticeLabelEntity> practice;

    public int getStu_uid() {
        return stu_uid;
    }

    public void setStu_uid(int stu_uid) {
        this.stu_uid = stu_uid;
    }

    public int getCourse_plan_id() {
        return course_plan_id;
    }

    public void setCourse_plan_id(int course_plan_id) {
        this.course_plan_id = course_plan_id;
    }

    public int getCourse_plan_idx() {
        return course_plan_idx;
    }

    public void setCourse_plan_idx(int course_plan_idx) {
        this.course_plan_idx = course_plan_idx;
    }

    public int getCourse_plan_total() {
        return course_plan_total;
    }

    public void setCourse_plan_total(int course_plan_total) {
        this.course_plan_total = course_plan_total;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this entity. The getter may return null if the entity was built with the no-arg constructor
     * and the list was never set.
     */
    public List<PerformanceEntity> getPerformance() {
        return performance;
    }

    /**
     * Keeps the given reference as is, with no copy and no null check; later changes the caller
     * makes to the list appear here.
     */
    public void setPerformance(List<PerformanceEntity> performance) {
        this.performance = performance;
    }

    /**
     * Returns the live list, which is null until it is set or the entity is read from a parcel.
     */
    public List<QualityEntity> getComprehensive_quality() {
        return comprehensive_quality;
    }

    /**
     * Stores the caller's list reference directly.
     */
    public void setComprehensive_quality(List<QualityEntity> comprehensive_quality) {
        this.comprehensive_quality = comprehensive_quality;
    }

    /**
     * Returns the stored list itself; it is null on a fresh no-arg instance.
     */
    public List<PracticeLabelEntity> getPractice() {
        return practice;
    }

    /**
     * Stores the caller's list reference directly.
     */
    public void setPractice(List<PracticeLabelEntity> practice) {
        this.practice = practice;
    }

    public String getCriteria_access_before() {
        return criteria_access_before;
    }

    public void setCriteria_access_before(String criteria_access_before) {
        this.criteria_access_before = criteria_access_before;
    }

    public String getCriteria_access() {
        return criteria_access;
    }

    public void setCriteria_access(String criteria_access) {
        this.criteria_access = criteria_access;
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

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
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

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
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

    public String getEnding_video() {
        return ending_video;
    }

    public void setEnding_video(String ending_video) {
        this.ending_video = ending_video;
    }

    public String getEnding_comment() {
        return ending_comment;
    }

    public void setEnding_comment(String ending_comment) {
        this.ending_comment = ending_comment;
    }

    public String getPictures_comment() {
        return pictures_comment;
    }

    public void setPictures_comment(String pictures_comment) {
        this.pictures_comment = pictures_comment;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getTch_update_time() {
        return tch_update_time;
    }

    public void setTch_update_time(int tch_update_time) {
        this.tch_update_time = tch_update_time;
    }

    public int getChecked_time() {
        return checked_time;
    }

    public void setChecked_time(int checked_time) {
        this.checked_time = checked_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getTch_comment() {
        return tch_comment;
    }

    public void setTch_comment(String tch_comment) {
        this.tch_comment = tch_comment;
    }

    @Override
    public int describeContents() {
        // Zero marks the parcel as holding no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the parcel layout. For example, if a field were added between
        // tch_comment and tch_total_teach_times but not to the constructor, the constructor would
        // read that value as tch_total_teach_times, and every later read would be misaligned,
        // including the three lists.
        dest.writeInt(this.id);
        dest.writeInt(this.class_id);
        dest.writeInt(this.tch_uid);
        dest.writeInt(this.stu_uid);
        dest.writeInt(this.course_plan_id);
        dest.writeInt(this.course_plan_idx);
        dest.writeInt(this.course_plan_total);
        dest.writeInt(this.course_id);
        dest.writeInt(this.course_type);
        // The String fields go through writeString, which accepts null, so a null field comes back
        // as null.
        dest.writeString(this.course_name);
        dest.writeInt(this.start_time);
        dest.writeInt(this.end_time);
        dest.writeString(this.stu_score);
        dest.writeString(this.tch_score);
        dest.writeString(this.ending_video);
        dest.writeString(this.ending_comment);
        dest.writeString(this.pictures_comment);
        dest.writeInt(this.create_time);
        dest.writeInt(this.update_time);
        dest.writeInt(this.tch_update_time);
        dest.writeInt(this.checked_time);
        dest.writeInt(this.status);
        dest.writeString(this.tch_avatar);
        dest.writeString(this.tch_name);
        dest.writeString(this.tch_university);
        dest.writeString(this.tch_avg_score);
        dest.writeString(this.tch_comment);
        dest.writeInt(this.tch_total_teach_times);
        dest.writeString(this.criteria_access_before);
        dest.writeString(this.criteria_access);
        // The lists are written last. writeList writes each element through the Parcel's generic
        // value writing, so the element types must be ones that Parcel can write. Otherwise
        // writeToParcel throws at runtime.
        dest.writeList(this.performance);
        dest.writeList(this.comprehensive_quality);
        dest.writeList(this.practice);
    }

    /**
     * Leaves the ints at 0 and the Strings and all three lists null, unlike the parcel
     * constructor, which always creates the lists.
     */
    public DetailEntity() {
    }

    /**
     * Mirrors writeToParcel one read per write. It is protected, so other code rebuilds instances
     * through CREATOR.
     */
    protected DetailEntity(Parcel in) {
        this.id = in.readInt();
        this.class_id = in.readInt();
        this.tch_uid = in.readInt();
        this.stu_uid = in.readInt();
        this.course_plan_id = in.readInt();
        this.course_plan_idx = in.readInt();
        this.course_plan_total = in.readInt();
        this.course_id = in.readInt();
        this.course_type = in.readInt();
        this.course_name = in.readString();
        this.start_time = in.readInt();
        this.end_time = in.readInt();
        this.stu_score = in.readString();
        this.tch_score = in.readString();
        this.ending_video = in.readString();
        this.ending_comment = in.readString();
        this.pictures_comment = in.readString();
        this.create_time = in.readInt();
        this.update_time = in.readInt();
        this.tch_update_time = in.readInt();
        this.checked_time = in.readInt();
        this.status = in.readInt();
        this.tch_avatar = in.readString();
        this.tch_name = in.readString();
        this.tch_university = in.readString();
        this.tch_avg_score = in.readString();
        this.tch_comment = in.readString();
        // Read after tch_comment because writeToParcel writes tch_comment before
        // tch_total_teach_times, which differs from the order in which the fields are declared.
        this.tch_total_teach_times = in.readInt();
        this.criteria_access_before = in.readString();
        this.criteria_access = in.readString();
        // readList adds into an existing list rather than returning one, so the ArrayList must
        // exist before the call. This also makes the rebuilt entity own its lists.
        this.performance = new ArrayList<>();
        // The class loader is used to load the element classes while unparceling. Without a loader
        // that can see PerformanceEntity, reading custom elements can fail.
        in.readList(this.performance, PerformanceEntity.class.getClassLoader());
        this.comprehensive_quality = new ArrayList<>();
        // Reads the second list in the same position as its writeList call, using QualityEntity's
        // loader for its elements.
        in.readList(this.comprehensive_quality, QualityEntity.class.getClassLoader());
        this.practice = new ArrayList<>();
        // Reads the last block in the parcel. It must stay last here, as practice is written last.
        in.readList(this.practice, PracticeLabelEntity.class.getClassLoader());
    }

    /**
     * The framework finds this public static field by name to unparcel DetailEntity, including
     * when a DetailEntity sits inside a list or another parcelable.
     */
    public static final Parcelable.Creator<DetailEntity> CREATOR = new Parcelable.Creator<DetailEntity>() {
        @Override
        public DetailEntity createFromParcel(Parcel source) {
            return new DetailEntity(source);
        }

        @Override
        public DetailEntity[] newArray(int size) {
            // Returns an array of nulls of the given size, which the framework fills when it reads
            // typed arrays.
            return new DetailEntity[size];
        }
    };
}
