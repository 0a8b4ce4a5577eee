/*
 * Keeps one shared Toast that getInstance creates on its first call and later calls reuse, so
 * every message updates the same Toast; both showToast methods and cancel do nothing until
 * getInstance has run.
 */
package com.brilafen.mvp.utils;

import android.content.Context;
import android.widget.Toast;

/**
 *
 * 本地Toast信息工具类
 */
public class ToastUtil {

    public static Toast appToast;

    public static Toast getInstance(Context context) {
        if (appToast == null) {
            // Only the Context from the first call is kept; contexts passed later are ignored.
            appToast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        }
        return appToast;
    }

    public static void showToast(String msg) {
        if (appToast == null) {
            return;
        }
        appToast.setText(msg);
        appToast.show();
    }

    public static void showToast(int msgId) {
        // -1 is treated as no resource id and skipped.
        if (appToast == null || msgId == -1) {
            return;
        }
        appToast.setText(msgId);
        appToast.show();
    }

    public static void cancel() {
        if (appToast == null) {
            return;
        }
        appToast.cancel();
    }

}
