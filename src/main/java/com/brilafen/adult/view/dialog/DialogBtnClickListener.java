/*
 * Callback pair for BtnDialog buttons: onPositive answers btn_dialog_positive and onNavigate
 * answers btn_dialog_navigate, each receiving the clicked view after the dialog is dismissed.
 */
package com.brilafen.adult.view.dialog;

import android.view.View;

public interface DialogBtnClickListener {
    void onPositive(View view);

    void onNavigate(View view);
}
