/*
 * Covers the classroom flow for a student with a lesson booked today: the entry-method screen
 * (copy link, enter, scan a web device), the entry-status screen, and the room itself. The room
 * checks cover joins, mute signals, feedback and leaving, plus a forced logout. Each test gets a
 * fresh instance, so lessonToday fills server, uid, token and course before every test. The Agora
 * classes let the tests inject joins, departures and signalling messages, and the backend's entry
 * status is re-read to verify each exit.
 */
package com.brilafen.adult.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.room.entity.EnterStatusEntity;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.adult.room.ui.EnterMethodActivity;
import com.brilafen.adult.room.ui.EnterStatusActivity;
import com.brilafen.adult.room.ui.RoomActivity;
import com.brilafen.adult.view.dialog.FeedBackDialog;
import com.brilafen.adult.view.dialog.LoadingDialog;
import com.brilafen.server.BackendServer;
import com.duoyi.qrscan.activity.MipcaCaptureActivity;

import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.RtcEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClassroomTest {
    private BackendServer server;
    private String uid;
    private String token;
    /**
     * Null until lessonToday finds a lesson today; the booking loop runs until it is set.
     */
    private CourseEntity course;

    /** A student with a lesson today: a few minutes ahead, or a lesson later when the stand-in's teachers are all booked then. */
    @Before
    public void lessonToday() {
        server = Backend.server();
        uid = Backend.login("小舞").getUid();
        token = GlobalSetting.getFdUserToken();
        server.buy(uid, 1);
        // Tries slots starting 300 seconds from now and moves 2700 seconds later on each failure
        // (now+300, now+3000, now+5700…); a RuntimeException from book or from the today-course
        // call marks the slot as taken, and the loop ends once a non-null course comes back.
        for (int start = (int) (System.currentTimeMillis() / 1000) + 300; course == null; start += 2700) {
            try {
                server.book(uid, start);
                course = HttpApi.getStudentApi().getTodayCourse(uid, token).blockingFirst().body();
            } catch (RuntimeException allBooked) {
                // 该时段已约满
            }
        }
    }

    @Test
    public void enterMethodCopiesTheLinkAndEntersTheRoom() {
        Intent intent = new Intent().putExtra(EnterMethodActivity.COURSE_PARAMS, course);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        ActivityController<EnterMethodActivity> controller = Robolectric.buildActivity(EnterMethodActivity.class, intent).setup();
        EnterMethodActivity activity = controller.get();
        TextView link = activity.findViewById(R.id.tv_room_link);
        // The link text is filled from a backend reply, so the test waits for it to be non-empty
        // before comparing.
        Backend.waitFor(() -> link.length() > 0);
        assertEquals("https://class.brilafen.invalid/web", link.getText().toString());
        activity.findViewById(R.id.btn_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.btn_enter_room).performClick();
        // peekNextStartedActivityForResult leaves the intent in place, so the wait does not
        // consume it and the next line can still take it.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent room = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        LiveEntity live = room.getParcelableExtra(RoomActivity.LIVE_PARAMS);
        // The room channel name is "class_" plus the lesson's temp class id, the same form the
        // channel signals use in the room test.
        assertEquals("class_" + course.getTemp_class_id(), live.getChannel_name());
        controller.destroy();
    }

    @Test
    public void qrResultAuthorisesTheWebDeviceThenEnteringConflicts() {
        Intent intent = new Intent().putExtra(EnterMethodActivity.COURSE_PARAMS, course);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.CAMERA);
        ActivityController<EnterMethodActivity> controller = Robolectric.buildActivity(EnterMethodActivity.class, intent).setup();
        EnterMethodActivity activity = controller.get();
        activity.findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MipcaCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Delivers "web-device-1" as the scanner's result extra, which the activity turns into an
        // authorisation request for this lesson.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "web-device-1"));
        Backend.waitFor(() -> "授权成功".equals(dialogText(R.id.tv_dialog_tip_desc)));
        EnterStatusEntity status = HttpApi.getStudentApi().getEntryStatus(course.getTemp_class_id(), uid, token).blockingFirst().body();
        // After web authorisation the entry status reports device type 2, and entering from this
        // phone then shows the conflict message.
        assertEquals(2, status.getDevice_type());

        activity.findViewById(R.id.btn_enter_room).performClick();
        Backend.waitFor(() -> activity.getString(R.string.enter_room_conflict).equals(dialogText(R.id.tv_dialog_tip_desc)));
        controller.destroy();

        // 没带课程打开时，扫到的结果不发授权（也不崩溃）
        controller = Robolectric.buildActivity(EnterMethodActivity.class, new Intent()).setup();
        EnterMethodActivity bare = controller.get();
        bare.findViewById(R.id.btn_scan).performClick();
        shadowOf(bare).receiveResult(shadowOf(bare).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result", "web-device-2"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        controller.destroy();
    }

    @Test
    public void enterStatusQuitsTheOtherPhone() {
        // Live params are fetched first, and the status screen built from the entry status read
        // next is expected to show the other-phone text.
        HttpApi.getStudentApi().getLiveParams(course.getTemp_class_id(), uid, token).blockingFirst();
        EnterStatusEntity status = HttpApi.getStudentApi().getEntryStatus(course.getTemp_class_id(), uid, token).blockingFirst().body();
        Intent intent = new Intent().putExtra(EnterStatusActivity.ENTER_STATUS_PARAMS, status)
                .putExtra(EnterStatusActivity.COURSE_PARAMS, course);
        ActivityController<EnterStatusActivity> controller = Robolectric.buildActivity(EnterStatusActivity.class, intent).setup();
        EnterStatusActivity activity = controller.get();
        assertEquals(activity.getString(R.string.enter_on_other_phone), ((TextView) activity.findViewById(R.id.tv_enter_type)).getText().toString());
        activity.findViewById(R.id.btn_quit_room).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        // Quitting is confirmed in a dialog; the activity finishes once the backend call
        // completes, after which entry status reads 0.
        Backend.waitFor(activity::isFinishing);
        status = HttpApi.getStudentApi().getEntryStatus(course.getTemp_class_id(), uid, token).blockingFirst().body();
        assertEquals(0, status.getStatus());
        controller.destroy();
    }

    @Test
    public void roomShowsTheClassTakesSignalsAndFeedbackThenLeaves() {
        ActivityController<RoomActivity> controller = Robolectric.buildActivity(RoomActivity.class, roomIntent()).setup();
        RoomActivity activity = controller.get();
        // Entering the room shows a confirmation dialog first; the LOGIN_SUCCESS log marks the
        // signalling login and the local video view added to fl_self.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        Backend.waitFor(() -> !ShadowLog.getLogsForTag("LOGIN_SUCCESS").isEmpty());
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.fl_self)).getChildCount());

        int teacherUid = course.getTeacher_data().getUid();
        // The teacher's uid is routed to the teacher frame and uid 20001 to the student list, so
        // each container holds one child.
        RtcEngine.simulateUserJoined(teacherUid);
        RtcEngine.simulateUserJoined(20001);
        FrameLayout teacher = activity.findViewById(R.id.fl_teacher);
        ViewGroup students = activity.findViewById(R.id.rclv_students);
        Backend.waitFor(() -> teacher.getChildCount() == 1 && students.getChildCount() == 1);
        // An instant message from the teacher carrying action_mute_self mutes this student's local
        // audio.
        AgoraAPIOnlySignal.receiveInstantMessage(String.valueOf(teacherUid), teacherUid, "{\"action\":\"action_mute_self\"}");
        Backend.waitFor(RtcEngine::isLocalAudioMuted);
        // 老师给全班的取消静音、静音信令；名单外的学员离线不影响名单
        String channel = "class_" + course.getTemp_class_id();
        AgoraAPIOnlySignal.receiveChannelMessage(channel, String.valueOf(teacherUid), teacherUid, "{\"action\":\"action_unmute_others\"}");
        Backend.waitFor(() -> !RtcEngine.isRemoteAudioMuted(20001));
        AgoraAPIOnlySignal.receiveChannelMessage(channel, String.valueOf(teacherUid), teacherUid, "{\"action\":\"action_mute_others\"}");
        Backend.waitFor(() -> RtcEngine.isRemoteAudioMuted(20001));
        // 20002 never joined, so its going offline leaves the list alone; only 20001 going offline
        // empties it.
        RtcEngine.simulateUserOffline(20002, 0);
        RtcEngine.simulateUserOffline(20001, 0);
        Backend.waitFor(() -> students.getChildCount() == 0);

        activity.findViewById(R.id.btn_feedback).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FeedBackDialog);
        Dialog feedback = ShadowDialog.getLatestDialog();
        // The first feedback option sits at child index 1 of the option group; checking it makes
        // the backend record the complaint as the JSON array ["老师迟到"].
        CheckBox first = (CheckBox) ((ViewGroup) feedback.findViewById(R.id.mcl_feedback)).getChildAt(1);
        assertEquals("老师迟到", first.getText().toString());
        first.setChecked(true);
        feedback.findViewById(R.id.btn_dialog_positive).performClick();
        Backend.waitFor(() -> activity.getString(R.string.dialog_feedback_result_desc).equals(dialogText(R.id.tv_dialog_tip_desc)));
        assertEquals(List.of("[\"老师迟到\"]"), server.complaints(course.getTemp_class_id()));

        // Closing also asks for confirmation; once finished, the backend's entry status is back to
        // 0.
        activity.findViewById(R.id.ibtn_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        Backend.waitFor(activity::isFinishing);
        assertEquals(0, HttpApi.getStudentApi().getEntryStatus(course.getTemp_class_id(), uid, token).blockingFirst().body().getStatus());
        controller.destroy();
    }

    @Test
    public void logoutSignalLeavesTheRoomAsForced() {
        ActivityController<RoomActivity> controller = Robolectric.buildActivity(RoomActivity.class, roomIntent()).setup();
        RoomActivity activity = controller.get();
        // A logout instant message addressed to the student's own uid (parsed as int) forces the
        // room to finish with RESULT_OK.
        AgoraAPIOnlySignal.receiveInstantMessage(uid, Integer.parseInt(uid), "{\"action\":\"logout\"}");
        Backend.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        controller.destroy();
    }

    private Intent roomIntent() {
        // Fetches live params anew for each room test so the room starts with the channel and
        // lesson data the backend issues now.
        LiveEntity live = HttpApi.getStudentApi().getLiveParams(course.getTemp_class_id(), uid, token).blockingFirst().body();
        return new Intent().putExtra(RoomActivity.LIVE_PARAMS, live).putExtra(RoomActivity.COURSE_PARAMS, course);
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog exists or the latest one is not showing, so waitFor
        // conditions stay false until the dialog actually appears.
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
