/*
 * Binds each quality entry into a list row with its name, its value description and a status icon
 * picked by the integer value. Values 1 to 5 each map to their own coloured icon. Any other value
 * makes the icon INVISIBLE, so it keeps its layout space and the row does not shift.
 */
package com.brilafen.adult.companion.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.companion.entity.QualityEntity;

public class CompanionQualityAdapter extends BaseQuickAdapter<QualityEntity, BaseViewHolder> {
    public CompanionQualityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QualityEntity item) {
        helper.setText(R.id.tv_item_name, item.getName());
        helper.setText(R.id.tv_item_status, item.getValue_desc());
        // The icon is made visible before the value check because a recycled row may have been
        // hidden by an earlier unknown value; without this reset a valid level would show no icon.
        helper.getView(R.id.iv_item_status_image).setVisibility(View.VISIBLE);
        if (item.getValue() == 1)//1-不合格，2-合格，3-良好，4-优秀
            helper.setImageResource(R.id.iv_item_status_image, R.mipmap.ic_status_color_one);
        else if (item.getValue() == 2) {
            // Each level swaps only the image resource, so the shared view keeps its size and
            // position. For example, value 2 shows ic_status_color_two in place of whatever icon
            // the recycled row last held.
            helper.setImageResource(R.id.iv_item_status_image, R.mipmap.ic_status_color_two);
        } else if (item.getValue() == 3)
            helper.setImageResource(R.id.iv_item_status_image, R.mipmap.ic_status_color_three);
        else if (item.getValue() == 4)
            helper.setImageResource(R.id.iv_item_status_image, R.mipmap.ic_status_color_four);
        else if (item.getValue() == 5)
            helper.setImageResource(R.id.iv_item_status_image, R.mipmap.ic_status_color_five);
        else {
            //未知等级不显示图标
            helper.getView(R.id.iv_item_status_image).setVisibility(View.INVISIBLE);
        }
    }
}
