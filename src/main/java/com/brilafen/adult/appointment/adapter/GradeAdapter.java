/*
 * Shows grade entries as rows and highlights the one row whose position equals the stored
 * selection, by switching the text colour and the frame background for that row.
 */
package com.brilafen.adult.appointment.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brilafen.adult.R;
import com.brilafen.adult.adapter.FDCommonAdapter;
import com.brilafen.adult.adapter.FDCommonViewHolder;
import com.brilafen.adult.appointment.entity.GradeEntity;

import java.util.List;

public class GradeAdapter extends FDCommonAdapter<GradeEntity> {

    /**
     * Position of the highlighted grade, or -1 for none, since list positions are never negative.
     */
    private int selected = -1;

    public GradeAdapter(Context context, List<GradeEntity> baseDatas, int ResId) {
        super(context, baseDatas, ResId);
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Stores the position without redrawing; rows pick it up only when their data is filled again.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public void fillViewData(FDCommonViewHolder viewHolder, int position) {
        GradeEntity gradeEntity = mBaseDatas.get(position);
        viewHolder.setTextViewText(R.id.tv_content, gradeEntity.getName() != null ? gradeEntity.getName() : "");
        // A row counts as chosen only when its position equals selected, e.g. selected 0 marks
        // just the first row.
        boolean isChecked = (selected == position);
        TextView textView = (TextView) viewHolder.findTheView(R.id.tv_content);
        FrameLayout frameLayout = (FrameLayout) viewHolder.findTheView(R.id.fl_content);
        textView.setTextColor(mContext.getResources().getColor(isChecked ? R.color.colorPrimaryDark : R.color.primaryBlack));
        frameLayout.setBackground(mContext.getResources().getDrawable(isChecked ? R.drawable.shape_checked_content : R.drawable.shape_normal_content));
    }

}
