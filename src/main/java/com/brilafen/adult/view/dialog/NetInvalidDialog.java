/*
 * Builds the single-button dialog for a lost network connection: the constructor inflates the
 * layout through BtnDialog, then fills the title, description and button text from string
 * resources.
 */
package com.brilafen.adult.view.dialog;

import android.content.Context;

import com.brilafen.adult.R;

/**
 * 网络断开提示
 */
public class NetInvalidDialog extends BtnDialog {

    public NetInvalidDialog(Context context) {
        super(context, R.layout.dialog_single_btn);
        setText(R.id.tv_dialog_title, context.getString(R.string.dialog_net_invalid_title));
        setText(R.id.tv_dialog_tip_desc, context.getString(R.string.dialog_net_invalid_desc));
        setText(R.id.btn_dialog_positive, context.getString(R.string.commit));
    }
}
