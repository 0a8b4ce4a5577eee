/*
 * Static wrapper around the default greenrobot EventBus that posts every event as a
 * CommunicateEntity and converts int payloads to strings.
 */
package com.brilafen.adult.util.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 的封装：订阅者用 onMessageEvent(CommunicateEntity) 接收
 */
public class FDEventBus {

    public static void register(Object subscriber) {
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unRegister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void postEvent(String action) {
        postEvent(action, null);
    }

    public static void postEvent(String action, String strValue) {
        EventBus.getDefault().post(new CommunicateEntity(action, strValue));
    }

    public static void postEvent(String action, int value) {
        // Example: postEvent("x", 5) delivers a CommunicateEntity whose strValue is "5".
        postEvent(action, String.valueOf(value));
    }
}
