/*
 * Binds package options into a sectioned list. Header rows show the package type label from
 * item.header and hide their separator line when they sit at the top. Item rows read item.t to
 * show price and class hours, an optional discount badge, and a background that depends on whether
 * the entry is checked.
 */
package com.brilafen.adult.transaction.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.transaction.entity.SectionPackageEntity;
import com.brilafen.adult.util.FDUtil;

import java.util.List;

public class BuyAdapter extends BaseSectionQuickAdapter<SectionPackageEntity, BaseViewHolder> {

    public BuyAdapter(int layoutResId, int sectionHeadResId, List<SectionPackageEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionPackageEntity item) {
        helper.setText(R.id.tv_today_time, mContext.getString(R.string.unit_package_type, item.header));
        View split = helper.getView(R.id.vw_sep_line);
        // Position 0 is the top of the list, so there is nothing above the header to separate.
        if (helper.getAdapterPosition() == 0) {
            split.setVisibility(View.GONE);
        } else {
            split.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionPackageEntity item) {
        helper.setText(R.id.tv_goods_price, mContext.getString(R.string.unit_paynum, String.valueOf(item.t.getAmount())))
                .setText(R.id.tv_goods_desc, mContext.getString(R.string.unit_class_hours, String.valueOf(item.t.getClass_hours())));
        // The parsed show-discount value counts as a discount only below 1.0; for example, "0.85"
        // qualifies and "1" does not.
        boolean isDiscount = FDUtil.stringToDouble(item.t.getShow_discount()) < 1.0;
        if (isDiscount) {
            String discount = item.t.getShow_discount();
            if (discount.length() > 2) {
                // The first two characters are dropped, so "0.85" becomes "85折".
                helper.setText(R.id.tv_discount, discount.substring(2, discount.length()) + "折");
            }
        }
        FrameLayout layout = helper.getView(R.id.fl_discount);
        layout.setVisibility(isDiscount ? View.VISIBLE : View.GONE);

        boolean isSelected = item.isChecked();
        FrameLayout cvGoods = helper.getView(R.id.cv_goods);
        // The checked state picks between the two background shapes.
        cvGoods.setBackgroundResource(isSelected ? R.drawable.shape_goods : R.drawable.shape_goods_unselect);
    }


}
