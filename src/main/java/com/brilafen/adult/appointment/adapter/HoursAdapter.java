/*
 * Renders a list of TimeEntity rows through FDCommonAdapter, showing each time point and styling
 * it as disabled, selected or normal. A status of 0 marks a slot disabled, and that state wins
 * over selection. The selected index is only set from outside through setSelected, since this
 * adapter attaches no click handler.
 */
package com.brilafen.adult.appointment.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brilafen.adult.R;
import com.brilafen.adult.adapter.FDCommonAdapter;
import com.brilafen.adult.adapter.FDCommonViewHolder;
import com.brilafen.adult.appointment.entity.TimeEntity;

import java.util.List;

public class HoursAdapter extends FDCommonAdapter<TimeEntity> {

    /**
     * -1 matches no slot; setSelected does not refresh the rows itself.
     */
    private int selected = -1;

    public HoursAdapter(Context context, List<TimeEntity> baseDatas, int ResId) {
        super(context, baseDatas, ResId);
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public void fillViewData(FDCommonViewHolder viewHolder, int position) {
        TimeEntity timeEntity = mBaseDatas.get(position);
        viewHolder.setTextViewText(R.id.tv_content, timeEntity.getTime_point());
        boolean isChecked = (selected == position);
        boolean isDisable = (timeEntity.getStatus() == 0);

        TextView textView = (TextView) viewHolder.findTheView(R.id.tv_content);
        FrameLayout frameLayout = (FrameLayout) viewHolder.findTheView(R.id.fl_content);
        // Disabled takes priority: a status-0 row at the selected index still gets the gray text
        // and the disabled background.
        textView.setTextColor(mContext.getResources().getColor(isDisable ? R.color.primaryGray : (isChecked ? R.color.colorPrimaryDark : R.color.primaryBlack)));
        frameLayout.setBackground(mContext.getResources().getDrawable(isDisable ? R.drawable.shape_disable_content : (isChecked ? R.drawable.shape_checked_content : R.drawable.shape_normal_content)));

    }

}
