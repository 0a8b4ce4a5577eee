/*
 * Loading indicator made of just the dialog_loading layout on BtnDialog; button wiring applies
 * only if the layout holds those ids.
 */
package com.brilafen.adult.view.dialog;

import android.content.Context;

import com.brilafen.adult.R;

/**
 * 加载中
 */
public class LoadingDialog extends BtnDialog {

    public LoadingDialog(Context context) {
        super(context, R.layout.dialog_loading);
    }
}
