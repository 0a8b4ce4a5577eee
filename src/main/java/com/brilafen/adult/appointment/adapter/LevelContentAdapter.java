/*
 * Shows strings through FDCommonAdapter as options with a single highlighted row. Tapping a row's
 * content frame makes it the selection and redraws the whole list, so the former choice loses its
 * highlight. The choice is held only in this adapter's private field.
 */
package com.brilafen.adult.appointment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brilafen.adult.R;
import com.brilafen.adult.adapter.FDCommonAdapter;
import com.brilafen.adult.adapter.FDCommonViewHolder;

import java.util.List;

public class LevelContentAdapter extends FDCommonAdapter<String> {

    /**
     * -1 matches no position, so nothing is highlighted until the first tap.
     */
    private int selected = -1;

    public LevelContentAdapter(Context context, List<String> baseDatas, int ResId) {
        super(context, baseDatas, ResId);
    }

    @Override
    public void fillViewData(FDCommonViewHolder viewHolder, final int position) {
        viewHolder.setTextViewText(R.id.tv_content, mBaseDatas.get(position));
        boolean isChecked = (selected == position);
        TextView textView = (TextView) viewHolder.findTheView(R.id.tv_content);
        FrameLayout frameLayout = (FrameLayout) viewHolder.findTheView(R.id.fl_content);
        textView.setTextColor(mContext.getResources().getColor(isChecked ? R.color.colorPrimaryDark : R.color.primaryBlack));
        frameLayout.setBackground(mContext.getResources().getDrawable(isChecked ? R.drawable.shape_checked_content : R.drawable.shape_normal_content));
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing, which skips a needless
                // full redraw.
                if (selected != position) {
                    selected = position;
                    notifyDataSetChanged();
                }
            }
        });

    }

}
