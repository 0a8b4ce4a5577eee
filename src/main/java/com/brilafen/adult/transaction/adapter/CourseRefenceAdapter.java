/*
 * Adapts course reference rows but only sets the visibility of each row's title block: it is shown
 * on the first row and hidden on every other row. No field of the item is read.
 */
package com.brilafen.adult.transaction.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.transaction.entity.CourseRefrenceEntity;

public class CourseRefenceAdapter extends BaseQuickAdapter<CourseRefrenceEntity, BaseViewHolder> {

    public CourseRefenceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseRefrenceEntity item) {
        // Every branch except the first hides the title; for a three-row list, position 0 shows it
        // and positions 1 and 2 hide it.
        int position = helper.getAdapterPosition();
        if (position == 0) {
            helper.getView(R.id.ll_item_title).setVisibility(View.VISIBLE);
        } else if (position == getData().size() - 1) {
            helper.getView(R.id.ll_item_title).setVisibility(View.GONE);
        } else if (position == getData().size() - 2) {
            helper.getView(R.id.ll_item_title).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_item_title).setVisibility(View.GONE);
        }
    }

}
