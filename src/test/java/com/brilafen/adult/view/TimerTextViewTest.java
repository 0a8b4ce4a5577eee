/*
 * Drives TimerTextView on Robolectric's paused main looper, moving fake time with idleFor and
 * checking text, enabled state and listener calls. It covers a 30-second countdown, an hour-long
 * countdown with an early signal and a finish listener, and a countdown stopped at once.
 */
package com.brilafen.adult.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimerTextViewTest {

    /**
     * Records listener callbacks in order. JUnit makes a new instance for each test, so every test
     * starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private TimerTextView newTimer() {
        TimerTextView timer = new TimerTextView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        // The label the timer is expected to put back once the countdown ends or is stopped.
        timer.setText("获取验证码");
        return timer;
    }

    private void passSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void resendButtonCountsDownThenComesBack() {
        TimerTextView timer = newTimer();
        timer.startTimer(30);
        assertFalse(timer.isEnabled());
        assertEquals("30s", timer.getText().toString());
        passSeconds(29);
        assertEquals("1s", timer.getText().toString());
        assertFalse(timer.isEnabled());
        passSeconds(1);
        assertTrue(timer.isEnabled());
        assertEquals("获取验证码", timer.getText().toString());
    }

    @Test
    public void courseCountdownSignalsThenFinishesAtTheInterval() {
        TimerTextView timer = newTimer();
        timer.setExtraSignal(8);
        timer.setTimerListener(5, new TimerTextView.TimerListener() {
            @Override
            public void onFinish() {
                calls.add("finish");
            }

            @Override
            public void extraSignal() {
                calls.add("signal");
            }
        });
        // Expected trace with the listener's 5: the text starts at 1:00:00, five below the 3605
        // given. The signal has come by 3597 s in, when 8 s remain, and the text reads 1s at 3599
        // s in. Finish comes at 3600 s in, with 5 s still left.
        timer.startTimer(3600 + 5);
        assertEquals("1:00:00", timer.getText().toString());
        passSeconds(3600 + 5 - 8);
        assertEquals(List.of("signal"), calls);
        passSeconds(2);
        assertEquals("1s", timer.getText().toString());
        passSeconds(1);
        assertEquals(List.of("signal", "finish"), calls);
        assertTrue(timer.isEnabled());
    }

    @Test
    public void stopTimeStopsWithoutFinishing() {
        TimerTextView timer = newTimer();
        timer.startTimer(30);
        timer.stopTime();
        passSeconds(60);
        assertTrue(timer.isEnabled());
        assertEquals("获取验证码", timer.getText().toString());
    }
}
