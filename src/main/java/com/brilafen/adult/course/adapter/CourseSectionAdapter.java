/*
 * Binds a sectioned course timetable list: header rows show a date label, and each course row
 * shows its time, descriptions, teacher and two action buttons. Button visibility comes from
 * StatusUtil and the course's schedule plan, and button clicks go to the adapter's child click
 * listener.
 */
package com.brilafen.adult.course.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.entity.SectionCourseEntity;
import com.brilafen.adult.main.entity.TeacherEntity;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.adult.util.StatusUtil;

import java.util.List;

/**
 * 课程表适配器
 */
public class CourseSectionAdapter extends BaseSectionQuickAdapter<SectionCourseEntity, BaseViewHolder> {


    /**
     * @param layoutResId      The layout resource id of each item.
     * @param sectionHeadResId The section head layout id for each item
     * @param data             The initial items
     */
    public CourseSectionAdapter(int layoutResId, int sectionHeadResId, List data) {
        // The two layout ids go to the base class: one for course rows and one for section header
        // rows.
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionCourseEntity item) {
        // Header rows use only the item's header text, never its course data.
        helper.setText(R.id.tv_today_time, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionCourseEntity item) {
        CourseEntity courseEntity = item.t;
        // A row with no course returns before binding, so a reused row keeps the values from its
        // last binding.
        if (courseEntity == null) {
            return;
        }
        String startTime = CalendarUtil.format(courseEntity.getStart_time(), "yyyy/MM/dd HH:mm");
        helper.setText(R.id.tv_title_content, courseEntity.getFirst_desc())
                .setText(R.id.tv_sec_content, courseEntity.getSecond_desc())
                .setText(R.id.tv_start_time, startTime);

        TeacherEntity teacherEntity = courseEntity.getTeacher_data();
        // The text is set to an empty string rather than skipped, so a reused row never keeps the
        // previous course's teacher name.
        helper.setText(R.id.teacher_info, teacherEntity != null ? mContext.getString(R.string.unit_teacher, teacherEntity.getName()) : "");

        boolean isReady = StatusUtil.isReady(courseEntity);
        boolean existPlans = !TextUtils.isEmpty(courseEntity.getSchedule_plan());

        LinearLayout llHaveEntry = (LinearLayout) helper.getView(R.id.ll_have_entry);
        // The entry container and the separator line share one rule: they show when at least one
        // of the two buttons will show.
        llHaveEntry.setVisibility(isReady || existPlans ? View.VISIBLE : View.GONE);

        helper.getView(R.id.v_sep_line).setVisibility(isReady || existPlans ? View.VISIBLE : View.GONE);

        Button btnEntry = (Button) helper.getView(R.id.btn_start_course);
        Button btnSchedule = (Button) helper.getView(R.id.btn_course_content);

        // INVISIBLE rather than GONE keeps each button's space. For example, a ready course with
        // an empty schedule plan shows the entry button next to a blank slot of the same width.
        btnEntry.setVisibility(isReady ? View.VISIBLE : View.INVISIBLE);
        btnSchedule.setVisibility(existPlans ? View.VISIBLE : View.INVISIBLE);

        // A ready course that cannot be entered yet still shows the entry button, but it is
        // disabled and its text switches from start to waiting.
        boolean canEntry = StatusUtil.canEntry(courseEntity);
        btnEntry.setEnabled(canEntry);
        btnEntry.setText(mContext.getString(canEntry ? R.string.start_course : R.string.wait_for_course));

        // Both buttons send their clicks to the adapter's child click listener, which tells them
        // apart by view id.
        helper.addOnClickListener(R.id.btn_start_course)
                .addOnClickListener(R.id.btn_course_content);
    }
}
