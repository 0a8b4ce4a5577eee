// Stands in for Agora's signalling SDK (io.agora.AgoraAPIOnlySignal, service not served here). Login,
// logout, channel join/leave and sending answer through the callback set with callbackSet(), on the main
// looper (so a callback set right after login still hears it). Tests may deliver an incoming message
// with receiveInstantMessage or receiveChannelMessage.
package io.agora;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AgoraAPIOnlySignal {

    private static AgoraAPIOnlySignal sInstance;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private volatile IAgoraAPI.ICallBack mCallback;
    private int mLogins;

    private interface Answer {
        void to(IAgoraAPI.ICallBack callback);
    }

    /**
     * Context and appId are ignored here; one shared instance answers every caller.
     */
    public static synchronized AgoraAPIOnlySignal getInstance(Context context, String appId) {
        if (sInstance == null) {
            sInstance = new AgoraAPIOnlySignal();
        }
        return sInstance;
    }

    private void answer(final Answer answer) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                IAgoraAPI.ICallBack callback = mCallback;
                if (callback != null) {
                    answer.to(callback);
                }
            }
        });
    }

    public void callbackSet(IAgoraAPI.ICallBack handler) {
        mCallback = handler;
    }

    /**
     * Login never fails here: onLoginSuccess always follows, echoing the caller's uid with a
     * running login count as fd.
     */
    public void login2(String appId, String account, String token, final int uid, String deviceID, int retryTimeInS, int retryCount) {
        final int fd = ++mLogins;
        answer(callback -> callback.onLoginSuccess(uid, fd));
    }

    public void logout() {
        answer(callback -> callback.onLogout(0));
    }

    public void channelJoin(final String channelID) {
        answer(callback -> callback.onChannelJoined(channelID));
    }

    public void channelLeave(final String channelID) {
        answer(callback -> callback.onChannelLeaved(channelID, 0));
    }

    /**
     * Nothing reaches any peer; each send is simply answered as successful.
     */
    public void messageInstantSend(String account, int uid, String msg, final String msgID) {
        answer(callback -> callback.onMessageSendSuccess(msgID));
    }

    public void messageChannelSend(String channelID, String msg, final String msgID) {
        answer(callback -> callback.onMessageSendSuccess(msgID));
    }

    public static void receiveInstantMessage(String account, int uid, String msg) {
        sInstance.answer(callback -> callback.onMessageInstantReceive(account, uid, msg));
    }

    public static void receiveChannelMessage(String channelID, String account, int uid, String msg) {
        sInstance.answer(callback -> callback.onMessageChannelReceive(channelID, account, uid, msg));
    }
}
