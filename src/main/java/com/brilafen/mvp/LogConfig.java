/*
 * Logcat wrappers that log only while the mutable DEBUG flag is true; net() uses the fixed tag
 * "net".
 */
package com.brilafen.mvp;

import android.util.Log;

/**
 * 日志输出配置
 */
public class LogConfig {
    public static boolean DEBUG = true;

    public static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, msg);
    }

    public static void net(String msg) {
        if (DEBUG) Log.d("net", msg);
    }
}
