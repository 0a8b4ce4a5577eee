/*
 * Static pass-throughs to XGPushConfig and XGPushManager that turn on vendor push channels,
 * register the device, tag it and bind it to an account.
 */
package com.brilafen.adult.util.xgpush;

import android.content.Context;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

/**
 * 信鸽推送
 */
public class XGUtils {

    /**
     * 打开厂商通道
     */
    public static void setEnableOtherPush(Context appContext, Context context) {
        // Only appContext reaches the push config.
        XGPushConfig.enableOtherPush(appContext, true);
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        // The registration result arrives later through the callback, not as a return value.
        XGPushManager.registerPush(context, callback);
    }

    public static void setTag(Context context, String tag) {
        XGPushManager.setTag(context, tag);
    }

    public static void bindAccount(Context context, String account) {
        XGPushManager.bindAccount(context, account);
    }
}
