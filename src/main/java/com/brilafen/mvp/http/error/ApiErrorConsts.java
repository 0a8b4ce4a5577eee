package com.brilafen.mvp.http.error;

public class ApiErrorConsts {

    public static final int HTTP_OK = 200;

    /**
     * token失效
     * status 代码
     */
    public static final int API_BAD_TOKEN = 605;
    /**
     * 更换老师受限
     * status 代码
     */
    public static final int API_CHANGE_TEACHER_LIMIT = 603;
    /**
     * 预约课程出错
     * status 代码
     */
    public static final int API_APPOINTMENT_COURSE_ERROR = 631;
    /**
     * 课程时间冲突
     * status 代码
     */
    public static final int API_COURSE_TIME_CONFLICT = 633;

    public static final int API_COURSE_DUPLICATE_CONFLICT = 634;

    public static final int API_COURSE_APOINT_FINISH = 635;
    /**
     * 剩余课时不足
     * status 代码
     */
    public static final int API_LEFT_COURSE_NOT_ENOUGH = 632;

    /**
     * 进入课堂遇到错误
     * status 代码
     */
    public static final int API_ENTER_ROOM_ERROR = 608;

    /**
     * 进入课堂冲突
     * status 代码
     */
    public static final int API_ENTER_ROOM_CONFLICT = 609;
}
