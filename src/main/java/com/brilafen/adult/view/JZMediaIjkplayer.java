/*
 * Playback engine for the Jzvd video view, backed by IjkMediaPlayer. prepare creates a fresh
 * player for the data source's current URL and starts asynchronous preparation. The player then
 * calls onPrepared, which starts playback and notifies the current Jzvd on the main thread;
 * onCompletion forwards end of playback the same way. start, pause, isPlaying, seekTo, setSurface,
 * setVolume and setSpeed use the player field without a null check, so prepare must run first.
 * release, getCurrentPosition and getDuration tolerate a player not yet created, and the two
 * getters return 0 in that case.
 */
package com.brilafen.adult.view;

import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 用 ijkplayer 播放的 JZ 播放内核（jiaozivideoplayer 6.4.1 的 JZMediaInterface）；
 * 播放器的回调转到主线程交给当前的 Jzvd
 */
public class JZMediaIjkplayer extends JZMediaInterface implements IjkMediaPlayer.OnPreparedListener,
        IjkMediaPlayer.OnCompletionListener {
    /**
     * Null until the first prepare; each prepare replaces it with a new instance.
     */
    private IjkMediaPlayer ijkMediaPlayer;

    @Override
    public void start() {
        ijkMediaPlayer.start();
    }

    @Override
    public void prepare() {
        ijkMediaPlayer = new IjkMediaPlayer();
        // Listeners are attached before prepareAsync, so the prepared and completion callbacks
        // reach this object.
        ijkMediaPlayer.setOnPreparedListener(this);
        ijkMediaPlayer.setOnCompletionListener(this);
        ijkMediaPlayer.setDataSource(jzDataSource.getCurrentUrl().toString());
        // Returns at once; readiness is reported later through onPrepared.
        ijkMediaPlayer.prepareAsync();
    }

    @Override
    public void pause() {
        ijkMediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return ijkMediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        ijkMediaPlayer.seekTo(time);
    }

    @Override
    public void release() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.release();
        }
    }

    @Override
    public long getCurrentPosition() {
        return ijkMediaPlayer != null ? ijkMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return ijkMediaPlayer != null ? ijkMediaPlayer.getDuration() : 0;
    }

    @Override
    public void setSurface(Surface surface) {
        ijkMediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        ijkMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setSpeed(float speed) {
        ijkMediaPlayer.setSpeed(speed);
    }

    @Override
    public void onPrepared(IjkMediaPlayer mp) {
        // Playback starts here, before the view hears about it.
        ijkMediaPlayer.start();
        // View updates go through the main-thread handler, so they run on the UI thread whatever
        // thread the player calls back on.
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // The current view is looked up when the task runs; if none exists by then, the
                // notification is dropped.
                Jzvd jzvd = JzvdMgr.getCurrentJzvd();
                if (jzvd != null) {
                    jzvd.onPrepared();
                }
            }
        });
    }

    @Override
    public void onCompletion(IjkMediaPlayer mp) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                Jzvd jzvd = JzvdMgr.getCurrentJzvd();
                if (jzvd != null) {
                    jzvd.onAutoCompletion();
                }
            }
        });
    }
}
