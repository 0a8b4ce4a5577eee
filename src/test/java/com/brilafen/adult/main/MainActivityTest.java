/*
 * Drives the main activity through its tabs, update dialog, back handling, event-bus routes and
 * push registration. Tabs are found by fragment tag, and routes are triggered by posting action
 * strings on FDEventBus. One reply comes back on the same bus to this class, which registers
 * itself and stores the value in companionCount. Push state is checked in two SharedPreferences
 * files once the token appears.
 */
package com.brilafen.adult.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.R;
import com.brilafen.adult.course.ui.CourseListActivity;
import com.brilafen.adult.course.ui.SummaryFragment;
import com.brilafen.adult.main.ui.HomeFragment;
import com.brilafen.adult.main.ui.MainActivity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.profile.ui.LoginActivity;
import com.brilafen.adult.profile.ui.ProfileFragment;
import com.brilafen.adult.util.eventbus.CommunicateEntity;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.mvp.utils.SystemUtil;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Null until the companion-count reply arrives, which is what the wait checks.
     */
    private String companionCount;

    @Before
    public void setUp() {
        Backend.server();
    }

    /**
     * Runs only while this object is registered on the bus. It keeps the string value of
     * fd_show_companion_count events and ignores every other action.
     */
    @Subscribe
    public void onMessageEvent(CommunicateEntity entity) {
        if (entity.getAction().equals("fd_show_companion_count")) companionCount = entity.getStrValue();
    }

    /**
     * Sends a down and then an up back key event, as one press of the hardware key.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void startsOnHomeShowsTabsUpdateAndExitsOnSecondBack() {
        // With release 1.1 on the server, the activity is expected to show the update dialog; the
        // finally block sets release 1.0 again.
        Backend.server().release("1.1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity activity = controller.get();
            assertTrue(activity.getFragmentManager().findFragmentByTag("home_tag") instanceof HomeFragment);
            // Logged out, the header shows the login prompt and the course frame stays hidden.
            assertEquals("点击登录", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());
            assertEquals(View.GONE, activity.findViewById(R.id.fl_home_course).getVisibility());

            Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("版本更新", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
            assertEquals("1. 优化预约流程\n2. 修复已知问题",
                    ((TextView) dialog.findViewById(R.id.tv_dialog_tip_desc)).getText().toString());
            // The update dialog can be cancelled, so it is dismissed directly here.
            assertTrue(shadowOf(dialog).isCancelable());
            dialog.dismiss();

            // Each tab click makes its tagged fragment visible and hides home.
            activity.findViewById(R.id.rb_tab_appoint_class).performClick();
            assertTrue(activity.getFragmentManager().findFragmentByTag("summary_tag").isVisible());
            assertTrue(activity.getFragmentManager().findFragmentByTag("summary_tag") instanceof SummaryFragment);
            activity.findViewById(R.id.rb_tab_companion_list).performClick();
            assertTrue(activity.getFragmentManager().findFragmentByTag("profile_tag") instanceof ProfileFragment);
            assertTrue(activity.getFragmentManager().findFragmentByTag("profile_tag").isVisible());
            assertFalse(activity.getFragmentManager().findFragmentByTag("home_tag").isVisible());

            // onKeyDown returns false for a key the activity leaves alone, here volume up.
            assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
                    new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
            // The first back only shows the exit toast; the second, sent straight after, finishes
            // the activity.
            back(activity);
            assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            back(activity);
            assertTrue(activity.isFinishing());
        } finally {
            Backend.server().release("1.0");
            controller.destroy();
        }
    }

    @Test
    public void routesOpenTheirScreensOrLoginFirst() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity activity = controller.get();
            // Logged out, fd_show_my_course starts login instead and names the course list in
            // fd_router_page. The intent is read with no wait, so the route runs synchronously.
            FDEventBus.postEvent("fd_show_my_course");
            Intent login = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(CourseListActivity.class.getName(), login.getStringExtra("fd_router_page"));

            UserEntity user = Backend.login("小美");
            Backend.server().buy(user.getUid(), 1);
            // A lesson booked 86400 seconds, one day, in the past; with it, fd_to_course_list
            // opens the course list directly.
            Backend.server().book(user.getUid(), (int) (System.currentTimeMillis() / 1000) - 86400);
            FDEventBus.postEvent("fd_to_course_list");
            assertEquals(CourseListActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            // Registering before posting the request makes sure the reply is caught; the finally
            // block unregisters.
            FDEventBus.register(this);
            FDEventBus.postEvent("fd_get_companion_count");
            Backend.waitFor(() -> companionCount != null);
            // The count arrives as the string 1.
            assertEquals("1", companionCount);
        } finally {
            FDEventBus.unRegister(this);
            controller.destroy();
        }
    }

    @Test
    public void pushRegistersAtStartAndKeepsTheToken() {
        UserEntity user = Backend.login("小美");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            Context app = RuntimeEnvironment.getApplication();
            SharedPreferences xg = app.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
            SharedPreferences global = app.getSharedPreferences("fd_global_setting", Context.MODE_PRIVATE);
            // The test waits for the push token to appear, then checks that both preference files
            // hold the same token.
            Backend.waitFor(() -> global.getString("fd_push_token", null) != null);
            assertEquals(xg.getString("token", null), global.getString("fd_push_token", null));
            // The bind account is the uid, an underscore and the device id, e.g. uid 42 on device
            // abc gives 42_abc.
            String account = user.getUid() + "_" + SystemUtil.getDeviceId(app);
            assertEquals(account, global.getString("fd_push_bind_account", null));
            assertEquals(account, xg.getString("account", null));
            assertEquals("member", xg.getString("tag", null));
        } finally {
            controller.destroy();
        }
    }
}
