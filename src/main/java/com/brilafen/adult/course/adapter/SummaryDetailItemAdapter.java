/*
 * Binds one scheduled course per row. Each row shows teacher details when present, the class time
 * window and weekdays, a rating bar driven by the student count, and an action button whose style
 * and label follow the order state.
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
import com.brilafen.adult.main.entity.TeacherEntity;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.adult.util.glide.CircleTransform;
import com.brilafen.adult.view.FDRatingBar;
import com.brilafen.adult.view.weektime.CommonWeekTimeLayout;

import java.util.List;

public class SummaryDetailItemAdapter extends BaseQuickAdapter<ScheduleCourseEntity, BaseViewHolder> {
    public SummaryDetailItemAdapter(int layoutResId, @Nullable List<ScheduleCourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleCourseEntity item) {
        TeacherEntity teacherData = item.getTeacher_data();
        // Without teacher data, the teacher views are not set in this call.
        if (teacherData != null) {
            //老师头像
            ImageView ivIcon = helper.getView(R.id.iv_teacher_photo);
            Glide.with(mContext).load(teacherData.getAvatar()).placeholder(R.mipmap.ic_photo).bitmapTransform(new CircleTransform(mContext)).into(ivIcon);
            helper.setText(R.id.tv_teacher_name, teacherData.getName());
            helper.setText(R.id.tv_university, teacherData.getUniversity());
            helper.setText(R.id.tv_seniority, mContext.getString(R.string.unit_seniority,teacherData.getSeniority()));
            // The score is converted to a String and passed through FDUtil.formatFloat before
            // display.
            helper.setText(R.id.tv_parent_score_label, FDUtil.formatFloat(String.valueOf(teacherData.getScore())));
            helper.setText(R.id.tv_companion_times,mContext.getString(R.string.unit_new_companion_count,String.valueOf(teacherData.getTotal_teach_hours())));
        }

        CommonWeekTimeLayout courseTime = helper.getView(R.id.cwtl);
        // Start and end times set the displayed period, then the time section is passed as the
        // course weekdays.
        courseTime.setCoursePeriod(item.getStart_time(),item.getEnd_time());
        courseTime.setCourseWeekDay(item.getTime_section());

        FDRatingBar person = helper.getView(R.id.rb_person);
        // The student count is fed in as the rating value, so the bar reflects enrolment rather
        // than a score.
        person.setmRating(item.getStu_num());

        Button btStatus = helper.getView(R.id.btn_to_course_detail);
        // States 1 and 2 share the outlined red background and dark text color and differ only in
        // label ("in session", "fully booked"). Every other value gets the filled background,
        // primary text color and "sign up" label. State 2 also replaces the student-count text
        // below with the full message; otherwise the count, for example 3, is formatted as "3"
        // into unit_stu_num.
        switch (item.getCan_order()) {
            case 1:
                btStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_stroke));
                btStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                btStatus.setText("开课中");
                break;
            case 2:
                btStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_stroke));
                btStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                btStatus.setText("已报满");
                break;
            default:
                btStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_content));
                btStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                btStatus.setText("去报名");
                break;
        }
        /**
         * 学生人数信息
         */
        helper.setText(R.id.tv_person_count,
                item.getCan_order() == 2 ? mContext.getString(R.string.student_num_enough) : mContext.getString(R.string.unit_stu_num,String.valueOf(item.getStu_num())));
        // Registering the button as a child click target sends taps on it to the hosting screen's
        // item-child click listener instead of handling them here.
        helper.addOnClickListener(R.id.btn_to_course_detail);
    }
}
