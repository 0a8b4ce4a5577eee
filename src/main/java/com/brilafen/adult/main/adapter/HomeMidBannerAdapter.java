/*
 * Binds a list of banner entries to RecyclerView items by loading each entry's image URL into the
 * item's first-frame ImageView with Glide.
 */
package com.brilafen.adult.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.main.entity.BannerEntity;

import java.util.List;

public class HomeMidBannerAdapter extends BaseQuickAdapter<BannerEntity, BaseViewHolder> {

    public HomeMidBannerAdapter(int layoutResId, @Nullable List<BannerEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerEntity item) {
        ImageView imageView = helper.getView(R.id.iv_first_frame);
        // Glide ties the load to mContext's lifecycle and replaces any earlier request on the
        // recycled ImageView.
        Glide.with(mContext).load(item.getImage_url()).into(imageView);
    }
}
