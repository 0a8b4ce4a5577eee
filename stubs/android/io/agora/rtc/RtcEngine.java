// Stands in for Agora's RtcEngine (video-call service, not served here; no media). Joining and leaving a
// channel answer through the handler given to create(), on the main looper; renderer views are plain
// SurfaceViews. Tests may make a remote user join or leave with simulateUserJoined / simulateUserOffline,
// and read whether the local audio, or a remote user's audio, is muted with isLocalAudioMuted / isRemoteAudioMuted.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * Unlike the Agora SDK, which reports these events on its own worker thread rather than the UI
 * thread, this stub posts them to the main looper. Its video, preview and canvas calls only return
 * 0.
 */
public class RtcEngine {

    private static RtcEngine sEngine;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler mHandler;
    private long mJoinedAt;
    private boolean mLocalAudioMuted;
    private final Set<Integer> mRemoteAudioMuted = new HashSet<>();

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    /**
     * The context and app id are ignored here, so create never fails, whereas Agora's create
     * throws when the app id is invalid.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        sEngine = new RtcEngine(handler);
        return sEngine;
    }

    public static synchronized void destroy() {
        sEngine = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        final int uid = optionalUid != 0 ? optionalUid : new Random().nextInt(Integer.MAX_VALUE) + 1;
        final long start = SystemClock.elapsedRealtime();
        mMain.post(new Runnable() {
            @Override
            public void run() {
                mJoinedAt = SystemClock.elapsedRealtime();
                mHandler.onJoinChannelSuccess(channelName, uid, (int) (mJoinedAt - start));
            }
        });
        return 0;
    }

    public int leaveChannel() {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                mHandler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
            }
        });
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        mLocalAudioMuted = muted;
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        if (muted) {
            mRemoteAudioMuted.add(uid);
        } else {
            mRemoteAudioMuted.remove(uid);
        }
        return 0;
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        return 0;
    }

    public static boolean isLocalAudioMuted() {
        return sEngine.mLocalAudioMuted;
    }

    public static boolean isRemoteAudioMuted(int uid) {
        return sEngine.mRemoteAudioMuted.contains(uid);
    }

    public static void simulateUserJoined(final int uid) {
        final RtcEngine engine = sEngine;
        engine.mMain.post(new Runnable() {
            @Override
            public void run() {
                engine.mHandler.onUserJoined(uid, (int) (SystemClock.elapsedRealtime() - engine.mJoinedAt));
            }
        });
    }

    public static void simulateUserOffline(final int uid, final int reason) {
        final RtcEngine engine = sEngine;
        engine.mMain.post(new Runnable() {
            @Override
            public void run() {
                engine.mHandler.onUserOffline(uid, reason);
            }
        });
    }
}
