/*
 * RecyclerView adapter for teacher cards. Each card shows a circular avatar, the name, the
 * university, years of seniority, total teaching hours and a score on a RatingBar.
 * onCreateViewHolder inflates item_teacher, the holder binds its six views through ButterKnife,
 * and onBindViewHolder fills them from the entity at that position. setmData swaps the backing
 * list and refreshes all rows.
 */
package com.brilafen.adult.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilafen.adult.R;
import com.brilafen.adult.main.entity.TeacherEntity;
import com.brilafen.adult.util.glide.CircleTransform;

import java.util.List;

public class TeacherAdapter extends RecyclerView.Adapter<TeacherAdapter.TeacherViewHolder> {

    private List<TeacherEntity> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public TeacherAdapter(Context context, List<TeacherEntity> data) {
        this.mData = data;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list, not a copy, and redraws every card.
     */
    public void setmData(List<TeacherEntity> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * The field names match the view ids in item_teacher, and every field is bound in the
     * constructor.
     */
    public class TeacherViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_teacher_photo)
        public ImageView teacherPhoto;
        @BindView(R.id.tv_teacher_name)
        public TextView teacherName;
        @BindView(R.id.tv_teacher_school)
        public TextView teacherSchool;
        @BindView(R.id.tv_practice_count)
        public TextView practiceCount;
        @BindView(R.id.rtb_by_parent)
        public RatingBar rtbByParent;
        @BindView(R.id.tv_teacher_history)
        public TextView tvTeacherHistory;

        public TeacherViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public TeacherViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = mInflater.inflate(R.layout.item_teacher, viewGroup, false);
        return new TeacherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeacherViewHolder teacherViewHolder, int position) {
        // Text fields fall back to empty text when the entity value is null. Seniority and total
        // teaching hours are not null-checked; they go straight into format resources as
        // arguments.
        TeacherEntity teacherEntity = mData.get(position);
        //头像
        Glide.with(mContext).load(teacherEntity.getAvatar())
                .placeholder(R.mipmap.ic_photo)
                .bitmapTransform(new CircleTransform(mContext))
                .into(teacherViewHolder.teacherPhoto);
        //老师名
        teacherViewHolder.teacherName.setText(teacherEntity.getName() != null ? teacherEntity.getName() : "");
        //大学
        teacherViewHolder.teacherSchool.setText(teacherEntity.getUniversity() != null ? teacherEntity.getUniversity() : "");
        //老师资历
        int seniority = teacherEntity.getSeniority();
        // Seniority is passed as the format argument of unit_history, so a value of 3 fills the
        // resource's placeholder with 3.
        teacherViewHolder.tvTeacherHistory.setText(mContext.getString(R.string.unit_history, seniority));
        //课时数
        teacherViewHolder.practiceCount.setText(mContext.getString(R.string.unit_companions, teacherEntity.getTotal_teach_hours()));
        //综合评分
        teacherViewHolder.rtbByParent.setRating(teacherEntity.getScore());
    }

    @Override
    public int getItemCount() {
        // Returns zero rows for a null list, which keeps binding from running before data is set.
        return mData == null ? 0 : mData.size();
    }
}
