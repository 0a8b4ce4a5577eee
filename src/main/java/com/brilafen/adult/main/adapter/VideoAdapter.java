/*
 * RecyclerView adapter for companion videos, allowing one row at a time to be marked as playing
 * through playIndex. Each row has a VideoView, a cover image and a play button. Binding loads the
 * cover from the video URL and resets any row that is not the playing one. Tapping play starts the
 * video, hides the overlays, asks the previously playing row to rebind and then records the new
 * row.
 */
package com.brilafen.adult.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilafen.adult.R;
import com.brilafen.adult.main.entity.VideoEntity;
import com.brilafen.adult.util.glide.CircleTransform;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    private List<VideoEntity> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Adapter position of the row whose video was last started; -1 means none has started.
     */
    private int playIndex = -1;

    public VideoAdapter(List<VideoEntity> data, Context context) {
        this.mData = data;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setmData(List<VideoEntity> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_companion_video, viewGroup, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoViewHolder videoViewHolder, final int position) {
        // The cover image is loaded from the same URL used for playback, with a circle crop and no
        // placeholder.
        VideoEntity videoEntity = mData.get(position);
        //视频第一帧图片
        Glide.with(mContext).load(videoEntity.getUrl())
                .bitmapTransform(new CircleTransform(mContext))
                .into(videoViewHolder.ivFirstFrame);
        Uri uri = Uri.parse(videoEntity.getUrl());
        // The playing row keeps its VideoView untouched and only hides the cover. Any other row
        // gets its URI set again, is paused if still playing, and shows the cover and play button
        // again.
        if (playIndex == position) {
            videoViewHolder.ivFirstFrame.setVisibility(View.GONE);
        } else {
            videoViewHolder.vdCompanionPlay.setVideoURI(uri);
            if (videoViewHolder.vdCompanionPlay.isPlaying()) {
                videoViewHolder.vdCompanionPlay.pause();
            }
            videoViewHolder.ivFirstFrame.setVisibility(View.VISIBLE);
            videoViewHolder.ivPlay.setVisibility(View.VISIBLE);
        }
        videoViewHolder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoViewHolder.vdCompanionPlay.start();
                videoViewHolder.ivFirstFrame.setVisibility(View.GONE);
                videoViewHolder.ivPlay.setVisibility(View.GONE);
                // Notifies the old row before playIndex changes; that row is rebound later, when
                // playIndex already names the new row, so it takes the else branch and resets. For
                // example, with row 2 playing, tapping row 5 rebinds row 2 as idle.
                notifyItemChanged(playIndex);
                // Uses the holder's current adapter position at tap time rather than the position
                // captured when the row was bound.
                playIndex = videoViewHolder.getAdapterPosition();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return mData == null ? 0 : mData.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vd_companion_play)
        public VideoView vdCompanionPlay;
        @BindView(R.id.iv_play)
        public ImageView ivPlay;
        @BindView(R.id.iv_first_frame)
        public ImageView ivFirstFrame;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
