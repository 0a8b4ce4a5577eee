/*
 * Wraps a MultiChoiceLayout in a BtnDialog: each option string becomes a ChoiceEntity whose id is
 * its list index. getchoices returns the checked options for the listener to submit.
 */
package com.brilafen.adult.view.dialog;

import android.content.Context;

import com.brilafen.adult.R;
import com.brilafen.adult.view.choice.ChoiceEntity;
import com.brilafen.adult.view.choice.MultiChoiceLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 课堂问题反馈：多选反馈项后提交
 */
public class FeedBackDialog extends BtnDialog {
    private MultiChoiceLayout mclFeedback;

    public FeedBackDialog(Context context, List<String> options) {
        super(context, R.layout.dialog_feed_back);
        mclFeedback = findViewById(R.id.mcl_feedback);
        List<ChoiceEntity> items = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            // Ids are list positions, so a result maps back by index: with options [a, b, c] and b
            // checked, the result holds id 1.
            items.add(new ChoiceEntity(i, options.get(i)));
        }
        mclFeedback.setChoiceItems(items);
    }

    public void setDialogBtnClickListener(DialogBtnClickListener listener) {
        mClickListener = listener;
    }

    public List<ChoiceEntity> getchoices() {
        return mclFeedback.getChoice();
    }
}
