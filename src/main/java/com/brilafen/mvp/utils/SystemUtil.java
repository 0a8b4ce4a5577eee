/*
 * Static helpers over Android system services: read the app's version name, the package name and
 * ANDROID_ID, open the app's page through a market: link, copy text to the clipboard, and read the
 * display's full pixel size.
 */
package com.brilafen.mvp.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * 系统信息工具类
 */
public class SystemUtil {

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any failure, including an unknown package, gives an empty string instead of an
            // exception.
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 打开应用市场的应用页面
     */
    public static void shareAppShop(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK allows starting from a non-activity context; if no app handles market: links,
        // startActivity throws ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 复制到剪贴板
     */
    public static boolean copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            // False means only that the clipboard service is unavailable; the clip is stored with
            // a null label.
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }

    /**
     * 屏幕真实宽高 {w, h}
     */
    public static int[] getRealScreenWH(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics counts areas covered by system bars, so a 1080x2340 panel reports {1080,
        // 2340} even while the navigation bar is showing.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
