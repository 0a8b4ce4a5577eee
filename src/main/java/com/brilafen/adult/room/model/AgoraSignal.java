/*
 * Static wrapper around one shared AgoraAPIOnlySignal instance: initAgoraSignal must run first to
 * set it, then setCallback, login, channel join and leave, and the two message sends all forward
 * to that instance. The ACTION_ constants are string keys for room actions such as volume, mute
 * and logout. Only logout and leaveChannel check for a missing instance; the other methods require
 * a successful initAgoraSignal call beforehand.
 */
package com.brilafen.adult.room.model;

import android.content.Context;
import android.util.Log;

import io.agora.AgoraAPIOnlySignal;
import io.agora.IAgoraAPI;

public class AgoraSignal {
    private static final String TAG = "AgoraSignal";
    /**
     * 设置上麦音量大小
     */
    public static final String ACTION_VOLUME = "action_volume";
    /**
     * 下麦后静音状态
     */
    public static final String ACTION_MUTE_OTHERS = "action_mute_others";
    /**
     * 下麦后开麦状态
     */
    public static final String ACTION_UNMUTE_OTHERS = "action_unmute_others";
    /**
     * 上麦后静音状态
     */
    public static final String ACTION_MUTE_SELF = "action_mute_self";
    /**
     * 上麦后开麦状态
     */
    public static final String ACTION_UNMUTE_SELF = "action_unmute_self";
    /**
     * 登出
     */
    public static final String ACTION_LOGOUT = "logout";

    /**
     * Shared by every method; stays at its previous value, null on first use, when getInstance
     * throws.
     */
    private static AgoraAPIOnlySignal mSignal;

    /**
     * 初始化整个通讯系统，需要传进去一个key
     */
    public static void initAgoraSignal(Context context, String signalKey) {
        try {
            mSignal = AgoraAPIOnlySignal.getInstance(context, signalKey);
        } catch (Exception e) {
            // The failure is only logged, so callers are not told that initialization did not
            // happen.
            e.printStackTrace();
            Log.e(TAG, "Fatal error, Please check agoraApiOnlySignal SDK !");
        }
    }

    /**
     * 登陆信令系统
     */
    public static void login(String appId, String account, String token, int uid, String deviceId, int retryTime, int retryCount) {
        mSignal.login2(appId, account, token, uid, deviceId, retryTime, retryCount);
    }

    public static void logout() {
        // The null check lets logout run safely even when initialization never happened or failed.
        if(mSignal != null){
            mSignal.logout();
        }
    }

    public static void sendSingleMsg(String account, int uid, String message, String msgID) {
        mSignal.messageInstantSend(account, uid, message, msgID);
    }

    public static void joinChannel(String channelId) {
        mSignal.channelJoin(channelId);
    }

    public static void leaveChannel(String channelId) {
        if (mSignal != null) mSignal.channelLeave(channelId);
    }

    public static void sendChannelMsg(String channelId, String message, String msgID) {
        mSignal.messageChannelSend(channelId, message, msgID);
    }

    public static void setCallback(IAgoraAPI.ICallBack mCallback) {
        mSignal.callbackSet(mCallback);
    }
}
