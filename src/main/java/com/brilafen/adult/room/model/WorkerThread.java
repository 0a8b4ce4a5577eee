/*
 * Runs the RTC engine on its own looper thread: run creates the engine with video enabled and
 * releases a one-shot latch, and preview, joinChannel and leaveChannel post their engine calls to
 * that looper, so engine work happens on this thread. Callers must start the thread and call
 * waitForReady before posting, because mHandler is only set once run has begun. Engine callbacks
 * go to EngineEventHandler, which passes each one to every registered AGEventHandler. exit quits
 * the looper, ending the thread.
 */
package com.brilafen.adult.room.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * 音视频工作线程：在自己的 Looper 上创建 RtcEngine 并执行进出频道、预览
 */
public class WorkerThread extends Thread {
    private final Context mContext;
    private final String mAppId;
    private final EngineEventHandler mEventHandler = new EngineEventHandler();
    /**
     * Counted down once after engine setup whether or not creation succeeded, so waitForReady
     * returns once run gets that far.
     */
    private final CountDownLatch mReady = new CountDownLatch(1);
    /**
     * Created inside run, so it targets this thread's looper; null until then.
     */
    private Handler mHandler;
    private RtcEngine mRtcEngine;

    public WorkerThread(Context context, String appId, int uid) {
        mContext = context;
        mAppId = appId;
    }

    @Override
    public void run() {
        Looper.prepare();
        mHandler = new Handler();
        try {
            mRtcEngine = RtcEngine.create(mContext, mAppId, mEventHandler);
            mRtcEngine.enableVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mReady.countDown();
        Looper.loop();
    }

    public void waitForReady() {
        try {
            // An interrupt returns early without the latch being released, so the handler and
            // engine may not exist yet.
            mReady.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public EngineEventHandler eventHandler() {
        return mEventHandler;
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    public void preview(final boolean start, final SurfaceView view, final int uid) {
        // True binds the surface as the local view in hidden render mode and starts preview; false
        // only stops preview.
        mHandler.post(() -> {
            if (start) {
                mRtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                mRtcEngine.startPreview();
            } else {
                mRtcEngine.stopPreview();
            }
        });
    }

    public void joinChannel(final String token, final String channel, final String optionalInfo, final int uid) {
        mHandler.post(() -> mRtcEngine.joinChannel(token, channel, optionalInfo, uid));
    }

    public void leaveChannel(String channel) {
        mHandler.post(() -> mRtcEngine.leaveChannel());
    }

    public void exit() {
        // Quitting discards messages still queued, so a leaveChannel posted but not yet run is
        // dropped.
        mHandler.getLooper().quit();
    }

    /**
     * 把 RtcEngine 的回调转给登记的 AGEventHandler
     */
    public static class EngineEventHandler extends IRtcEngineEventHandler {
        /**
         * Copy-on-write lets handlers be added or removed while a callback iterates; each dispatch
         * walks a snapshot, so a handler removed mid-dispatch still gets the current event.
         */
        private final List<AGEventHandler> mHandlers = new CopyOnWriteArrayList<>();

        public void addEventHandler(AGEventHandler handler) {
            mHandlers.add(handler);
        }

        public void removeEventHandler(AGEventHandler handler) {
            mHandlers.remove(handler);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            for (AGEventHandler handler : mHandlers) handler.onJoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            for (AGEventHandler handler : mHandlers) handler.onLeaveChannel(stats);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            for (AGEventHandler handler : mHandlers) handler.onUserJoined(uid, elapsed);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            for (AGEventHandler handler : mHandlers) handler.onUserOffline(uid, reason);
        }

        @Override
        public void onConnectionLost() {
            for (AGEventHandler handler : mHandlers) handler.onConnectionLost();
        }

        @Override
        public void onConnectionInterrupted() {
            for (AGEventHandler handler : mHandlers) handler.onConnectionInterrupted();
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            for (AGEventHandler handler : mHandlers) handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }

        @Override
        public void onError(int err) {
            for (AGEventHandler handler : mHandlers) handler.onError(err);
        }
    }
}
