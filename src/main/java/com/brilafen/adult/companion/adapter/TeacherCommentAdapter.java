/*
 * Puts one text per TeacherCommentEntity into each row's comment view, reading entries from the
 * base adapter's list by position.
 */
package com.brilafen.adult.companion.adapter;

import android.content.Context;

import com.brilafen.adult.R;
import com.brilafen.adult.adapter.FDCommonAdapter;
import com.brilafen.adult.adapter.FDCommonViewHolder;
import com.brilafen.adult.companion.entity.TeacherCommentEntity;

import java.util.List;

public class TeacherCommentAdapter extends FDCommonAdapter<TeacherCommentEntity> {
    public TeacherCommentAdapter(Context mContext, List<TeacherCommentEntity> mBaseDatas, int mDefaultItemLayoutResId) {
        super(mContext, mBaseDatas, mDefaultItemLayoutResId);
    }

    @Override
    public void fillViewData(FDCommonViewHolder holder, int position) {
        TeacherCommentEntity bean = mBaseDatas.get(position);
        // A null result from getC is shown as an empty string.
        holder.setTextViewText(R.id.tv_companion_comment, bean.getC() != null ? bean.getC() : "");
    }
}
