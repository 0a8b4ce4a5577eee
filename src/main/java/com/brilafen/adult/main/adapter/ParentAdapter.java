/*
 * RecyclerView adapter for parent entries, each shown as a circular avatar, a name and a comment.
 * The constructor builds one LayoutInflater from the context and reuses it. onCreateViewHolder
 * inflates item_parent, and the holder binds its views through ButterKnife. onBindViewHolder then
 * fills those views for each position. setmData replaces the list and redraws every row.
 */
package com.brilafen.adult.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilafen.adult.R;
import com.brilafen.adult.main.entity.ParentEntity;
import com.brilafen.adult.util.glide.CircleTransform;

import java.util.List;

public class ParentAdapter extends RecyclerView.Adapter<ParentAdapter.ParentViewHolder> {
    private List<ParentEntity> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public ParentAdapter(List<ParentEntity> data, Context context) {
        this.mData = data;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the given list reference as is, then refreshes every row, since no finer change
     * information is available.
     */
    public void setmData(List<ParentEntity> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ParentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passes the parent so the item XML's layout params apply, with attachToRoot false because
        // RecyclerView attaches the view itself.
        View view = mInflater.inflate(R.layout.item_parent, viewGroup, false);
        return new ParentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParentViewHolder parentViewHolder, int position) {
        // The avatar gets the placeholder and a circle crop. A null name or comment becomes empty
        // text, so the row never shows a stale value from a recycled view.
        ParentEntity parentEntity = mData.get(position);
        //头像
        Glide.with(mContext).load(parentEntity.getAvatar())
                .placeholder(R.mipmap.ic_photo)
                .bitmapTransform(new CircleTransform(mContext))
                .into(parentViewHolder.parentPhoto);
        //家长名
        parentViewHolder.parentName.setText(parentEntity.getName() != null ? parentEntity.getName() : "");
        //评论
        parentViewHolder.comment.setText(parentEntity.getComment() != null ? parentEntity.getComment() : "");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data arrives and
        // onBindViewHolder is never asked for a row.
        return mData == null ? 0 : mData.size();
    }

    public class ParentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_parent_photo)
        public ImageView parentPhoto;
        @BindView(R.id.tv_parent_name)
        public TextView parentName;
        @BindView(R.id.tv_comment)
        public TextView comment;

        public ParentViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; the fields stay null until this has run.
            ButterKnife.bind(this, itemView);
        }
    }
}
