/*
 * Binds each course summary to a list row, loading its cover image, showing a hot badge, and
 * filling in the title, description and a course-type subtitle.
 */
package com.brilafen.adult.course.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.SummaryEntity;

import java.util.List;

public class SummaryAdapter extends BaseQuickAdapter<SummaryEntity, BaseViewHolder> {

    public SummaryAdapter(int layoutResId, @Nullable List<SummaryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SummaryEntity item) {
        //课程封面
        ImageView ivBackgroud = helper.getView(R.id.iv_summary_backgroud);
        Glide.with(mContext).load(item.getCover_img()).into(ivBackgroud);

        ImageView ivHot = helper.getView(R.id.iv_hot);
        // Only an is_hot value of exactly 1 shows the badge. GONE, rather than INVISIBLE, also
        // removes the badge's space from the layout.
        boolean isHot = item.getIs_hot() == 1;
        ivHot.setVisibility(isHot ? View.VISIBLE : View.GONE);

        //课程简介
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_desc, item.getDesc());
        // The course type value is inserted into the unit_course_type string resource.
        helper.setText(R.id.tv_sub_title, mContext.getString(R.string.unit_course_type, item.getCourse_type()));
    }
}
