/*
 * Binds a course-management list that mixes two row types: regular recurring courses and single
 * sessions. The base multi-item adapter picks a layout per item type, and convert sends each row
 * to the binder for its view type. Each binder reads its own entity from the shared wrapper, fills
 * in teacher and course details, and attaches click listeners for drop or cancel.
 */
package com.brilafen.adult.course.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.entity.MultiCouseEntity;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.entity.SummaryDetailEntity;
import com.brilafen.adult.main.entity.TeacherEntity;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.adult.util.StatusUtil;
import com.brilafen.adult.util.glide.CircleTransform;
import com.brilafen.adult.view.weektime.CommonWeekTimeLayout;

import java.util.List;

public class ManageCourseAdapter extends BaseMultiItemQuickAdapter<MultiCouseEntity, BaseViewHolder> {


    public ManageCourseAdapter(List data) {
        // Every item type in the data needs a registered layout. The base class looks up the
        // layout by the item's type, so a type not added here has no layout.
        super(data);
        // 1: regular course, 2: single course
        addItemType(MultiCouseEntity.TYPE_REGULAR, R.layout.item_regular_course);
        addItemType(MultiCouseEntity.TYPE_SINGLE, R.layout.item_course_v1);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiCouseEntity item) {
        // Binding follows the holder's view type, which comes from the registered item types. A
        // type other than the two cases binds nothing.
        switch (helper.getItemViewType()) {
            case MultiCouseEntity.TYPE_REGULAR:
                convertRegular(helper, item);
                break;
            case MultiCouseEntity.TYPE_SINGLE:
                convertSingle(helper, item);
                break;
        }
    }

    /**
     * 单次课程条目处理
     */
    private void convertSingle(BaseViewHolder helper, MultiCouseEntity item) {
        // A single-session row with no course entity returns early and keeps whatever it last
        // showed.
        CourseEntity courseEntity = item.getCourseEntity();
        if (courseEntity == null) {
            return;
        }

        FrameLayout flManager = (FrameLayout) helper.getView(R.id.fl_manager_single);
        // The management frame is forced visible, and in this list change-teacher is always
        // hidden, so cancel is the only action.
        flManager.setVisibility(View.VISIBLE);
        helper.getView(R.id.btn_change_teacher).setVisibility(View.GONE);
        helper.setText(R.id.tv_course_time, CalendarUtil.format(courseEntity.getStart_time(), "yyyy.MM.dd HH:mm"));
        helper.setText(R.id.tv_course_desc, courseEntity.getFirst_desc());
        helper.setText(R.id.tv_course_desc_sec, courseEntity.getSecond_desc());

        Button btnCancel = (Button) helper.getView(R.id.btn_cancel_course);
        // When isReady30M is true, the cancel button is removed. In every other case it is shown.
        if (StatusUtil.isReady30M(courseEntity)) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when cancel is GONE. A GONE view cannot be tapped, so no
        // click arrives.
        helper.addOnClickListener(R.id.btn_cancel_course);

        TeacherEntity teacherEntity = courseEntity.getTeacher_data();
        // With no teacher data the teacher views are not reset, so a reused row may show an
        // earlier teacher.
        if (teacherEntity != null) {
            ImageView imageView = (ImageView) helper.getView(R.id.iv_teacher_photo);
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


    }

    /**
     * 常规课程条目处理
     */
    private void convertRegular(BaseViewHolder helper, MultiCouseEntity item) {
        // Regular rows read the schedule entity rather than the course entity, and skip binding
        // when it is null.
        ScheduleCourseEntity scheduleCourseEntity = item.getScheduleCourseEntity();
        if (scheduleCourseEntity == null) {
            return;
        }
        FrameLayout flManager = (FrameLayout) helper.getView(R.id.fl_manager);
        flManager.setVisibility(View.VISIBLE);

        // The drop listener is attached before the summary check, so the drop button works even
        // without course summary data.
        helper.addOnClickListener(R.id.btn_drop_course);
        SummaryDetailEntity summaryDetailEntity = scheduleCourseEntity.getCourse_data();
        if (summaryDetailEntity != null) {
            // The description, suggested age and planned hours all come from the course summary,
            // and each is formatted through its own string resource.
            helper.setText(R.id.tv_regular_course_desc, summaryDetailEntity.getCourse_desc());
            helper.setText(R.id.tv_suggest_age, mContext.getString(R.string.unit_course_age_simple, summaryDetailEntity.getSug_year()));
            helper.setText(R.id.tv_course_period, mContext.getString(R.string.unit_course_hours, String.valueOf(summaryDetailEntity.getPlan_hours())));
        }

        TeacherEntity teacherEntity = scheduleCourseEntity.getTeacher_data();
        if (teacherEntity != null) {
            ImageView imageView = (ImageView) helper.getView(R.id.iv_teacher_photo);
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

        // The weekly time display for regular courses uses the same period and weekday calls as
        // the booking card, on a separate view id.
        CommonWeekTimeLayout cwtlStatus = (CommonWeekTimeLayout) helper.getView(R.id.cwtl_regular_status);
        cwtlStatus.setCoursePeriod(scheduleCourseEntity.getStart_time(), scheduleCourseEntity.getEnd_time());
        cwtlStatus.setCourseWeekDay(scheduleCourseEntity.getTime_section());
    }
}
