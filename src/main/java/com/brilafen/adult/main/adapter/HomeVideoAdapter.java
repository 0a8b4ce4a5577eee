/*
 * Shows each video entry in a RecyclerView as its cover image, which Glide loads into the
 * first-frame ImageView of the layout passed to the constructor.
 */
package com.brilafen.adult.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.main.entity.VideoEntity;

import java.util.List;

public class HomeVideoAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {
    public HomeVideoAdapter(int layoutResId, @Nullable List<VideoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        // The layout given at construction must contain iv_first_frame for the cover to appear.
        ImageView imageView = helper.getView(R.id.iv_first_frame);
        Glide.with(mContext).load(item.getCover_image()).into(imageView);
    }
}
