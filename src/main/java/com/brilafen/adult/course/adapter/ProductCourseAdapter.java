/*
 * Binds each schedule entry to one list row by filling the course cover, title, suggested-year and
 * hours text, date range, weekly timetable, teacher photo and name, and a status icon. The course
 * block and teacher block are filled only when their nested data is present, while the date range,
 * timetable and status icon are set for every row.
 */
package com.brilafen.adult.course.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.entity.SummaryDetailEntity;
import com.brilafen.adult.main.entity.TeacherEntity;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.adult.util.glide.CircleTransform;
import com.brilafen.adult.view.weektime.WeekDataEntity;
import com.brilafen.mvp.utils.json.JsonParseUtil;

import java.util.List;

public class ProductCourseAdapter extends BaseQuickAdapter<ScheduleCourseEntity, BaseViewHolder> {
    public ProductCourseAdapter(int layoutResId, @Nullable List<ScheduleCourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleCourseEntity item) {
        SummaryDetailEntity courseData = item.getCourse_data();
        if (courseData != null) {
            ImageView ivBg = helper.getView(R.id.iv_product_bg);
            Glide.with(mContext).load(courseData.getCover_img()).into(ivBg);
            // A null or empty course name is shown as an empty string rather than being passed to
            // setText.
            helper.setText(R.id.tv_product_title, !TextUtils.isEmpty(courseData.getName()) ? courseData.getName() : "");
            helper.setText(R.id.tv_sug_time,
                    mContext.getString(R.string.unit_course_desc_simple, courseData.getSug_year(), courseData.getPlan_hours()));
            // Class hours and the planned-hours count (turned into a string) go through FDUtil.mul
            // with a third argument of 1. The result is then formatted by FDUtil.getFormatFloatStr
            // before it fills the hours text.
            String totalHours = FDUtil.mul(courseData.getClass_hours(), String.valueOf(courseData.getPlan_hours()), 1);
            helper.setText(R.id.tv_cost_hours,
                    mContext.getString(R.string.unit_course_count_simple, FDUtil.getFormatFloatStr(totalHours)));
        }
        helper.setText(R.id.tv_course_period,
                mContext.getString(R.string.unit_time_period,
                        CalendarUtil.format(item.getStart_time(), "yyyy.MM.dd"),
                        CalendarUtil.format(item.getEnd_time(), "yyyy.MM.dd")));
        StringBuilder builder = new StringBuilder();
        // The time section arrives as a JSON array string and is parsed into one WeekDataEntity
        // per weekly session.
        List<WeekDataEntity> weekDataEntityList = JsonParseUtil.fromJsonArray(item.getTime_section(), WeekDataEntity.class);
        if (weekDataEntityList != null && weekDataEntityList.size() != 0) {
            // Each week_day value is used directly as an index into this string array, so it must
            // fall within the array's bounds.
            String[] weekDays = mContext.getResources().getStringArray(R.array.chinese_week_string_array);
            for (WeekDataEntity week : weekDataEntityList) {
                // Each session adds its weekday label, its start time as HH:mm, and the
                // three-character " | " separator. With two sessions the text ends in " | ", so
                // cutting the last 3 characters leaves exactly the two entries joined by one
                // separator.
                builder.append(weekDays[week.getWeek_day()]).append(CalendarUtil.format(week.getTimes().getStart_time(), "HH:mm")).append(" | ");
            }
            // cut off the trailing separator
            helper.setText(R.id.tv_course_plan, builder.toString().substring(0, builder.toString().length() - 3));
        } else {
            // The text is cleared here so that a recycled row does not keep the timetable of an
            // earlier item.
            helper.setText(R.id.tv_course_plan, "");
        }
        TeacherEntity teacherData = item.getTeacher_data();
        if (teacherData != null) {
            ImageView ivIcon = helper.getView(R.id.iv_teacher_photo);
            // The avatar is cropped by CircleTransform and shows the ic_photo placeholder until it
            // loads.
            Glide.with(mContext).load(teacherData.getAvatar()).transform(new CircleTransform(mContext)).placeholder(R.mipmap.ic_photo).into(ivIcon);
            helper.setText(R.id.tv_teacher_name, teacherData.getName());
        }

        ImageView ivStatus = helper.getView(R.id.iv_status);
        // A value of 1 shows the started icon and 2 shows the full icon. Any other value,
        // including 0 or negative numbers, falls to the appointment icon.
        switch (item.getCan_order()) {
            case 1:
                ivStatus.setImageResource(R.mipmap.ic_course_started);
                break;
            case 2:
                ivStatus.setImageResource(R.mipmap.ic_course_full);
                break;
            default:
                ivStatus.setImageResource(R.mipmap.ic_appoint);
                break;
        }
    }
}
