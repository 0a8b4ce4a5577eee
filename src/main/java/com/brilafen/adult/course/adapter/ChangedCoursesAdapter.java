/*
 * Fills each row of a list of changed courses. It shows the creation time formatted as month, day,
 * hour and minute, then the course, class-hours and status descriptions.
 */
package com.brilafen.adult.course.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.ChangedCourseEntity;
import com.brilafen.adult.util.CalendarUtil;

import java.util.List;

public class ChangedCoursesAdapter extends BaseQuickAdapter<ChangedCourseEntity, BaseViewHolder> {
    public ChangedCoursesAdapter(int layoutResId, @Nullable List<ChangedCourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangedCourseEntity item) {
        String formatTime = CalendarUtil.format(item.getCreate_time(), "MM月dd日 HH:mm");
        // Each setText returns the holder, so the four calls chain. A null description is passed
        // as an empty string rather than null.
        helper.setText(R.id.tv_course_time, formatTime)
                .setText(R.id.tv_coure_title, item.getCourse_desc() != null ? item.getCourse_desc() : "")
                .setText(R.id.tv_order_cost, item.getClass_hours_desc() != null ? item.getClass_hours_desc() : "")
                .setText(R.id.order_status, item.getStatus_desc() != null ? item.getStatus_desc() : "");
    }
}
