/*
 * Shows the final check of criteria with the same level text and icon as the plain check list. It
 * also compares each criterion's level with a map of earlier levels keyed by item name and tints
 * the row background by the result. The map is passed in at construction and replaced together
 * with the rows in setData, so both stay in step before the redraw.
 */
package com.brilafen.adult.companion.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilafen.adult.R;
import com.brilafen.adult.adapter.FDCommonAdapter;
import com.brilafen.adult.adapter.FDCommonViewHolder;
import com.brilafen.adult.companion.entity.CriteriaAccessEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 伴诵作业检查适配器
 */

public class CompanionFinalCheckAdapter extends FDCommonAdapter<CriteriaAccessEntity> {
    /**
     * Earlier levels keyed by the criterion's item string. Items missing from it get the neutral
     * background.
     */
    private HashMap<String, Integer> beforMap;

    /**
     * “按质检”等级与图标和文字映射
     * 当等级为[1,4]时其值分别对应索引为[0,3]
     * [1,4]对应"不合格,合格,良好,优秀"
     */
    private final static int[] levelImg = {R.mipmap.ic_bad, R.mipmap.ic_normal, R.mipmap.ic_normal, R.mipmap.ic_great};
    private final static int[] levelTxt = {R.string.unqualified, R.string.qualified, R.string.fine, R.string.excellent};
    public CompanionFinalCheckAdapter(Context mContext, List<CriteriaAccessEntity> mBaseDatas, int mDefaultItemLayoutResId,HashMap<String, Integer> beforMap) {
        super(mContext, mBaseDatas, mDefaultItemLayoutResId);
        this.beforMap=beforMap;
    }

    public void setData(List<CriteriaAccessEntity> entities,HashMap<String, Integer> beforMap) {
        if (mBaseDatas == null) {
            mBaseDatas = new ArrayList<>();
        }
        // Replaced before the rows so that the redraw triggered below compares against the
        // matching earlier levels.
        this.beforMap=beforMap;
        mBaseDatas.clear();
        mBaseDatas.addAll(entities);
        notifyDataSetChanged();
    }

    @Override
    public void fillViewData(FDCommonViewHolder holder, int position) {
        CriteriaAccessEntity entity = mBaseDatas.get(position);
        holder.setTextViewText(R.id.tv_item_title, entity.getItem());
        int lev = entity.getValue();
        if (lev > 0 && lev - 1 < levelImg.length) {
            holder.setTextViewText(R.id.tv_level, mContext.getString(levelTxt[lev - 1]));
            ((ImageView) holder.findTheView(R.id.iv_level)).setImageResource(levelImg[lev - 1]);
        }
        // Each branch below sets a background, so every bound row gets exactly one of three
        // colours.
        LinearLayout ll_content= (LinearLayout) holder.findTheView(R.id.ll_content);
        if (beforMap.containsKey(entity.getItem())){
            int lastValue=beforMap.get(entity.getItem());
            // For example, an earlier 4 against a current 2 takes the red branch. An earlier 2
            // against a current 4 takes the yellow branch. Equal levels fall through to neutral.
            if (lastValue>lev){
                //上次考核等级高于本次，将框标红
                ll_content.setBackgroundResource(R.color.color_ffe0e4);
            }else if (lastValue<lev){
                //上次考核等级低于本次，将框标黄
                ll_content.setBackgroundResource(R.color.color_fffbc7);
            }else {
                ll_content.setBackgroundResource(R.color.colorfafafa);
            }
        }else {
            ll_content.setBackgroundResource(R.color.colorfafafa);
        }
    }
}
