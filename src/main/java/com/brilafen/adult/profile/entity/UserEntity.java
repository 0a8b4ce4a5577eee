/*
 * Profile record whose uid, avatar, dance age, grades, class-hour totals and status are read-only,
 * while name, sex, birthday and base skill have setters so they can be changed in place. Sex,
 * birthday and stu_status are plain ints with no range checks here.
 */
package com.brilafen.adult.profile.entity;

public class UserEntity {

    private String uid;
    private String name;
    private String avator;
    private int sex;
    private int birthday;
    private int dance_age;
    private String dance_grades;
    private String dance_base_skill;
    /**
     * Both class-hour fields are strings, so any arithmetic on them needs parsing first, for
     * example through FDUtil's decimal helpers.
     */
    private String left_class_hours;
    private String total_class_hours;
    private int stu_status;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvator() {
        return avator;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public int getDance_age() {
        return dance_age;
    }

    public String getDance_grades() {
        return dance_grades;
    }

    public String getDance_base_skill() {
        return dance_base_skill;
    }

    public void setDance_base_skill(String dance_base_skill) {
        this.dance_base_skill = dance_base_skill;
    }

    public String getLeft_class_hours() {
        return left_class_hours;
    }

    public String getTotal_class_hours() {
        return total_class_hours;
    }

    public int getStu_status() {
        return stu_status;
    }
}
