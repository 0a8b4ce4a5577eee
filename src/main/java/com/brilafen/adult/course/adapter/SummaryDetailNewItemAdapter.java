/*
 * Binds basic-type course items to rows with a cover image loaded by Glide, a title built from
 * grade name and course name, the suggested age, and the planned hours as a count.
 */
package com.brilafen.adult.course.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.BasicTypeItemEntity;

public class SummaryDetailNewItemAdapter extends BaseQuickAdapter<BasicTypeItemEntity, BaseViewHolder> {
    /**
     * Only the layout is given, so the adapter starts without items until data is set on it.
     */
    public SummaryDetailNewItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicTypeItemEntity item) {

        ImageView ivCourse = helper.getView(R.id.iv_special_coure);
        Glide.with(mContext).load(item.getCover_img()).into(ivCourse);


        // The grade name fills the unit_summary_name format and the course name is appended
        // directly after it. A null name appends nothing, leaving only the formatted grade part.
        helper.setText(R.id.tv_special_title, mContext.getString(R.string.unit_summary_name, item.getGrade_name()) + (item.getName() != null ? item.getName() : ""));
        helper.setText(R.id.tv_special_desc, mContext.getString(R.string.unit_course_age, item.getSug_year()));
        helper.setText(R.id.tv_course_count, mContext.getString(R.string.unit_new_companion_count, String.valueOf(item.getPlan_hours())));
    }
}
