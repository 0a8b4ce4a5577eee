/*
 * Describes one course entry for a list that mixes row kinds, and can be copied through a Parcel.
 * getItemType, required by the adapter library's MultiItemEntity, returns TYPE_SINGLE when
 * course_plan_id is 0 and TYPE_REGULAR otherwise, so that one field decides which row kind a
 * multi-item adapter treats it as. writeToParcel and the Parcel constructor handle thirteen values
 * in the same fixed order. These include a nested TeacherEntity, and entry_time and server_time
 * even though those fields are declared further down the class.
 */
package com.brilafen.adult.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brilafen.adult.main.entity.TeacherEntity;

public class CourseEntity implements Parcelable, MultiItemEntity {
    private int stu_schedule_id;
    /**
     * A value of 0 makes getItemType return TYPE_SINGLE; any other value, negatives included,
     * gives TYPE_REGULAR.
     */
    private int course_plan_id;
    private int temp_class_id;
    private int start_time;
    private String course_desc;
    private int class_type;
    private String first_desc;
    private String second_desc;
    private String schedule_plan;
    private int pub_end_time;
    private TeacherEntity teacher_data;

    public CourseEntity() {
    }

    public int getPub_end_time() {
        return pub_end_time;
    }

    public void setPub_end_time(int pub_end_time) {
        this.pub_end_time = pub_end_time;
    }

    public String getFirst_desc() {
        return first_desc;
    }

    public void setFirst_desc(String first_desc) {
        this.first_desc = first_desc;
    }

    public String getSecond_desc() {
        return second_desc;
    }

    public void setSecond_desc(String second_desc) {
        this.second_desc = second_desc;
    }

    public String getSchedule_plan() {
        return schedule_plan;
    }

    public void setSchedule_plan(String schedule_plan) {
        this.schedule_plan = schedule_plan;
    }

    /**
     * Sets only stu_schedule_id, and since course_plan_id stays 0, an object built this way
     * reports TYPE_SINGLE.
     */
    public CourseEntity(int stu_schedule_id) {
        this.stu_schedule_id = stu_schedule_id;
    }

    public int getStu_schedule_id() {
        return stu_schedule_id;
    }

    public void setStu_schedule_id(int stu_schedule_id) {
        this.stu_schedule_id = stu_schedule_id;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public String getCourse_desc() {
        return course_desc;
    }

    public void setCourse_desc(String course_desc) {
        this.course_desc = course_desc;
    }

    public TeacherEntity getTeacher_data() {
        return teacher_data;
    }

    public void setTeacher_data(TeacherEntity teacher_data) {
        this.teacher_data = teacher_data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings follow the exact order the Parcel constructor reads them. entry_time
        // and server_time come last, after the nested teacher, so a new field must be placed at
        // the same spot in both methods.
        dest.writeInt(this.stu_schedule_id);
        dest.writeInt(this.course_plan_id);
        dest.writeInt(this.temp_class_id);
        dest.writeInt(this.start_time);
        dest.writeString(this.course_desc);
        dest.writeInt(this.class_type);
        dest.writeString(this.first_desc);
        dest.writeString(this.second_desc);
        dest.writeString(this.schedule_plan);
        dest.writeInt(this.pub_end_time);
        // writeParcelable records the concrete class name before the teacher's own data and
        // accepts null, which the reading side restores as null.
        dest.writeParcelable(this.teacher_data, flags);
        dest.writeInt(this.entry_time);
        dest.writeInt(this.server_time);
    }

    protected CourseEntity(Parcel in) {
        this.stu_schedule_id = in.readInt();
        this.course_plan_id = in.readInt();
        this.temp_class_id = in.readInt();
        this.start_time = in.readInt();
        this.course_desc = in.readString();
        this.class_type = in.readInt();
        this.first_desc = in.readString();
        this.second_desc = in.readString();
        this.schedule_plan = in.readString();
        this.pub_end_time = in.readInt();
        // TeacherEntity's class loader is passed so the recorded class name can be resolved back
        // to a TeacherEntity.
        this.teacher_data = in.readParcelable(TeacherEntity.class.getClassLoader());
        this.entry_time = in.readInt();
        this.server_time = in.readInt();
    }

    public static final Creator<CourseEntity> CREATOR = new Creator<CourseEntity>() {
        @Override
        public CourseEntity createFromParcel(Parcel source) {
            return new CourseEntity(source);
        }

        @Override
        public CourseEntity[] newArray(int size) {
            return new CourseEntity[size];
        }
    };

    public int getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(int entry_time) {
        this.entry_time = entry_time;
    }

    /**
     * Declared here, away from the other fields, yet it is parceled; both parcel methods must keep
     * reading and writing it in the same position.
     */
    private int entry_time;

    public int getCourse_plan_id() {
        return course_plan_id;
    }

    public void setCourse_plan_id(int course_plan_id) {
        this.course_plan_id = course_plan_id;
    }

    public int getTemp_class_id() {
        return temp_class_id;
    }

    public void setTemp_class_id(int temp_class_id) {
        this.temp_class_id = temp_class_id;
    }

    public static final int TYPE_REGULAR = 1;
    public static final int TYPE_SINGLE = 2;

    @Override
    public int getItemType() {
        // For example, course_plan_id 0 gives 2 (TYPE_SINGLE) and course_plan_id 7 gives 1
        // (TYPE_REGULAR); no other field is consulted.
        return course_plan_id == 0 ? TYPE_SINGLE : TYPE_REGULAR;
    }

    private int server_time;

    public int getServer_time() {
        return server_time;
    }

    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    public int getClass_type() {
        return class_type;
    }

    public void setClass_type(int class_type) {
        this.class_type = class_type;
    }
}
