/*
 * Binds scheduled-course cards that can be booked: the teacher's avatar and details, the course's
 * weekly time slots, a booking button styled by the order state, and the student count or planned
 * hours. The button's clicks go to the adapter's child click listener.
 */
package com.brilafen.adult.course.adapter;

import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.entity.SummaryDetailEntity;
import com.brilafen.adult.main.entity.TeacherEntity;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.adult.util.glide.CircleTransform;
import com.brilafen.adult.view.weektime.CommonWeekTimeLayout;

import java.util.List;

public class CourseTeacherAdapter extends BaseQuickAdapter<ScheduleCourseEntity, BaseViewHolder> {
    public CourseTeacherAdapter(int layoutResId, @Nullable List<ScheduleCourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleCourseEntity item) {
        // With no teacher data the teacher views are left untouched, so a reused card keeps the
        // previous teacher's photo and text.
        TeacherEntity teacherEntity = item.getTeacher_data();
        if (teacherEntity != null) {
            ImageView imageView = (ImageView) helper.getView(R.id.iv_teacher_photo);
            // Glide shows the placeholder while the avatar loads and crops the result to a circle
            // with CircleTransform.
            Glide.with(mContext).load(teacherEntity.getAvatar())
                    .placeholder(R.mipmap.ic_photo)
                    .bitmapTransform(new CircleTransform(mContext))
                    .into(imageView);
            helper.setText(R.id.tv_teacher_name, teacherEntity.getName())
                    .setText(R.id.tv_university, teacherEntity.getUniversity())
                    .setText(R.id.tv_seniority, mContext.getString(R.string.unit_seniority, teacherEntity.getSeniority()))
                    .setText(R.id.tv_parent_score_label, FDUtil.formatFloat(String.valueOf(teacherEntity.getScore())))
                    .setText(R.id.tv_companion_times, mContext.getString(R.string.unit_new_companion_count, String.valueOf(teacherEntity.getTotal_teach_hours())));
        }

        // The week-time layout gets the start and end times and the weekday section so it can mark
        // when the course meets.
        CommonWeekTimeLayout cwtlStatus = (CommonWeekTimeLayout) helper.getView(R.id.cwtl);
        cwtlStatus.setCoursePeriod(item.getStart_time(), item.getEnd_time());
        cwtlStatus.setCourseWeekDay(item.getTime_section());

        Button btnAppoint = (Button) helper.getView(R.id.btn_to_course_detail);
        // A can_order of 1 or 2 gives an outlined, disabled button, and the two cases differ only
        // in their text. Any other value, such as 0, gives the filled, enabled booking button.
        switch (item.getCan_order()) {
            case 1:
                btnAppoint.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_stroke));
                btnAppoint.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                btnAppoint.setText("开课中");
                btnAppoint.setEnabled(false);
                break;
            case 2:
                btnAppoint.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_stroke));
                btnAppoint.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                btnAppoint.setText("已报满");
                btnAppoint.setEnabled(false);
                break;
            default:
                btnAppoint.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_content));
                btnAppoint.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                btnAppoint.setText("报名");
                btnAppoint.setEnabled(true);
                break;
        }

        // A can_order of 2 swaps the student count for the "enough students" message. Any other
        // value shows the count, for example 5 through the unit_stu_num format. The click listener
        // is attached in every state, but a disabled button sends no clicks.
        helper.setText(R.id.tv_person_count, item.getCan_order() == 2 ? mContext.getString(R.string.student_num_enough) : mContext.getString(R.string.unit_stu_num, String.valueOf(item.getStu_num())))
                .addOnClickListener(R.id.btn_to_course_detail);

        SummaryDetailEntity summaryEntity = item.getCourse_data();
        // Planned hours are set only when course data exists. Otherwise a reused card keeps its
        // earlier value.
        if (summaryEntity != null) {
            helper.setText(R.id.tv_plan_hours, mContext.getString(R.string.unit_class_hours, String.valueOf(summaryEntity.getPlan_hours())));
        }
    }
}
