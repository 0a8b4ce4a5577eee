/*
 * Single-button notice with fixed title, description and confirm texts; it sets no listener, so
 * the button only closes the dialog.
 */
package com.brilafen.adult.view.dialog;

import android.content.Context;

import com.brilafen.adult.R;

/**
 * 反馈提交成功
 */
public class FeedBackResultDialog extends BtnDialog {

    public FeedBackResultDialog(Context context) {
        super(context, R.layout.dialog_single_btn);
        setText(R.id.tv_dialog_title, context.getString(R.string.dialog_feedback_result_title));
        setText(R.id.tv_dialog_tip_desc, context.getString(R.string.dialog_feedback_result_desc));
        setText(R.id.btn_dialog_positive, context.getString(R.string.commit));
    }
}
