/*
 * Binds rows of the user's booked courses: the start time and description, change-teacher and
 * cancel buttons shown only while StatusUtil allows changes after booking, and the teacher's
 * avatar, details and star rating.
 */
package com.brilafen.adult.course.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.main.entity.TeacherEntity;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.adult.util.StatusUtil;
import com.brilafen.adult.util.glide.CircleTransform;

import java.util.List;

public class CoursesAdapter extends BaseQuickAdapter<CourseEntity, BaseViewHolder> {
    public CoursesAdapter(int layoutResId, @Nullable List<CourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseEntity item) {
        helper.setText(R.id.tv_companion_time, CalendarUtil.format(item.getStart_time(), null))
                .setText(R.id.tv_companion_desc, item.getCourse_desc() != null ? item.getCourse_desc() : "");

        // One StatusUtil check controls both the change-teacher and cancel buttons, so they always
        // appear or disappear together.
        boolean visible = StatusUtil.canModifyAfterAppointment(item);
        View btnChange = helper.getView(R.id.btn_change_teacher);
        btnChange.setVisibility(visible ? View.VISIBLE : View.GONE);
        helper.getView(R.id.btn_cancel).setVisibility(visible ? View.VISIBLE : View.GONE);
        // Listeners are attached even when the buttons are GONE. Hidden buttons cannot be tapped,
        // so no click arrives.
        helper.addOnClickListener(R.id.btn_change_teacher).addOnClickListener(R.id.btn_cancel);

        TeacherEntity teacherEntity = item.getTeacher_data();
        // Glide.clear cancels any avatar request still pending for this reused view, so it cannot
        // overwrite the placeholder set next.
        if (null == teacherEntity) {
            // 没有老师信息：清掉复用条目上前一门课的老师信息
            Glide.clear((View) helper.getView(R.id.iv_teacher_photo));
            helper.setImageResource(R.id.iv_teacher_photo, R.mipmap.ic_photo)
                    .setText(R.id.tv_teacher_name, "").setText(R.id.tv_university, "")
                    .setText(R.id.tv_seniority, "").setText(R.id.tv_course_count, "");
            ((RatingBar) helper.getView(R.id.rtb_star)).setRating(0);
            // Returning here skips the avatar load and the rating, both of which were already
            // reset above.
            return;
        }

        ImageView imageView = (ImageView) helper.getView(R.id.iv_teacher_photo);
        Glide.with(mContext).load(teacherEntity.getAvatar())
                .placeholder(R.mipmap.ic_photo)
                .bitmapTransform(new CircleTransform(mContext))
                .into(imageView);

        // A null name or university becomes an empty string, so no stale text stays on a reused
        // row.
        helper.setText(R.id.tv_teacher_name, teacherEntity.getName() != null ? teacherEntity.getName() : "")
                .setText(R.id.tv_university, teacherEntity.getUniversity() != null ? teacherEntity.getUniversity() : "")
                .setText(R.id.tv_seniority, mContext.getResources().getString(R.string.unit_history, teacherEntity.getSeniority()))
                .setText(R.id.tv_course_count, mContext.getString(R.string.unit_companions, teacherEntity.getTotal_teach_hours()));

        RatingBar ratingBar = (RatingBar) helper.getView(R.id.rtb_star);
        // The raw score goes straight to the rating bar, which draws it as stars.
        ratingBar.setRating(teacherEntity.getScore());
    }
}
