/*
 * Reuses AppointErrorDialog's layout and setters. Its builder overrides build with a covariant
 * return type, so build yields a CommonErrorDialog even after chained setters typed as the parent
 * builder.
 */
package com.brilafen.adult.view.dialog;

/**
 * 出错提示：标题、说明和一个按钮（与预约出错提示同样的样子）
 */
public class CommonErrorDialog extends AppointErrorDialog {

    private CommonErrorDialog(AppointErrorDialog.SingleBtnDialogBuilder builder) {
        super(builder);
    }

    public static class SingleBtnDialogBuilder extends AppointErrorDialog.SingleBtnDialogBuilder {

        @Override
        public CommonErrorDialog build() {
            return new CommonErrorDialog(this);
        }
    }
}
