/*
 * Static facade over the Umeng analytics SDK: each method forwards straight to UMConfigure or
 * MobclickAgent and keeps no state of its own. init sets the SDK up with an app key and channel
 * for the phone device type, and the others switch logging, encryption and crash capture, or
 * report sessions, pages and events.
 */
package com.zalvanix.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class Analytics {

    public static void init(Context context, String appKey, String channel) {
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void enableLog(boolean isDebug) {
        UMConfigure.setLogEnabled(isDebug);
    }

    public static void encryptLog(boolean isEncryptEnabled) {
        UMConfigure.setEncryptEnabled(isEncryptEnabled);
    }

    public static void setScenarioType(Context context) {
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    public static void setSecret(Context context) {
        MobclickAgent.setSecret(context, "secret");
    }


    /**
     * Paired with onPause so the SDK can mark where a session starts and stops.
     */
    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * The same page name is passed to onPageEnd so the SDK can match the start with the end.
     */
    public static void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(String page) {
        MobclickAgent.onPageEnd(page);
    }

    /**
     * true lets the SDK record uncaught exceptions.
     */
    public static void catchException(boolean catchException) {
        MobclickAgent.setCatchUncaughtExceptions(catchException);
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * eventName is passed to the SDK as the event's label.
     */
    public static void onEvent(Context context, String eventId, String eventName) {
        MobclickAgent.onEvent(context, eventId, eventName);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        MobclickAgent.onEvent(context, eventId, map);
    }

    /**
     * value is sent as a numeric measure for the event, together with the map's string attributes.
     */
    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        MobclickAgent.onEventValue(context, eventId, map, value);
    }
}
