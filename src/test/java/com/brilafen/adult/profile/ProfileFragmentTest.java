/*
 * Drives the profile tab end to end inside a bare host activity. After a login it waits for the
 * name to load, then checks that four menu rows each post one event-bus action. It also checks
 * that the experience-class entry starts the room activity for class 90001, and that buying and
 * booking followed by a refresh updates the hour counts and hides that entry. Finally, logout
 * clears the view, the stored user and the old token. Results that depend on backend replies are
 * awaited with Backend.waitFor rather than read at once.
 */
package com.brilafen.adult.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.profile.ui.ProfileFragment;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.adult.room.ui.RoomActivity;
import com.brilafen.adult.util.eventbus.CommunicateEntity;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /** Collects the actions the profile tab posts (MainActivity handles them). */
    public static class Events {
        final List<String> actions = new ArrayList<>();

        @Subscribe
        public void onMessageEvent(CommunicateEntity event) {
            // The action and the string value are joined with a colon only when a string value is
            // present, so the guide row records "fd_main_to_guide:fd_guide" while the other rows
            // record the bare action.
            actions.add(event.getStrValue() == null ? event.getAction() : event.getAction() + ":" + event.getStrValue());
        }
    }

    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void showsHoursRoutesMenuOpensTheExperienceClassAndLogsOut() {
        UserEntity user = Backend.login("小明");
        String token = GlobalSetting.getFdUserToken();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity host = controller.get();
        // commitNow attaches the fragment synchronously, so its views exist for the findViewById
        // calls that follow.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, new ProfileFragment()).commitNow();
        TextView name = host.findViewById(R.id.tv_profile_name);
        // The name view changes only once the user-info reply has been bound, so waiting on it
        // guarantees the experience-entry visibility below reflects a loaded user with no lessons.
        Backend.waitFor(() -> "小明家长".equals(name.getText().toString()));
        assertEquals(View.VISIBLE, host.findViewById(R.id.fl_experience_entry).getVisibility());

        Events events = new Events();
        // Registration covers just these four clicks, so the expected list holds exactly their
        // four actions in click order.
        FDEventBus.register(events);
        for (int id : new int[]{R.id.ll_profile_click, R.id.fl_course_list, R.id.fl_course_pay, R.id.fl_guide}) {
            Click.on(host.findViewById(id));
        }
        FDEventBus.unRegister(events);
        assertEquals(List.of("fd_baby_info", "fd_course_manager_list", "fd_to_pay_course", "fd_main_to_guide:fd_guide"), events.actions);

        // These permissions are granted before the experience click; the room start asserted below
        // is expected with them in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.CAMERA,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        Click.on(host.findViewById(R.id.fl_experience));
        Intent[] room = new Intent[1];
        // getNextStartedActivity consumes the intent, so the lambda stores it in a one-element
        // array to keep the value that made the condition true.
        Backend.waitFor(() -> (room[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(RoomActivity.class.getName(), room[0].getComponent().getClassName());
        assertEquals(90001, room[0].<LiveEntity>getParcelableExtra("room_live_params").getClass_id());
        assertEquals(90001, room[0].<CourseEntity>getParcelableExtra("room_course_params").getTemp_class_id());

        // One package is bought and a lesson is booked 86400 seconds (one day) ahead; after
        // autoRefresh the counts are expected as 9 left and 1 used, and the experience entry is
        // gone.
        Backend.server().buy(user.getUid(), 1);
        Backend.server().book(user.getUid(), (int) (System.currentTimeMillis() / 1000) + 86400);
        ((SmartRefreshLayout) host.findViewById(R.id.refreshLayout)).autoRefresh();
        TextView left = host.findViewById(R.id.tv_left_course);
        Backend.waitFor(() -> "9".equals(left.getText().toString()));
        assertEquals("1", ((TextView) host.findViewById(R.id.tv_cost_course)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.fl_experience_entry).getVisibility());

        Click.on(host.findViewById(R.id.btn_logout));
        // Logout goes through a confirmation dialog; only its positive button triggers the logout.
        Click.on(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive));
        Backend.waitFor(() -> host.getString(R.string.click_to_login).equals(name.getText().toString()));
        // After logout the hour count falls back to "-" and the logout button is INVISIBLE rather
        // than GONE.
        assertEquals("-", left.getText().toString());
        assertEquals(View.INVISIBLE, host.findViewById(R.id.btn_logout).getVisibility());
        assertNull(GlobalSetting.getUserInfo());
        assertEquals(605, HttpApi.getStudentApi().getUserInfo(user.getUid(), token).blockingFirst().code());
        controller.destroy();
    }
}
