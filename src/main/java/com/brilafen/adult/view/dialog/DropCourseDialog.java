/*
 * Fixed-text two-button dialog on the confirm layout. Only the main tip varies, and the positive
 * button carries the call label, so placing the call is left to the listener's onPositive.
 */
package com.brilafen.adult.view.dialog;

import android.content.Context;

import com.brilafen.adult.R;

/**
 * 退课：提示联系客服，确认按钮拨打客服电话
 */
public class DropCourseDialog extends BtnDialog {

    public DropCourseDialog(Context context, String tipMain, DialogBtnClickListener listener) {
        super(context, R.layout.dialog_double_confirm);
        mClickListener = listener;
        setText(R.id.tv_dialog_title, context.getString(R.string.dialog_drop_course_title));
        setText(R.id.tv_dialog_tip_main, tipMain);
        setText(R.id.tv_dialog_tip_desc, context.getString(R.string.dialog_drop_course_desc));
        setText(R.id.btn_dialog_positive, context.getString(R.string.dialog_call));
        setText(R.id.btn_dialog_navigate, context.getString(R.string.cancle));
    }
}
