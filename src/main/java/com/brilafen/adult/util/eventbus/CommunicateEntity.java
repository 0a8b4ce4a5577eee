/*
 * Immutable event carrying an action name and an optional string payload; FDEventBus wraps every
 * post in one, using null as the payload for action-only posts.
 */
package com.brilafen.adult.util.eventbus;

/**
 * FDEventBus 传递的事件：动作名和附带的值
 */
public class CommunicateEntity {
    private final String action;
    private final String strValue;

    public CommunicateEntity(String action, String strValue) {
        this.action = action;
        this.strValue = strValue;
    }

    public String getAction() {
        return action;
    }

    public String getStrValue() {
        return strValue;
    }
}
