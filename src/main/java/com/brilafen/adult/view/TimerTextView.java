/*
 * Drives the countdown with a main-looper Handler that re-posts a single Runnable every second.
 * mRunning guards the saving and restoring of the original text, so repeated startTimer calls keep
 * the text from the first start. The shown value is remaining minus interval, so the visible count
 * reaches zero on the tick that finishes the timer. Call setTimerListener before startTimer, or
 * the threshold stays 0 and no callbacks run.
 */
package com.brilafen.adult.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时 TextView：startTimer(秒) 后每秒减一并显示剩余时间，计时中不可点；
 * 剩余秒数降到 interval 时结束（恢复原文字、可点，回调 onFinish），
 * 降到 extraSignal 时回调 extraSignal。
 */
public class TimerTextView extends TextView {
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private TimerListener mListener;
    /**
     * Stop threshold compared against mRemaining; 0 until setTimerListener sets it.
     */
    private long mInterval;
    /**
     * -1 keeps the signal off for any countdown that stops at or above zero.
     */
    private long mExtraSignal = -1;
    private long mRemaining;
    private boolean mRunning;
    private CharSequence mOriginalText;

    private Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The decrement happens before tick, so tick always sees the new remaining value.
            mRemaining--;
            tick();
        }
    };

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer(long seconds) {
        // Removing any pending tick first keeps a restart from running two chains, which would
        // count down twice per second.
        mHandler.removeCallbacks(mTick);
        if (!mRunning) {
            // Saved only on the first start; otherwise a restart mid-count would store the
            // countdown text as the original.
            mOriginalText = getText();
            mRunning = true;
        }
        setEnabled(false);
        mRemaining = seconds;
        tick();
    }

    public void stopTime() {
        mHandler.removeCallbacks(mTick);
        if (mRunning) {
            mRunning = false;
            setText(mOriginalText);
            setEnabled(true);
        }
    }

    /**
     * 剩余秒数为 seconds 时发出 extraSignal
     */
    public void setExtraSignal(long seconds) {
        mExtraSignal = seconds;
    }

    /**
     * 剩余秒数为 interval 时计时结束
     */
    public void setTimerListener(long interval, TimerListener listener) {
        mInterval = interval;
        mListener = listener;
    }

    private void tick() {
        // Checked before the extra signal, so an extraSignal at or below interval never fires.
        // Example: interval 0 and startTimer(3) show 3s, 2s, 1s, then finish at 0.
        if (mRemaining <= mInterval) {
            stopTime();
            if (mListener != null) {
                mListener.onFinish();
            }
            return;
        }
        // Exact match only, so a countdown started below the extraSignal value never triggers it.
        if (mRemaining == mExtraSignal && mListener != null) {
            mListener.extraSignal();
        }
        long left = mRemaining - mInterval;
        // Under a minute the text reads like "45s"; from 60 up, DateUtils gives MM:SS, for example
        // 90 becomes "01:30".
        setText(left < 60 ? left + "s" : DateUtils.formatElapsedTime(left));
        mHandler.postDelayed(mTick, 1000);
    }

    public interface TimerListener {
        void onFinish();

        void extraSignal();
    }
}
