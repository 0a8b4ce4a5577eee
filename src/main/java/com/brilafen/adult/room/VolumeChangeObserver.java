/*
 * Watches system volume-change broadcasts and reports the voice-call stream's volume as a
 * percentage of its maximum. The owner builds it with a Context, sets a VolumeChangeListener, then
 * calls registerReceiver. The static VolumeBroadcastReceiver holds the observer weakly, keeps only
 * voice-call events, reads the current and maximum volume through the observer's AudioManager, and
 * passes the percentage to the listener. unregisterReceiver detaches the receiver from the same
 * Context and clears the listener.
 */
package com.brilafen.adult.room;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

public class VolumeChangeObserver {
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";
    private Context mContext;
    private AudioManager mAudioManager;
    private boolean mRegistered = false;
    private VolumeChangeListener mVolumeChangeListener;
    private VolumeBroadcastReceiver mVolumeBroadcastReceiver;

    /**
     * AudioManager is fetched from the application context, while the given context is kept for
     * registering the receiver.
     */
    public VolumeChangeObserver(Context context) {
        this.mContext = context;
        this.mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Returns 0 when no AudioManager was obtained.
     */
    public int getCurrentVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        }
        return 0;
    }

    /**
     * Falls back to 15 without an AudioManager. In that case the current volume is 0, so the
     * reported percentage is also 0.
     */
    public int getMaxVolumne() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        }
        return 15;
    }

    public VolumeChangeListener getmVolumeChangeListener() {
        return mVolumeChangeListener;
    }

    public void setmVolumeChangeListener(VolumeChangeListener mVolumeChangeListener) {
        this.mVolumeChangeListener = mVolumeChangeListener;
    }

    /**
     * Each call builds a new receiver and overwrites the stored one, and unregisterReceiver
     * removes only the stored one.
     */
    public void registerReceiver() {
        mVolumeBroadcastReceiver = new VolumeBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(VOLUME_CHANGED_ACTION);
        mContext.registerReceiver(mVolumeBroadcastReceiver, intentFilter);
        mRegistered = true;
    }

    /**
     * Acts only while registered. If unregistering throws, the listener and the registered flag
     * stay set.
     */
    public void unregisterReceiver() {
        if (mRegistered) {
            try {
                mContext.unregisterReceiver(mVolumeBroadcastReceiver);
                this.mVolumeChangeListener = null;
                mRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface VolumeChangeListener {
        /**
         * @param volume 通话音量，按最大音量换算的百分比
         */
        void onVolumeChanged(int volume);
    }


    /**
     * Static, and it holds the observer only through a WeakReference, so a registered receiver
     * does not keep the observer strongly reachable.
     */
    public static class VolumeBroadcastReceiver extends BroadcastReceiver {
        private WeakReference<VolumeChangeObserver> mObserverWeakReference;

        public VolumeBroadcastReceiver(VolumeChangeObserver observer) {
            mObserverWeakReference = new WeakReference<>(observer);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (VOLUME_CHANGED_ACTION.equals(intent.getAction())) {
                // The -1 default means broadcasts that lack the extra never match the voice-call
                // stream.
                int streamType = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1);
                if (streamType == AudioManager.STREAM_VOICE_CALL) {
                    VolumeChangeObserver observer = mObserverWeakReference.get();
                    if (observer == null) {
                        return;
                    }
                    VolumeChangeListener changeListener = observer.getmVolumeChangeListener();
                    if (changeListener != null) {
                        int volume = observer.getCurrentVolume();
                        // Example: a current volume of 7 with a maximum of 15 gives 7 * 100 / 15 =
                        // 46, because integer division truncates.
                        if (volume >= 0) {
                            int max = observer.getMaxVolumne(); //获取最大音量
                            volume = volume * 100 / max;
                            changeListener.onVolumeChanged(volume);
                        }
                    }
                }
            }
        }
    }
}
