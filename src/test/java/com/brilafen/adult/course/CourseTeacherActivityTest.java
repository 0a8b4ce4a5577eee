/*
 * Drives the class list that is opened with a course category id, together with the sign-up flow
 * on its rows. Logins, purchases and bookings go straight to the backend. A click on a row button
 * raises a dialog whose positive button is then pressed. Each outcome is read from the latest
 * dialog or from the next started activity. The controller, activity and list fields are set only
 * by open and are used by signUp and tearDown, so every test must call open.
 */
package com.brilafen.adult.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.appointment.ui.RegularStatusActivity;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.ui.CourseTeacherActivity;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.profile.ui.LoginActivity;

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
public class CourseTeacherActivityTest {
    private ActivityController<CourseTeacherActivity> controller;
    private CourseTeacherActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        Backend.server();
    }

    @After
    public void tearDown() {
        // This runs after every test and uses the controller that open stored.
        controller.destroy();
    }

    private void open(int categoryId, int classes) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseTeacherActivity.class)
                .putExtra(CourseTeacherActivity.REQUEST_PARAMS, categoryId);
        controller = Robolectric.buildActivity(CourseTeacherActivity.class, intent).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recyclerView);
        // The rows load asynchronously; for example, category 501 yields 3 rows.
        Backend.waitFor(() -> list.getChildCount() == classes);
    }

    private UserEntity student() {
        // Logs in 小美, sets the base-skill field to "[1]" and stores the changed user back in
        // GlobalSetting.
        UserEntity user = Backend.login("小美");
        user.setDance_base_skill("[1]");
        GlobalSetting.setUserInfo(user);
        return user;
    }

    /** Signs up for a class and answers the dialog then shown. */
    private Dialog signUp(int position) {
        list.getChildAt(position).findViewById(R.id.btn_to_course_detail).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_positive).performClick();
        // The wait ends on either outcome: a new dialog (a refusal) or a queued activity start (a
        // success). Peeking leaves the started intent in the queue, so the caller can still take
        // it.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != dialog || shadowOf(activity).peekNextStartedActivity() != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void signingUpConfirmsAndOpensTheStatus() {
        UserEntity user = student();
        // Buying before the screen opens lets the sign-up pass the remaining-hours check.
        Backend.server().buy(user.getUid(), 1);
        open(501, 3);
        assertEquals("林晓", ((TextView) list.getChildAt(0).findViewById(R.id.tv_teacher_name)).getText().toString());

        signUp(0);
        Intent status = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegularStatusActivity.class.getName(), status.getComponent().getClassName());
        ScheduleCourseEntity course = status.getParcelableExtra(RegularStatusActivity.REQUEST_PARAMS);
        // The first row's class is plan 801, which the status screen receives as a parcelable.
        assertEquals(801, course.getTch_course_plan_id());
    }

    @Test
    public void signUpGateAndRefusals() {
        // No student is logged in yet, so the first click opens the login screen instead of a
        // dialog.
        open(501, 3);
        list.getChildAt(0).findViewById(R.id.btn_to_course_detail).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        UserEntity user = student();
        // Once logged in without buying, the refusal reports 课时不足 and a remaining-hours count of
        // 0.
        assertEquals("课时不足", text(signUp(0), R.id.tv_dialog_title));
        assertEquals("剩余课时：0\n" + activity.getString(R.string.buy_course_hourse_tips), text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_tip_desc));

        Backend.server().buy(user.getUid(), 2);
        // Booking plan 801 directly through the API makes the first row refuse as already joined.
        HttpApi.getStudentApi().appointScheduleCourse(user.getUid(), GlobalSetting.getFdUserToken(), 801).blockingFirst();
        assertEquals("您已报名该课程", text(signUp(0), R.id.tv_dialog_tip_desc));
        // 809 meets at 801's hour on one of its days
        assertEquals("该时间段已有课程，请选择其他时间", text(signUp(2), R.id.tv_dialog_tip_desc));
    }
}
