/*
 * Walks the booking screens against the BackendServer: appointment, category and series, grade and
 * group, time slot, status and regular plan status. Each test logs in a fresh student through
 * Backend. Earlier choices are seeded straight into GlobalSetting with saveCategory or saveContent
 * instead of walking those screens. Activities are started through start() so tearDown can destroy
 * them, and network answers are awaited with Backend.waitFor. The test instance subscribes to
 * FDEventBus, so events records which actions a screen posted.
 */
package com.brilafen.adult.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.appointment.entity.CategoryEntity;
import com.brilafen.adult.appointment.entity.GradeEntity;
import com.brilafen.adult.appointment.entity.GroupEntity;
import com.brilafen.adult.appointment.entity.SeriesEntity;
import com.brilafen.adult.appointment.entity.TimeEntity;
import com.brilafen.adult.appointment.ui.AppointmentActivity;
import com.brilafen.adult.appointment.ui.CategoryActivity;
import com.brilafen.adult.appointment.ui.ContentActivity;
import com.brilafen.adult.appointment.ui.RegularStatusActivity;
import com.brilafen.adult.appointment.ui.StatusActivity;
import com.brilafen.adult.appointment.ui.TimeActivity;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.main.ui.MainActivity;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.adult.util.eventbus.CommunicateEntity;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.mvp.utils.json.JsonParseUtil;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /**
     * Every controller built by start(), destroyed in tearDown after the main looper has been
     * drained.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Action of each CommunicateEntity received while this instance is registered, in arrival
     * order; tests only use contains, so duplicates do not matter.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Called before each test so the server URL and time zone are set and ButterKnife clicks
        // are re-enabled before any activity runs.
        Backend.server();
        FDEventBus.register(this);
    }

    @After
    public void tearDown() {
        // Unregisters first so events posted during teardown are not recorded; idling then runs
        // queued main-looper work before the activities are destroyed.
        FDEventBus.unRegister(this);
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
    }

    @Subscribe
    public void onMessageEvent(CommunicateEntity event) {
        events.add(event.getAction());
    }

    @Test
    public void appointmentShowsHoursLeftAndOpensCategoryOrContentOrTheNotEnoughDialog() {
        UserEntity user = Backend.login("小明");
        Backend.server().buy(user.getUid(), 1);
        AppointmentActivity a = start(AppointmentActivity.class, new Intent());
        // The text compare waits for the asynchronous user info; "10" is what the purchase made
        // just above must show.
        Backend.waitFor(() -> "10".equals(text(a, R.id.tv_left_hours)));

        // Before saveCategory the button opens CategoryActivity with source extra 1; once a
        // category and series are saved, the same tap opens ContentActivity instead.
        tap(a, R.id.btn_appoint);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(CategoryActivity.REQUEST_TYPE_SOURCE, 0));

        saveCategory(1, "爵士舞", 101, "基础系列");
        tap(a, R.id.btn_appoint);
        assertEquals(ContentActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Books one lesson per day at getNextTimeStamp(42 + day) + 3 × 3600, for example day 1
        // gives getNextTimeStamp(43) + 10800; ten bookings use up the ten hours. Posting
        // fd_refresh_user_info makes the screen fetch the user again, so the count drops to 0.
        for (int day = 1; day <= 10; day++) {
            Backend.server().book(user.getUid(), CalendarUtil.getNextTimeStamp(42 + day) + 3 * 3600);
        }
        FDEventBus.postEvent("fd_refresh_user_info");
        Backend.waitFor(() -> "0".equals(text(a, R.id.tv_left_hours)));
        tap(a, R.id.btn_appoint);
        // With zero hours left the button shows this dialog and starts no activity.
        assertEquals("课时不足", dialogText(R.id.tv_dialog_title));
        assertTrue(dialogText(R.id.tv_dialog_tip_desc).startsWith("剩余课时：0"));
    }

    @Test
    public void categoryThenSeriesAreSavedAndContentOpens() {
        Backend.login("小明");
        // Source 1 is the value AppointmentActivity sends; ContentActivity uses 2 when asking to
        // change the category.
        CategoryActivity a = start(CategoryActivity.class, new Intent().putExtra(CategoryActivity.REQUEST_TYPE_SOURCE, 1));
        GridView categories = a.findViewById(R.id.ngv_category);
        GridView series = a.findViewById(R.id.ngv_department);
        // The backend offers three categories. Picking position 0 loads that category's two
        // series, and position 1 chooses the second of them.
        Backend.waitFor(() -> categories.getCount() == 3);

        click(categories, 0);
        Backend.waitFor(() -> series.getCount() == 2);
        click(series, 1);
        tap(a, R.id.btn_h1_next);

        assertEquals("爵士舞", GlobalSetting.getFdDanceCategory().getName());
        assertEquals("进阶系列", GlobalSetting.getFdDanceSeries().getName());
        assertEquals(ContentActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Next stores both choices in GlobalSetting, opens ContentActivity and finishes this
        // screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void contentShowsGradesOfTheSavedSeriesThenGroupsAndOpensTime() {
        Backend.login("小明");
        saveCategory(1, "爵士舞", 101, "基础系列");
        ContentActivity a = start(ContentActivity.class, new Intent());
        GridView grades = a.findViewById(R.id.ngv_level);
        GridView groups = a.findViewById(R.id.ngv_level_child_content);
        // The header joins the saved category and series names with a dash and is set before any
        // request answers.
        assertEquals("爵士舞-基础系列", text(a, R.id.tv_category_series));
        Backend.waitFor(() -> grades.getCount() == 2);

        click(grades, 0);
        Backend.waitFor(() -> groups.getCount() == 2);
        // Position 1 picks the second group of the first grade, so the group saved here differs
        // from the one saveContent seeds.
        click(groups, 1);
        tap(a, R.id.btn_h1_next);
        assertEquals("一级", GlobalSetting.getFDGrade().getName());
        assertEquals("组合练习", GlobalSetting.getFDGroup().getName());
        assertEquals(TimeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Changing category goes through startActivityForResult with source 2. Saving another
        // category and then feeding back RESULT_OK makes the screen reread the header and grades
        // from GlobalSetting.
        tap(a, R.id.btn_change_category);
        Intent change = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(2, change.getIntExtra(CategoryActivity.REQUEST_TYPE_SOURCE, 0));
        saveCategory(2, "中国舞", 201, "古典系列");
        shadowOf(a).receiveResult(change, Activity.RESULT_OK, null);
        assertEquals("中国舞-古典系列", text(a, R.id.tv_category_series));
        // The newly saved series has a single grade, so the count falling from 2 to 1 shows the
        // grades were reloaded.
        Backend.waitFor(() -> grades.getCount() == 1);
    }

    @Test
    public void timeBooksAFreeSlotAndStatusShowsItAndChangesTheTeacher() {
        UserEntity user = Backend.login("小明");
        Backend.server().buy(user.getUid(), 1);
        // saveContent seeds category, series, grade and group, so TimeActivity starts as if the
        // earlier screens had been walked.
        saveContent();
        TimeActivity a = start(TimeActivity.class, new Intent());
        assertEquals("爵士舞 一级", text(a, R.id.tv_final_desc));

        // Day 40 of the 60-day strip; chooseDay asserts the strip length before tapping.
        GridView slots = chooseDay(a, 40);
        assertEquals("10课时", text(a, R.id.tv_class_hours));
        chooseSlot(a, slots, "19:00");
        tap(a, R.id.btn_confirm);
        // The booking answers asynchronously, so the test first peeks without consuming, then
        // takes the intent and starts StatusActivity with it unchanged.
        Backend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(StatusActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(events.contains("fd_refresh_user_info"));

        StatusActivity s = start(StatusActivity.class, result);
        // Expected time is getNextTimeStamp(40) + 19 × 3600, the chosen day at 19:00, formatted
        // the same way the screen formats it.
        assertEquals(CalendarUtil.format(CalendarUtil.getNextTimeStamp(40) + 19 * 3600, "MM月dd日 HH:mm"), text(s, R.id.tv_appoint_time));
        assertEquals("爵士舞 一级", text(s, R.id.tv_appoint_desc));
        assertEquals("林晓", text(s, R.id.tv_teacher_name));
        // Changing teacher needs the confirm dialog's positive button; the new name appears only
        // once the backend answers.
        tap(s, R.id.btn_change_teacher);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        Backend.waitFor(() -> "陈静".equals(text(s, R.id.tv_teacher_name)));

        // Finishing opens MainActivity and posts fd_to_course_list on the event bus.
        tap(s, R.id.btn_finish_appointment);
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(events.contains("fd_to_course_list"));
    }

    @Test
    public void bookingErrorsShowTheirDialogsAndAFailedTeacherChangeDisablesTheButton() throws Exception {
        UserEntity user = Backend.login("小明");
        saveContent();
        // No hours have been bought yet, so the first confirm gets the same low-hours dialog that
        // AppointmentActivity shows.
        TimeActivity a = start(TimeActivity.class, new Intent());
        GridView slots = chooseDay(a, 41);
        chooseSlot(a, slots, "19:00");
        tap(a, R.id.btn_confirm);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("课时不足", dialogText(R.id.tv_dialog_title));
        assertTrue(dialogText(R.id.tv_dialog_tip_desc).startsWith("剩余课时：0"));

        // After hours are bought, a lesson is booked directly at 19:00 on the chosen day.
        // Confirming 19:00 and then 19:30 on screen is rejected, and each case shows its own
        // message.
        Backend.server().buy(user.getUid(), 1);
        int day = CalendarUtil.getNextTimeStamp(41);
        Backend.server().book(user.getUid(), day + 19 * 3600);
        assertEquals("该时间已预约过课程", bookError(a));
        chooseSlot(a, slots, "19:30");
        assertEquals("该时间段已有课程，请选择其他时间", bookError(a));

        // Books group 10001 at 10:00 on that day through the API to get a CourseEntity, which
        // StatusActivity receives with status 200 as extras.
        CourseEntity course = HttpApi.getStudentApi().appointCourse(user.getUid(), GlobalSetting.getFdUserToken(),
                10001, 1, day + 10 * 3600).blockingFirst().body();
        StatusActivity s = start(StatusActivity.class, new Intent().putExtra(StatusActivity.APPOINTMENT_COURSE, course)
                .putExtra(StatusActivity.APPOINTMENT_CONTENT, "爵士舞 一级").putExtra(StatusActivity.APPOINTMENT_STATUS, 200));
        tap(s, R.id.btn_change_teacher);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        // When the backend has no other teacher for the slot, the change fails: the button is
        // disabled and an error dialog is shown.
        Backend.waitFor(() -> !s.findViewById(R.id.btn_change_teacher).isEnabled());
        assertEquals("更换老师失败", dialogText(R.id.tv_dialog_title));
        assertEquals("该时段暂无其他老师可更换", dialogText(R.id.tv_dialog_tip_desc));
    }

    @Test
    public void regularStatusShowsTheCourseHoursWeeklyTimesAndTeacher() {
        Backend.login("小明");
        // Takes the first plan returned for detail id 501 and hands it to RegularStatusActivity as
        // its intent extra.
        ScheduleCourseEntity plan = HttpApi.getStudentApi().getPlanByDetailId("501", null, null, 1, 1, 5).blockingFirst().body().get(0);
        RegularStatusActivity a = start(RegularStatusActivity.class, new Intent().putExtra(RegularStatusActivity.REQUEST_PARAMS, plan));
        assertEquals("在家跟老师直播学舞", text(a, R.id.tv_regular_course_desc));
        assertEquals("共1节", text(a, R.id.tv_course_period));
        assertEquals("林晓", text(a, R.id.tv_teacher_name));
        // Child 1 of cwtl_regular_status is read as the weekly times text, joined with " | ".
        TextView week = (TextView) ((ViewGroup) a.findViewById(R.id.cwtl_regular_status)).getChildAt(1);
        assertEquals("周一 19:00 | 周三 19:00", week.getText().toString());

        tap(a, R.id.btn_to_course_list);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(events.contains("fd_to_course_list"));
    }

    /**
     * setup drives the activity through create, start and resume; the controller is kept so
     * tearDown can destroy it.
     */
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Idling after the click runs posted main-looper work, so started intents and local state are
     * visible on return; network answers may still need waitFor.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Always reads the most recent dialog and asserts it is still showing, so an earlier,
     * dismissed dialog cannot satisfy the check.
     */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Fires the grid's item click as a tap would, with an item view built fresh by the adapter and
     * the position also used as the id.
     */
    private static void click(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /**
     * Parses minimal JSON holding only id and name. The names are spliced in unescaped, so they
     * must not contain quotes or backslashes.
     */
    private static void saveCategory(int categoryId, String category, int seriesId, String series) {
        GlobalSetting.setFdDanceCategory(JsonParseUtil.fromJsonObject("{\"id\":" + categoryId + ",\"name\":\"" + category + "\"}", CategoryEntity.class));
        GlobalSetting.setFdDanceSeries(JsonParseUtil.fromJsonObject("{\"id\":" + seriesId + ",\"name\":\"" + series + "\"}", SeriesEntity.class));
    }

    private static void saveContent() {
        saveCategory(1, "爵士舞", 101, "基础系列");
        GlobalSetting.setFDGrade(JsonParseUtil.fromJsonObject("{\"id\":1001,\"name\":\"一级\"}", GradeEntity.class));
        GlobalSetting.setFDGroup(JsonParseUtil.fromJsonObject("{\"id\":10001,\"name\":\"基础律动\"}", GroupEntity.class));
    }

    /**
     * Asserts the strip has all 60 day views laid out, taps the one at offset, and waits until
     * that day's slots have loaded.
     */
    private static GridView chooseDay(TimeActivity a, int offset) {
        RecyclerView days = a.findViewById(R.id.rcy_days);
        assertEquals(60, days.getChildCount());
        days.getChildAt(offset).performClick();
        GridView slots = a.findViewById(R.id.ngv_time_child_content);
        Backend.waitFor(() -> slots.getCount() > 0);
        return slots;
    }

    /**
     * Clicks each slot whose time_point equals point, then checks the summary shows it; if no slot
     * matches, the assert fails.
     */
    private static void chooseSlot(TimeActivity a, GridView slots, String point) {
        for (int i = 0; i < slots.getCount(); i++) {
            if (point.equals(((TimeEntity) slots.getAdapter().getItem(i)).getTime_point())) {
                click(slots, i);
            }
        }
        assertEquals(point, text(a, R.id.tv_final_time));
    }

    /** Confirms (after the button's one-second throttle) and answers the error dialog's text. */
    private static String bookError(TimeActivity a) throws InterruptedException {
        // The previous dialog is remembered so the wait ends only when a new one appears. The
        // one-second sleep outlasts the confirm button's throttle, and peekNextStartedActivity
        // being null shows the booking did not go through.
        Dialog last = ShadowDialog.getLatestDialog();
        Thread.sleep(1000);
        tap(a, R.id.btn_confirm);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != last);
        assertEquals("预约失败", dialogText(R.id.tv_dialog_title));
        assertNull(shadowOf(a).peekNextStartedActivity());
        return dialogText(R.id.tv_dialog_tip_desc);
    }
}
