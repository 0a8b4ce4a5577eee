/*
 * Binds summary entities into list rows through the shared FDCommonAdapter base. For each row,
 * fillViewData shows a circular cover image, the name, the suggested age, the description and the
 * teacher count. The row's detail button opens SummaryDetailActivity with the entity passed as an
 * extra. setData swaps in a new list and redraws every row.
 */
package com.brilafen.adult.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brilafen.adult.R;
import com.brilafen.adult.adapter.FDCommonAdapter;
import com.brilafen.adult.adapter.FDCommonViewHolder;
import com.brilafen.adult.course.entity.SummaryEntity;
import com.brilafen.adult.course.ui.SummaryDetailActivity;
import com.brilafen.adult.util.glide.CircleTransform;

import java.util.List;

public class MainSummaryAdapter extends FDCommonAdapter<SummaryEntity> {
    public MainSummaryAdapter(Context context, List<SummaryEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Keeps the caller's list object itself, not a copy, and refreshes all rows.
     */
    public void setData(List<SummaryEntity> data) {
        mBaseDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public void fillViewData(FDCommonViewHolder holder, final int position) {
        SummaryEntity entity = mBaseDatas.get(position);
        ImageView courseImgView = holder.findTheView(R.id.iv_course_img);
        // Crops the cover to a circle and shows the photo placeholder until the image arrives.
        Glide.with(mContext).load(entity.getCover_img()).bitmapTransform(new CircleTransform(mContext)).placeholder(R.mipmap.ic_photo).into(courseImgView);
        holder.setTextViewText(R.id.tv_course_title, entity.getName());
        holder.setTextViewText(R.id.tv_course_age, mContext.getString(R.string.unit_course_age, entity.getSug_year()));
        holder.setTextViewText(R.id.tv_desc, entity.getDesc());
        // tea_num is turned into a String before formatting, so the resource receives text rather
        // than a number.
        holder.setTextViewText(R.id.tv_teacher_count, mContext.getString(R.string.unit_summary_course_count, String.valueOf(entity.getTea_num())));
        Button btn = holder.findTheView(R.id.btn_to_detail);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the entity again when the button is tapped, using the position captured at
                // bind time, so it uses whatever list mBaseDatas holds at that moment.
                SummaryEntity entity = mBaseDatas.get(position);
                Intent intent = new Intent(mContext, SummaryDetailActivity.class);
                // The whole entity is passed under REQUEST_SUMMARY for the detail screen to read.
                intent.putExtra(SummaryDetailActivity.REQUEST_SUMMARY, entity);
                mContext.startActivity(intent);
            }
        });
    }
}
