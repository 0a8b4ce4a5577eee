/*
 * Shows the today-course fragment in a bare Robolectric activity and checks it against the test
 * backend. setUp logs a user in and calls server.buy for them with 1. Tests that need a lesson
 * book one at a Unix start time before calling show, which builds the host and commits the
 * fragment. The host controller is shared with tearDown, which destroys it, so every test must
 * call show.
 */
package com.brilafen.adult.course;

import static com.brilafen.adult.course.MyCoursesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.view.View;

import com.brilafen.adult.Backend;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.course.ui.TodayCourseFragment;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.adult.room.ui.RoomActivity;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TodayCourseTest {

    private BackendServer server;
    private ActivityController<Activity> host;
    private UserEntity user;

    @Before
    public void setUp() {
        server = Backend.server();
        user = Backend.login("今日");
        server.buy(user.getUid(), 1);
    }

    @After
    public void tearDown() {
        host.destroy();
    }

    /**
     * Returns the window's decor view rather than the fragment's own view, so lookups through it
     * still work after the fragment's view is rebuilt.
     */
    private View show() {
        host = Robolectric.buildActivity(Activity.class).setup();
        host.get().getFragmentManager().beginTransaction().add(android.R.id.content, new TodayCourseFragment()).commitNow();
        return host.get().getWindow().getDecorView();
    }

    @Test
    public void todaysLessonChangesTeacherAndCancels() {
        // Unix seconds forty minutes ahead, e.g. now 1000000 gives 1002400; at this distance the
        // card shows a countdown, unlike the five-minute booking below.
        int start = (int) (System.currentTimeMillis() / 1000) + 40 * 60;
        server.book(user.getUid(), start);
        View view = show();
        // The wait ends once the course time shows the booked start as formatted by CalendarUtil.
        Backend.waitFor(() -> CalendarUtil.format(start, null).equals(text(view, R.id.tv_course_time)));
        // The countdown is two digits, a colon and two digits, such as 39:59.
        assertTrue(text(view, R.id.tv_countdown).matches("\\d\\d:\\d\\d"));
        String teacher = text(view, R.id.tv_teacher_name);

        view.findViewById(R.id.btn_change_teacher).performClick();
        // Confirms the dialog the button opened; getLatestDialog returns the most recently shown
        // one.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        Backend.waitFor(() -> !teacher.equals(text(view, R.id.tv_teacher_name)));
        assertNotEquals("", text(view, R.id.tv_teacher_name));

        view.findViewById(R.id.btn_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        // Cancelling is confirmed the same way; afterwards the no-course panel appears and the
        // course panel is gone.
        Backend.waitFor(() -> view.findViewById(R.id.ll_today_no_course).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view.findViewById(R.id.ll_today_course).getVisibility());
        // Remaining class hours, read straight from the backend, must be the string 10 after the
        // cancel.
        assertEquals("10", HttpApi.getStudentApi().getUserInfo(user.getUid(), GlobalSetting.getFdUserToken())
                .blockingFirst().body().getLeft_class_hours());
    }

    @Test
    public void aRecreatedViewStillHearsTheLogout() {
        View view = show();
        FragmentManager fragments = host.get().getFragmentManager();
        // Replacing with a plain fragment on the back stack and then popping it recreates the
        // today-course fragment's view; executePendingTransactions runs the replace before the
        // pop.
        fragments.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        fragments.executePendingTransactions();
        fragments.popBackStackImmediate();
        Backend.waitFor(() -> view.findViewById(R.id.ll_today_no_course).getVisibility() == View.VISIBLE);

        // The result is asserted right after posting, with no wait, so the recreated view must
        // react on the posting thread.
        FDEventBus.postEvent("fd_logout_success");
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_logout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_today_no_course).getVisibility());
    }

    @Test
    public void enteringOpensTheRoomWithTheLiveParams() {
        // Five minutes ahead, so the enter button is visible and the countdown hidden.
        int start = (int) (System.currentTimeMillis() / 1000) + 5 * 60;
        int lesson = server.book(user.getUid(), start);
        // Audio and camera permissions are granted before the click that enters the room.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.CAMERA);
        View view = show();
        Backend.waitFor(() -> CalendarUtil.format(start, null).equals(text(view, R.id.tv_course_time)));
        assertEquals(View.VISIBLE, view.findViewById(R.id.btn_in_course).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tv_countdown).getVisibility());

        view.findViewById(R.id.btn_in_course).performClick();
        Backend.waitFor(() -> shadowOf(host.get()).peekNextStartedActivity() != null);
        Intent room = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        LiveEntity live = room.getParcelableExtra(RoomActivity.LIVE_PARAMS);
        // The channel name is class_ followed by the lesson id that server.book returned, e.g.
        // lesson 7 gives class_7.
        assertEquals("class_" + lesson, live.getChannel_name());
    }
}
