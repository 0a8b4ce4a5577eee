/*
 * Receives Tencent XG push callbacks by extending XGPushBaseReceiver: registration,
 * unregistration, pass-through messages, notification shows and clicks, and tag set and delete
 * results. Every override has an empty body, so each event is accepted and dropped with no effect
 * on the app.
 */
package com.brilafen.adult.receiver;

import android.content.Context;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class MessageReceiver extends XGPushBaseReceiver {

    /**
     * The errorCode and result are ignored, so registration success and failure are treated alike.
     */
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {

    }

    // 消息透传<br>

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {


    }

    // 通知被点击的结果<br>

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {


    }

    // 通知被展示的结果<br>
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {

    }

    /**
     * Like the tag callbacks below, this does not inspect errorCode.
     */
    @Override
    public void onUnregisterResult(Context context, int errorCode) {


    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {


    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {

    }
}
