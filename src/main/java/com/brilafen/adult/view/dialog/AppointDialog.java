/*
 * Enrollment confirmation built on BtnDialog with its own layout. It fills the course name and
 * required lesson hours from the course data and the teacher name from the teacher data. It passes
 * the start and end times and the weekly sections to a CommonWeekTimeLayout.
 */
package com.brilafen.adult.view.dialog;

import android.content.Context;

import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.entity.SummaryDetailEntity;
import com.brilafen.adult.main.entity.TeacherEntity;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.adult.view.weektime.CommonWeekTimeLayout;

/**
 * 报名确认：课程名、老师、上课时间与所需课时
 */
public class AppointDialog extends BtnDialog {

    public AppointDialog(Context context, ScheduleCourseEntity entity, DialogBtnClickListener listener) {
        super(context, R.layout.dialog_appoint);
        // Assigned after super has bound the buttons; BtnDialog reads the field only at click
        // time, so setting it here still takes effect.
        mClickListener = listener;
        SummaryDetailEntity course = entity.getCourse_data();
        // Without course data, both course texts keep the layout's own content.
        if (course != null) {
            setText(R.id.tv_dialog_tip_main, course.getName());
            // Total hours are class_hours multiplied by plan_hours through FDUtil.mul, then
            // formatted for display.
            String hours = FDUtil.mul(course.getClass_hours(), String.valueOf(course.getPlan_hours()), 1);
            setText(R.id.tv_dialog_tip_desc, context.getString(R.string.unit_course_count_simple, FDUtil.getFormatFloatStr(hours)));
        }
        TeacherEntity teacher = entity.getTeacher_data();
        if (teacher != null) {
            setText(R.id.tv_dialog_teacher, context.getString(R.string.unit_teacher, teacher.getName()));
        }
        CommonWeekTimeLayout cwtlDialog = findViewById(R.id.cwtl_dialog);
        cwtlDialog.setCoursePeriod(entity.getStart_time(), entity.getEnd_time());
        cwtlDialog.setCourseWeekDay(entity.getTime_section());
    }
}
