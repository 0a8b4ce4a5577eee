// Stands in for Tencent XG push's XGPushManager (push service, not served here). Registration answers
// on the main looper with this device's token (a random UUID made once and kept in SharedPreferences)
// and sends the registration feedback to the app's receiver; the account and tag are kept with it.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
    }

    public static void registerPush(final Context context, final XGIOperateCallback callback) {
        String token = prefs(context).getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs(context).edit().putString("token", token).apply();
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName()));
                callback.onSuccess(deviceToken, 0);
            }
        });
    }

    public static void bindAccount(Context context, String account) {
        prefs(context).edit().putString("account", account).apply();
    }

    public static void setTag(Context context, String tagName) {
        prefs(context).edit().putString("tag", tagName).apply();
    }
}
