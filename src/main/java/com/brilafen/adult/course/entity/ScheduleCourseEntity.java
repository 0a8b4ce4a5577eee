/*
 * Holds a plan id, stu_num, a time_section string, start and end times, a can_order int and two
 * nested objects, a TeacherEntity and a SummaryDetailEntity, and can be copied through a Parcel.
 * writeToParcel writes the six plain values and then the two nested objects. The Parcel
 * constructor reads them in the same order, passing each nested type's class loader. Either nested
 * object may be null, since writeParcelable and readParcelable carry null through.
 */
package com.brilafen.adult.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilafen.adult.main.entity.TeacherEntity;

public class ScheduleCourseEntity implements Parcelable {
    private int tch_course_plan_id;
    private int stu_num;
    /**
     * time_section is a separate string and is not derived from start_time and end_time; nothing
     * here keeps them consistent.
     */
    private String time_section;
    private int start_time;
    private int end_time;
    private int can_order;
    private TeacherEntity teacher_data;
    private SummaryDetailEntity course_data;

    public int getCan_order() {
        return can_order;
    }

    public void setCan_order(int can_order) {
        this.can_order = can_order;
    }

    public int getTch_course_plan_id() {
        return tch_course_plan_id;
    }

    public void setTch_course_plan_id(int tch_course_plan_id) {
        this.tch_course_plan_id = tch_course_plan_id;
    }

    public int getStu_num() {
        return stu_num;
    }

    public void setStu_num(int stu_num) {
        this.stu_num = stu_num;
    }

    public String getTime_section() {
        return time_section;
    }

    public void setTime_section(String time_section) {
        this.time_section = time_section;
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

    public TeacherEntity getTeacher_data() {
        return teacher_data;
    }

    public void setTeacher_data(TeacherEntity teacher_data) {
        this.teacher_data = teacher_data;
    }

    public SummaryDetailEntity getCourse_data() {
        return course_data;
    }

    public void setCourse_data(SummaryDetailEntity course_data) {
        this.course_data = course_data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is forwarded to both nested writeParcelable calls so they see the
        // same write context.
        dest.writeInt(this.tch_course_plan_id);
        dest.writeInt(this.stu_num);
        dest.writeString(this.time_section);
        dest.writeInt(this.start_time);
        dest.writeInt(this.end_time);
        dest.writeInt(this.can_order);
        // Each nested write records the object's class name first, so the reading side needs that
        // class's loader to rebuild it.
        dest.writeParcelable(this.teacher_data, flags);
        dest.writeParcelable(this.course_data, flags);
    }

    public ScheduleCourseEntity() {
    }

    /**
     * Reads the six plain values before the nested objects. Swapping, say, start_time and end_time
     * here but not in writeToParcel would silently exchange the two times, because both are ints.
     */
    protected ScheduleCourseEntity(Parcel in) {
        this.tch_course_plan_id = in.readInt();
        this.stu_num = in.readInt();
        this.time_section = in.readString();
        this.start_time = in.readInt();
        this.end_time = in.readInt();
        this.can_order = in.readInt();
        this.teacher_data = in.readParcelable(TeacherEntity.class.getClassLoader());
        this.course_data = in.readParcelable(SummaryDetailEntity.class.getClassLoader());
    }

    /**
     * Android finds this static field by name when unparceling; newArray only allocates an array
     * of nulls.
     */
    public static final Creator<ScheduleCourseEntity> CREATOR = new Creator<ScheduleCourseEntity>() {
        @Override
        public ScheduleCourseEntity createFromParcel(Parcel source) {
            return new ScheduleCourseEntity(source);
        }

        @Override
        public ScheduleCourseEntity[] newArray(int size) {
            return new ScheduleCourseEntity[size];
        }
    };
}
