/*
 * Binds practice labels into a result list where only the first row shows a title section and each
 * row shows the label name joined to its description. When previous labels have been supplied
 * through setLabelEntities, each row looks up the earlier label with the same id and shows its
 * description along with a status icon. The icon is green when the current value is at most 200.
 * When the current value is above 200, the icon is green only if the value rose past the last
 * value, and red otherwise.
 */
package com.brilafen.adult.companion.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.companion.entity.PracticeLabelEntity;

import java.util.List;

public class LearningReportResultAdapter extends BaseQuickAdapter<PracticeLabelEntity, BaseViewHolder> {

    private List<PracticeLabelEntity> labelEntities;

    public LearningReportResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeLabelEntity item) {
        int position = helper.getAdapterPosition();
        // The title appears only at position 0. Other rows use GONE so the hidden title takes no
        // space.
        if (position == 0) {
            helper.getView(R.id.ll_item_title).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_item_title).setVisibility(View.GONE);
        }

        // Name and description are joined without any separator.
        helper.setText(R.id.tv_problems, item.getName() + item.getValue_desc());
        int labelId = item.getId();
        int currentValue = item.getValue();
        // The result text and icon are cleared first, so a recycled row that finds no matching
        // earlier label shows nothing.
        helper.setText(R.id.tv_check_result, "");
        helper.setImageResource(R.id.iv_status_show, 0);

        //上次标签
        if (labelEntities != null) {

            // The whole list is scanned without breaking early. If the same id appears more than
            // once, the last match decides the text and icon.
            for (int i = 0; i < labelEntities.size(); i++) {
                if (labelId == labelEntities.get(i).getId()) {
                    int lastValue = labelEntities.get(i).getValue();
                    helper.setText(R.id.tv_check_result, labelEntities.get(i).getValue_desc());
                    // Worked cases: current 250 and last 230 gives the green tick; current 250 and
                    // last 300 gives the red icon. Both cases use the tab_checked_color text.
                    if (currentValue > 200) {
                        helper.setTextColor(R.id.tv_check_result,mContext.getResources().getColor(R.color.tab_checked_color));
                        if (currentValue > lastValue) {
                            helper.setImageResource(R.id.iv_status_show, R.mipmap.ic_true_green);
                        } else {
                            helper.setImageResource(R.id.iv_status_show, R.mipmap.ic_wrong_red);
                        }
                    } else {
                        helper.setImageResource(R.id.iv_status_show, R.mipmap.ic_true_green);
                        helper.setTextColor(R.id.tv_check_result,mContext.getResources().getColor(R.color.color_20ce9f));
                    }

                }
            }
        }
    }

    /**
     * Stored by reference without copying. It affects only rows bound after the call.
     */
    public void setLabelEntities(List<PracticeLabelEntity> labelEntities) {
        this.labelEntities = labelEntities;
    }
}
