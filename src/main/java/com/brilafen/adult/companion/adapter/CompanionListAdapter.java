/*
 * Binds each CompanionEntity into a row through BaseQuickAdapter's convert hook: the teacher
 * photo, the time, the course and teacher details, and then which comment and course controls
 * show. Visibility comes from two flags: whether the status is 2 and whether the schedule plan is
 * empty. The two buttons are registered as child click targets, so the owner's item-child click
 * listener receives their taps.
 */
package com.brilafen.adult.companion.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.companion.entity.CompanionEntity;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.adult.util.glide.CircleTransform;

import java.util.List;

public class CompanionListAdapter extends BaseQuickAdapter<CompanionEntity, BaseViewHolder> {
    public CompanionListAdapter(int layoutResId, @Nullable List<CompanionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanionEntity item) {
        holder.getView(R.id.tv_new).setVisibility(item.isIs_new() ? View.VISIBLE : View.GONE);
        // The circle transform crops the avatar round, and the placeholder shows until the image
        // loads.
        Glide.with(mContext)
                .load(item.getTch_avatar())
                .placeholder(R.mipmap.ic_photo)
                .transform(new CircleTransform(mContext))
                .into((ImageView) holder.getView(R.id.iv_teacher_photo));
        // A null course name, teacher name or university is replaced with an empty string before
        // binding.
        holder.setText(R.id.tv_companion_time, CalendarUtil.format(item.getStart_time(), null))
                .setText(R.id.tv_companion_desc, item.getCourse_name() != null ? item.getCourse_name() : "")
                .setText(R.id.tv_teacher_name, item.getTch_name() != null ? item.getTch_name() : "")
                .setText(R.id.tv_university, item.getTch_university() != null ? item.getTch_university() : "")
                .setText(R.id.tv_parent_score_label, FDUtil.formatFloat(item.getTch_avg_score()))
                .setText(R.id.tv_companion_times,
                        mContext.getString(R.string.unit_new_companion_count, String.valueOf(item.getTch_total_teach_times())))
                .setText(R.id.tv_seniority,
                        mContext.getString(R.string.unit_seniority,
                                item.getSeniority()));
        //设置伴诵类型
        if (item.getCourse_type() == 5) {
            // Runs after the chained setText calls so that the fixed label overwrites the course
            // name when the course type is 5.
            holder.setText(R.id.tv_companion_desc, "体验课");
        }

        boolean isFinished = item.getStatus() == 2;
        boolean isEmptyPlan = TextUtils.isEmpty(item.getSchedule_plan());
        // Example: status 1 with an empty plan shows only the writing label and hides the comment
        // details and both buttons. Status 2 with a plan hides the label and shows the details and
        // both buttons.
        holder.getView(R.id.tv_writing_comment).setVisibility(
                (!isFinished && isEmptyPlan) ? View.VISIBLE : View.GONE);
        holder.getView(R.id.ll_comment_detail).setVisibility(
                (!isFinished && isEmptyPlan) ? View.GONE : View.VISIBLE);
        holder.getView(R.id.btn_view_comment).setVisibility(isFinished ? View.VISIBLE : View.GONE);
        holder.getView(R.id.btn_view_course_content).setVisibility(isEmptyPlan ? View.GONE : View.VISIBLE);
        holder.addOnClickListener(R.id.btn_view_comment)
                .addOnClickListener(R.id.btn_view_course_content);

    }
}
