/*
 * Shows a list of check criteria, each row holding its item name plus a level label and icon. The
 * label and icon come from two parallel tables, indexed by the criterion's value minus one.
 * setData replaces the whole backing list and asks the base adapter to redraw, and the base
 * adapter then calls fillViewData for each row it binds.
 */
package com.brilafen.adult.companion.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.brilafen.adult.R;
import com.brilafen.adult.adapter.FDCommonAdapter;
import com.brilafen.adult.adapter.FDCommonViewHolder;
import com.brilafen.adult.companion.entity.CriteriaAccessEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 伴诵作业检查adapter，展示作业检查内容的不同等级
 */
public class CompanionCheckAdapter extends FDCommonAdapter<CriteriaAccessEntity> {
    /**
     * “按质检”等级与图标和文字映射
     * 当等级为[1,4]时其值分别对应索引为[0,3]
     * [1,4]对应"不合格,合格,良好,优秀"
     */
    private final static int[] levelImg = {R.mipmap.ic_bad, R.mipmap.ic_normal, R.mipmap.ic_normal, R.mipmap.ic_great};
    /**
     * Must keep the same length and order as levelImg, since both are read with the same index.
     */
    private final static int[] levelTxt = {R.string.unqualified, R.string.qualified, R.string.fine, R.string.excellent};

    public CompanionCheckAdapter(Context mContext, List<CriteriaAccessEntity> mBaseDatas, int mDefaultItemLayoutResId) {
        super(mContext, mBaseDatas, mDefaultItemLayoutResId);
    }

    public void setData(List<CriteriaAccessEntity> entities) {
        if (mBaseDatas == null) {
            // Creates the list when it is missing so the clear and addAll below have a target.
            mBaseDatas = new ArrayList<>();
        }
        mBaseDatas.clear();
        mBaseDatas.addAll(entities);
        notifyDataSetChanged();
    }

    @Override
    public void fillViewData(FDCommonViewHolder holder, int position) {
        CriteriaAccessEntity entity = mBaseDatas.get(position);
        holder.setTextViewText(R.id.tv_item_title, entity.getItem());
        int lev = entity.getValue();
        // Guards the table lookup. A value of 3 reads index 2, giving the fine text and the normal
        // icon. A value of 0, a negative value or anything above 4 leaves the row's level text and
        // icon untouched.
        if (lev > 0 && lev - 1 < levelImg.length) {
            holder.setTextViewText(R.id.tv_level, mContext.getString(levelTxt[lev - 1]));
            ((ImageView) holder.findTheView(R.id.iv_level)).setImageResource(levelImg[lev - 1]);
        }
    }
}
