/*
 * Binds each course summary to one list row: Glide loads the cover image into the image view, and
 * the title, suggested-age text and count text are filled from the entity through format string
 * resources.
 */
package com.brilafen.adult.course.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.SummaryDetailEntity;

import java.util.List;

public class SpecialCourseAdapter extends BaseQuickAdapter<SummaryDetailEntity, BaseViewHolder> {
    public SpecialCourseAdapter(int layoutResId, @Nullable List<SummaryDetailEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SummaryDetailEntity item) {
        ImageView ivCourse = helper.getView(R.id.iv_special_coure);
        Glide.with(mContext).load(item.getCover_img()).into(ivCourse);

        // A null name shows as an empty title.
        helper.setText(R.id.tv_special_title, item.getName() != null ? item.getName() : "");
        helper.setText(R.id.tv_special_desc,mContext.getString(R.string.unit_course_age,item.getSug_year()));
        // Plan hours are turned into a String before formatting, unlike the suggested year, which
        // is passed to its format unchanged.
        helper.setText(R.id.tv_course_count,mContext.getString(R.string.unit_new_companion_count,String.valueOf(item.getPlan_hours())));
    }
}
