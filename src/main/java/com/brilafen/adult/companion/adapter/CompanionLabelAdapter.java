/*
 * Binds each practice label into a list row by showing its name and value description, then giving
 * the description a green or a red rounded background depending on whether the value is at most
 * 200.
 */
package com.brilafen.adult.companion.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.companion.entity.PracticeLabelEntity;

public class CompanionLabelAdapter extends BaseQuickAdapter<PracticeLabelEntity, BaseViewHolder> {

    public CompanionLabelAdapter(int layoutRes) {
        super(layoutRes);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeLabelEntity item) {
        helper.setText(R.id.item_name, item.getName());
        helper.setText(R.id.item_reason, item.getValue_desc());

        if (item.getValue() <= 200) {//200分以下算正确，200分以上算错误
            helper.setBackgroundRes(R.id.item_reason, R.drawable.shape_right_round_green);
        } else if (item.getValue() > 200) {
            helper.setBackgroundRes(R.id.item_reason, R.drawable.shape_right_round_red);
        }
    }
}
