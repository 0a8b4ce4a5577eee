/*
 * Single-button error dialog set up through a fluent builder. The builder collects the context,
 * texts and listener, and build passes itself to the constructor, which fills the title,
 * description and button text on the single-button layout.
 */
package com.brilafen.adult.view.dialog;

import android.content.Context;

import com.brilafen.adult.R;

/**
 * 预约/报名出错的提示：标题、说明和一个按钮
 */
public class AppointErrorDialog extends BtnDialog {

    /**
     * Package-private, so instances come from the builder or from a subclass in this package.
     */
    AppointErrorDialog(SingleBtnDialogBuilder builder) {
        super(builder.mContext, R.layout.dialog_single_btn);
        mClickListener = builder.mClickListener;
        // Builder strings left unset are null, and BtnDialog.setText hides those views.
        setText(R.id.tv_dialog_title, builder.title);
        setText(R.id.tv_dialog_tip_desc, builder.tipDesc);
        setText(R.id.btn_dialog_positive, builder.positive);
    }

    public static class SingleBtnDialogBuilder {
        private Context mContext;
        private String title;
        private String tipDesc;
        private String positive;
        private DialogBtnClickListener mClickListener;

        /**
         * Must be set before build, since the Dialog constructor needs a context.
         */
        public SingleBtnDialogBuilder setContext(Context context) {
            mContext = context;
            return this;
        }

        public SingleBtnDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SingleBtnDialogBuilder setTipDesc(String tipDesc) {
            this.tipDesc = tipDesc;
            return this;
        }

        public SingleBtnDialogBuilder setPositive(String positive) {
            this.positive = positive;
            return this;
        }

        public SingleBtnDialogBuilder setmClickListener(DialogBtnClickListener clickListener) {
            mClickListener = clickListener;
            return this;
        }

        public AppointErrorDialog build() {
            return new AppointErrorDialog(this);
        }
    }
}
