/*
 * Base dialog for this package: a subclass passes a layout, and the constructor wires the positive
 * and navigate buttons if the layout has them. Subclasses may set mClickListener at any time
 * before a click, because the handler reads it only when a button is pressed. setText fills a view
 * or hides it.
 */
package com.brilafen.adult.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brilafen.adult.R;

/**
 * 本包对话框的共同部分：无标题窗口；按钮 btn_dialog_positive / btn_dialog_navigate
 * 点击后关闭对话框并回调 onPositive / onNavigate
 */
class BtnDialog extends Dialog {
    protected DialogBtnClickListener mClickListener;

    BtnDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        bindButton(R.id.btn_dialog_positive, true);
        bindButton(R.id.btn_dialog_navigate, false);
    }

    private void bindButton(int id, final boolean positive) {
        View button = findViewById(id);
        // A layout without this id is skipped, so the same base serves one-button and two-button
        // layouts.
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes even when no listener is set.
                dismiss();
                if (mClickListener == null) {
                    return;
                }
                if (positive) {
                    mClickListener.onPositive(v);
                } else {
                    mClickListener.onNavigate(v);
                }
            }
        });
    }

    /**
     * 设置文字，文字为空时隐藏该 View
     */
    void setText(int id, CharSequence text) {
        // The id must exist in the layout, or the next line throws NullPointerException.
        TextView view = findViewById(id);
        view.setText(text);
        // Null or empty text hides the view, which is how unset builder fields drop out of the
        // dialog.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
