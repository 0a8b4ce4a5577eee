/*
 * Runs the main activity and checks its home fragment against the test backend. The logged-in test
 * books a lesson 300 seconds ahead and reads today's course from the API to get expected values.
 * It then follows the video, plan and start-course buttons, reading each started intent through
 * started. The other test checks that customer service asks for the phone permission first and
 * dials only after it is granted. Each controller is destroyed in a finally block.
 */
package com.brilafen.adult.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.ui.CoursePlanActivity;
import com.brilafen.adult.main.ui.MainActivity;
import com.brilafen.adult.main.ui.WebActivity;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.room.ui.EnterMethodActivity;
import com.brilafen.adult.room.ui.EnterStatusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Set by each test before the helpers below read from it.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        Backend.server();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int children(int id) {
        return ((ViewGroup) activity.findViewById(id)).getChildCount();
    }

    /**
     * Waits for and consumes the next started intent. The one-element array carries it out of the
     * lambda. It is taken in the same call that tests it, because getNextStartedActivity removes
     * it from the queue.
     */
    private Intent started() {
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void loggedInShowsNameBannersTodaysLessonAndEntersByStatus() throws Exception {
        UserEntity user = Backend.login("小美");
        Backend.server().buy(user.getUid(), 1);
        Backend.server().book(user.getUid(), (int) (System.currentTimeMillis() / 1000) + 300);
        CourseEntity today = HttpApi.getStudentApi().getTodayCourse(user.getUid(), GlobalSetting.getFdUserToken())
                .blockingFirst().body();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            activity = controller.get();
            // Banner and video list must each hold two children, and the course frame must be
            // visible, before anything is read.
            Backend.waitFor(() -> children(R.id.home_xbanner) == 2 && children(R.id.rv_video) == 2
                    && activity.findViewById(R.id.fl_home_course).getVisibility() == View.VISIBLE);
            // The shown name is the login name with a fixed suffix appended.
            assertEquals("小美家长", text(R.id.tv_user_name));
            // The title shows the first_desc of the course fetched above.
            assertEquals(today.getFirst_desc(), text(R.id.tv_title_content));

            ((ViewGroup) activity.findViewById(R.id.rv_video)).getChildAt(1).performClick();
            Intent web = started();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            // The second video item opens the web screen with its URL in web_url_params.
            assertEquals("https://www.brilafen.invalid/mid/2.html", web.getStringExtra("web_url_params"));

            activity.findViewById(R.id.btn_course_content).performClick();
            Intent plan = started();
            assertEquals(CoursePlanActivity.class.getName(), plan.getComponent().getClassName());
            // The plan text passed on is the course's schedule_plan, trimmed.
            assertEquals(today.getSchedule_plan().trim(), plan.getStringExtra("course_plan_text"));

            activity.findViewById(R.id.btn_start_course).performClick();
            assertEquals(EnterMethodActivity.class.getName(), started().getComponent().getClassName());

            // 网页端已进入该课堂：再点“进入教室”（一秒防重复点击之后）转到已进入的状态页
            HttpApi.getStudentApi().authority("web-1", today.getTemp_class_id(), user.getUid(),
                    GlobalSetting.getFdUserToken()).blockingFirst();
            // 1100 ms passes the one-second click window by 100 ms, so this second tap is not
            // dropped.
            Thread.sleep(1100);
            activity.findViewById(R.id.btn_start_course).performClick();
            assertEquals(EnterStatusActivity.class.getName(), started().getComponent().getClassName());
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void customerServiceCallsOnlyOnceThePhonePermissionIsGranted() {
        Backend.login("小美");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            activity = controller.get();
            Backend.waitFor(() -> children(R.id.home_xbanner) == 2);
            activity.findViewById(R.id.ll_customer_service).performClick();
            // Idling the main looper runs the work the tap posted before the started intents are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            // Without the permission, the only started intent is the system permission request,
            // and an alert says the permission is denied; no call is made.
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals("电话 权限被禁止，需要手动打开",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

            // Once CALL_PHONE is granted, the same tap starts ACTION_CALL to the service number.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            activity.findViewById(R.id.ll_customer_service).performClick();
            Intent call = started();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:400-820-8820", call.getDataString());
        } finally {
            controller.destroy();
        }
    }
}
