/*
 * Confirmation dialog assembled from a DConfirmBuilder. The builder gathers the texts,
 * single-button mode, cancelability and listener, and the private constructor copies them onto the
 * shared confirm layout. Any text left unset is null and its view is hidden by BtnDialog.setText.
 */
package com.brilafen.adult.view.dialog;

import android.content.Context;

import com.brilafen.adult.R;

/**
 * 确认对话框：标题、主提示、说明，确认与取消两个按钮；
 * 单按钮时只留确认按钮（文字未设时用取消按钮的文字）
 */
public class DoubleConfirmDialog extends BtnDialog {

    private DoubleConfirmDialog(DConfirmBuilder builder) {
        super(builder.mContext, R.layout.dialog_double_confirm);
        mClickListener = builder.mClickListener;
        setText(R.id.tv_dialog_title, builder.title);
        setText(R.id.tv_dialog_tip_main, builder.tipMain);
        setText(R.id.tv_dialog_tip_desc, builder.tipDesc);
        // Example: in single-button mode with only navigate "OK" set, the positive button shows
        // "OK"; if positive is also set, positive wins. Outside single-button mode the positive
        // text is used as is.
        setText(R.id.btn_dialog_positive, builder.singleBtn && builder.positive == null ? builder.navigate : builder.positive);
        // null hides the navigate button in single-button mode.
        setText(R.id.btn_dialog_navigate, builder.singleBtn ? null : builder.navigate);
        // Defaults to true, so back and outside taps close the dialog without calling the listener
        // unless cancelable is turned off.
        setCancelable(builder.cancelable);
    }

    public static class DConfirmBuilder {
        private Context mContext;
        private String title;
        private String tipMain;
        private String tipDesc;
        private String positive;
        private String navigate;
        private boolean singleBtn;
        private boolean cancelable = true;
        private DialogBtnClickListener mClickListener;

        /**
         * Required before build, since the Dialog constructor needs a context.
         */
        public DConfirmBuilder setContext(Context context) {
            mContext = context;
            return this;
        }

        public DConfirmBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DConfirmBuilder setTipMain(String tipMain) {
            this.tipMain = tipMain;
            return this;
        }

        public DConfirmBuilder setTipDesc(String tipDesc) {
            this.tipDesc = tipDesc;
            return this;
        }

        public DConfirmBuilder setPositive(String positive) {
            this.positive = positive;
            return this;
        }

        public DConfirmBuilder setNavigate(String navigate) {
            this.navigate = navigate;
            return this;
        }

        public DConfirmBuilder setSingleBtn(boolean singleBtn) {
            this.singleBtn = singleBtn;
            return this;
        }

        public DConfirmBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DConfirmBuilder setmClickListener(DialogBtnClickListener clickListener) {
            mClickListener = clickListener;
            return this;
        }

        public DoubleConfirmDialog build() {
            return new DoubleConfirmDialog(this);
        }
    }
}
