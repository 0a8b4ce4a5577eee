/*
 * Fills each row's question and answer TextViews from formatted string resources for a list of
 * question-and-answer entries. setData swaps the backing list and redraws the rows.
 */
package com.brilafen.adult.main.adapter;

import android.content.Context;

import com.brilafen.adult.R;
import com.brilafen.adult.adapter.FDCommonAdapter;
import com.brilafen.adult.adapter.FDCommonViewHolder;
import com.brilafen.adult.main.entity.QAEntity;

import java.util.List;

public class QAAdapter extends FDCommonAdapter<QAEntity> {
    public QAAdapter(Context context, List<QAEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setData(List<QAEntity> data) {
        // The list is assigned and not copied, so later changes the caller makes show up on the
        // next redraw.
        this.mBaseDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public void fillViewData(FDCommonViewHolder holder, int position) {
        QAEntity entity = mBaseDatas.get(position);
        // A null question or answer is formatted as an empty string, so the resource template
        // never shows the text null.
        holder.setTextViewText(R.id.tv_q, mContext.getString(R.string.unit_q, entity.getQ() != null ? entity.getQ() : ""));
        holder.setTextViewText(R.id.tv_a, mContext.getString(R.string.unit_a, entity.getA() != null ? entity.getA() : ""));
    }
}
