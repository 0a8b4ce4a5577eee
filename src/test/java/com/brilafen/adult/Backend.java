package com.brilafen.adult;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.server.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;
import java.util.concurrent.Callable;

/**
 * Screen tests' helper: one backend stand-in per test JVM (the app is pointed at it before its first
 * request), a logged-in student, and waiting for answers while the main looper runs.
 */
public final class Backend {
    /**
     * Static, so the server starts once per JVM. The URL property is set only on that first start.
     */
    private static BackendServer server;
    /**
     * Each login gets a new 11-digit number; the first is "13900000001", the 10th "13900000010".
     */
    private static int phones;
    /** The app and the stand-in share one clock; in this zone it is about noon, so "today" has room on both sides. */
    private static final TimeZone NOON = TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).getHour()));

    public static BackendServer server() {
        // For example, at 15:40 UTC the zone is UTC-3, so local time reads 12:40.
        TimeZone.setDefault(NOON);
        enableClicks();
        if (server == null) {
            // Port 0 lets the system choose a free port. url() reports the one actually used.
            server = BackendServer.start(0);
            // This must be set before the app's first request reads it. Later changes are not
            // picked up.
            System.setProperty("adult.http.url", server.url());
        }
        return server;
    }

    /** A new student logged in on the backend, with a name when given, cached as the login screen does. */
    public static UserEntity login(String name) {
        // session[1] is the token. session[0] is passed as the student's id to both calls below.
        String[] session = server().login(String.format("1390000%04d", ++phones));
        if (name != null) {
            HttpApi.getStudentApi().patchStudentInfo(session[0], session[0], name, null, 1, 0, 0, null, null, session[1]).blockingFirst();
        }
        UserEntity user = HttpApi.getStudentApi().getUserInfo(session[0], session[1]).blockingFirst().body();
        // Caching token and user here lets screens start as a logged-in student without passing
        // through the login screen.
        GlobalSetting.saveToken(session[1]);
        GlobalSetting.setUserInfo(user);
        return user;
    }

    /** ButterKnife lets clicks through again from the main looper; a test that ended before it ran must not block the next. */
    private static void enableClicks() {
        try {
            // This reads the library's private field by name. If that name changes, every test
            // fails here with an AssertionError.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (the app's answers arrive on it), or fails. */
    public static void waitFor(Callable<Boolean> condition) {
        // 10-second deadline. A condition that is already true returns without running the looper
        // even once.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) fail("timed out waiting");
                shadowOf(Looper.getMainLooper()).idle();
                // The short sleep gives background threads time to deliver answers, which are then
                // posted to the main looper.
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
