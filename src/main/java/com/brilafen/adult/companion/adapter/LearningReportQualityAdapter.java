/*
 * Binds each quality entry into a row of five level buttons and a status text. The current level
 * is always marked when it is 1 to 5. When a previous assessment list has been supplied through
 * setLastQuality, that list is also used: the earlier level gets a neutral mark, and the status
 * text says whether the level stayed the same, rose or fell. The previous list is matched to rows
 * by position, not by id.
 */
package com.brilafen.adult.companion.adapter;

import android.graphics.drawable.Drawable;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.companion.entity.QualityEntity;

import java.util.List;

public class LearningReportQualityAdapter extends BaseQuickAdapter<QualityEntity, BaseViewHolder> {

    /**
     * Previous assessment list, indexed by adapter position. It is null until setLastQuality is
     * called and is held by reference, so later changes to the caller's list show up on the next
     * bind.
     */
    private List<QualityEntity> qualityEntityList;

    public LearningReportQualityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QualityEntity item) {
        helper.setText(R.id.tv_item_name, item.getName());
        helper.setText(R.id.tv_item_status, item.getValue_desc());

        RadioButton rb_first = (RadioButton) helper.getView(R.id.rb_first);
        RadioButton rb_two = (RadioButton) helper.getView(R.id.rb_two);
        RadioButton rb_three = (RadioButton) helper.getView(R.id.rb_three);
        RadioButton rb_four = (RadioButton) helper.getView(R.id.rb_four);
        RadioButton rb_five = (RadioButton) helper.getView(R.id.rb_five);

        // This is the same view that just received the value description, so when a previous list
        // applies, the comparison text below replaces that description.
        TextView tv_promotion = (TextView) helper.getView(R.id.tv_item_status);

        int currentValue = item.getValue();
        // Used as the index into the previous list, which assumes that row i of the data
        // corresponds to entry i of that list.
        int adpterPosition = helper.getAdapterPosition();
        //复用的行先还原各等级的样式
        for (RadioButton rb : new RadioButton[]{rb_first, rb_two, rb_three, rb_four, rb_five}) {
            // Resource 0 removes the background. Every button is reset here because both markings
            // below only add styles and never clear those left by a recycled row.
            rb.setBackgroundResource(0);
            rb.setTextColor(mContext.getResources().getColor(R.color.primaryBlack));
        }
        //上一次等级评估
        if (qualityEntityList != null && qualityEntityList.size() == getData().size()) {
            // Equal sizes are the only guard, so the earlier entry is taken by position. Nothing
            // checks that it describes the same quality item.
            int lastValue = qualityEntityList.get(adpterPosition).getValue();

            // Worked cases: current 3 and last 2 gives "提升" in green with the promote icon;
            // current 1 and last 2 gives "下降" with no icon; current 2 and last 2 gives "未变" in
            // gray.
            if (currentValue == lastValue) {
                tv_promotion.setText("未变");
                tv_promotion.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
                // A typed null clears any promote icon left on the left side of a recycled row's
                // text.
                Drawable drawable = null;
                tv_promotion.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else if (currentValue > lastValue) {
                tv_promotion.setText("提升");
                tv_promotion.setTextColor(mContext.getResources().getColor(R.color.color_20ce9f));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_promote_green);
                tv_promotion.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                tv_promotion.setText("下降");
                tv_promotion.setTextColor(mContext.getResources().getColor(R.color.tab_checked_color));
                Drawable drawable = null;
                tv_promotion.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

            // The previous level gets the neutral shape. A last value outside 1 to 5 marks no
            // button.
            if (lastValue == 1) {
                rb_first.setBackgroundResource(R.drawable.shape_radius2_9b);
                rb_first.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else if (lastValue == 2) {
                rb_two.setBackgroundResource(R.drawable.shape_radius2_9b);
                rb_two.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else if (lastValue == 3) {
                rb_three.setBackgroundResource(R.drawable.shape_radius2_9b);
                rb_three.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else if (lastValue == 4) {
                rb_four.setBackgroundResource(R.drawable.shape_radius2_9b);
                rb_four.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else if (lastValue == 5) {
                rb_five.setBackgroundResource(R.drawable.shape_radius2_9b);
                rb_five.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
        }


        //设置选中值，1-不合格，2-合格，3-良好，4-优秀
        if (currentValue == 1) {
            // Current-level styles are applied after the previous-level mark. When the two levels
            // match, this level-specific shape replaces the neutral one. For example, last 2 and
            // current 2 ends with rb_two showing shape_radius2_fc9d7a.
            rb_first.setBackgroundResource(R.drawable.shape_radius2_ff2c4d);
            rb_first.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else if (currentValue == 2) {
            rb_two.setBackgroundResource(R.drawable.shape_radius2_fc9d7a);
            rb_two.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else if (currentValue == 3) {
            rb_three.setBackgroundResource(R.drawable.shape_radius2_fec113);
            rb_three.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else if (currentValue == 4) {
            rb_four.setBackgroundResource(R.drawable.shape_radius2_63c5e6);
            rb_four.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else if (currentValue == 5) {
            rb_five.setBackgroundResource(R.drawable.shape_radius2_20ce9f);
            rb_five.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }


    }

    /**
     * Takes effect only for rows bound afterward. Rows already on screen keep their look until
     * they are rebound.
     */
    public void setLastQuality(List<QualityEntity> qualityEntityList) {
        this.qualityEntityList = qualityEntityList;
    }
}
