/*
 * Covers the student's own course screens: the calendar course list, lesson management with cancel
 * and drop, the refresh at each cancel deadline, the paged flow of class-hour changes and the plan
 * text page. Each test logs in its own named user and seeds lessons through the server held in the
 * field. It then builds the activity and polls its list until the expected rows arrive before
 * reading text from them. The helpers at the end convert a date and time into epoch seconds, read
 * a TextView by id, search the view tree for a calendar day cell, and swap the HTTP API for one
 * that cannot connect.
 */
package com.brilafen.adult.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.course.ui.ChangedCoursesActivity;
import com.brilafen.adult.course.ui.CourseListActivity;
import com.brilafen.adult.course.ui.CoursePlanActivity;
import com.brilafen.adult.course.ui.ManagerCourseActivity;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.net.api.StudentApi;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.mvp.http.RetrofitHelper;
import com.brilafen.server.BackendServer;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest {

    /**
     * Set before each test from Backend.server() and used to buy hours and book lessons for the
     * logged-in user.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.server();
    }

    @Test
    public void courseListShowsMarkedDaysAndTheChosenDaysLessons() {
        UserEntity user = Backend.login("课表");
        server.buy(user.getUid(), 1);
        LocalDate today = LocalDate.now();
        // This is the 1st of the month, or the 2nd when today is the 1st, so it is always a
        // different day in the same month.
        LocalDate other = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1);
        // There are three lessons at 03:07: today, the other day, and the 15th of next month.
        server.book(user.getUid(), at(today, "03:07"));
        server.book(user.getUid(), at(other, "03:07"));
        server.book(user.getUid(), at(today.plusMonths(1).withDayOfMonth(15), "03:07"));
        ActivityController<CourseListActivity> controller = Robolectric.buildActivity(CourseListActivity.class).setup();
        Activity activity = controller.get();
        ViewGroup list = activity.findViewById(R.id.recycler_view);
        CalendarView calendar = activity.findViewById(R.id.calendarView);

        // Today's list holds two children: a date header at index 0 and the lesson row at index 1.
        Backend.waitFor(() -> list.getChildCount() == 2);
        assertEquals(today.getMonthValue() + "月" + today.getDayOfMonth() + "日", text(list.getChildAt(0), R.id.tv_today_time));
        assertEquals(CalendarUtil.format(at(today, "03:07"), "yyyy/MM/dd HH:mm"), text(list.getChildAt(1), R.id.tv_start_time));

        // A day that has lessons shows its number, a newline and a dot. Clicking it swaps the list
        // to that day's lesson.
        day(calendar, other.getDayOfMonth() + "\n•").performClick();
        Backend.waitFor(() -> list.getChildCount() == 2
                && CalendarUtil.format(at(other, "03:07"), "yyyy/MM/dd HH:mm").equals(text(list.getChildAt(1), R.id.tv_start_time)));

        // Moving to the next month must mark the 15th, where the third lesson was booked.
        calendar.scrollToNext();
        Backend.waitFor(() -> day(calendar, "15\n•") != null);
        controller.destroy();
    }

    @Test
    public void managerCourseCancelsALessonAndOffersTheCallToDrop() {
        UserEntity user = Backend.login("管理");
        server.buy(user.getUid(), 2);
        String token = GlobalSetting.getFdUserToken();
        // Besides the plan 804 enrolment, the test books two single lessons 2 and 3 days ahead,
        // each 1260 seconds (21 minutes) past the current time of day.
        HttpApi.getStudentApi().appointScheduleCourse(user.getUid(), token, 804).blockingFirst();
        int now = (int) (System.currentTimeMillis() / 1000);
        server.book(user.getUid(), now + 2 * 86400 + 1260);
        server.book(user.getUid(), now + 3 * 86400 + 1260);
        // The phone number is fetched and stored so that the drop dialog and the call intent can
        // be checked against it.
        GlobalSetting.setCustomerPhone(HttpApi.getStudentApi().getCustomerPhone().blockingFirst().body().getPhone());
        ActivityController<ManagerCourseActivity> controller = Robolectric.buildActivity(ManagerCourseActivity.class).setup();
        ViewGroup list = controller.get().findViewById(R.id.recyclerView);

        // Three rows appear, and the first one shows teacher 林晓.
        Backend.waitFor(() -> list.getChildCount() == 3);
        assertEquals("林晓", text(list.getChildAt(0), R.id.tv_teacher_name));
        // Cancelling the second row and confirming removes it. Afterwards the server reports 15
        // class hours left.
        list.getChildAt(1).findViewById(R.id.btn_cancel_course).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        Backend.waitFor(() -> list.getChildCount() == 2);
        assertEquals("15", HttpApi.getStudentApi().getUserInfo(user.getUid(), token).blockingFirst().body().getLeft_class_hours());

        // CALL_PHONE is granted so that the drop dialog's confirm can start an ACTION_CALL intent
        // to the stored phone number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        list.getChildAt(0).findViewById(R.id.btn_drop_course).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.tv_dialog_tip_main).contains(GlobalSetting.getCustomerPhone()));
        dialog.findViewById(R.id.btn_dialog_positive).performClick();
        Intent call = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + GlobalSetting.getCustomerPhone(), call.getDataString());
        controller.destroy();
    }

    @Test
    public void managerCourseRefreshesEachRowAtItsCancelDeadline() {
        UserEntity user = Backend.login("到点");
        server.buy(user.getUid(), 1);
        // cancel deadlines, 30 minutes before the start, two and three hours away (clear of the other tests' lessons soon after now)
        int first = (int) (System.currentTimeMillis() / 1000) + 1800 + 7200;
        server.book(user.getUid(), first);
        server.book(user.getUid(), first + 3600);
        ActivityController<ManagerCourseActivity> controller = Robolectric.buildActivity(ManagerCourseActivity.class).setup();
        ViewGroup list = controller.get().findViewById(R.id.recyclerView);
        Backend.waitFor(() -> list.getChildCount() == 2);
        // only a rebind of a row writes its time again
        for (int row = 0; row < 2; row++) {
            ((TextView) list.getChildAt(row).findViewById(R.id.tv_course_time)).setText("");
        }
        // Advancing the main looper by 3 hours 1 minute passes both deadlines, so the delayed work
        // queued for them runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3).plusMinutes(1));
        // Both rows show their start time again even though it was cleared above, which proves
        // each row was rebound.
        assertEquals(CalendarUtil.format(first, "yyyy.MM.dd HH:mm"), text(list.getChildAt(0), R.id.tv_course_time));
        assertEquals(CalendarUtil.format(first + 3600, "yyyy.MM.dd HH:mm"), text(list.getChildAt(1), R.id.tv_course_time));
        controller.destroy();
    }

    @Test
    public void changedCoursesShowsTheFlowPaged() throws Exception {
        UserEntity user = Backend.login("明细");
        server.buy(user.getUid(), 1);
        int now = (int) (System.currentTimeMillis() / 1000);
        int lesson = 0;
        // Five lessons are booked on days 10 to 14 ahead, 2220 seconds past the current time of
        // day. lesson ends up holding the last id, the one on day 14.
        for (int i = 0; i < 5; i++) {
            lesson = server.book(user.getUid(), now + (10 + i) * 86400 + 2220);
        }
        // Cancelling that lesson adds a refund entry, which becomes the newest row.
        HttpApi.getStudentApi().cancelCourse(lesson, user.getUid(), GlobalSetting.getFdUserToken()).blockingFirst();
        ActivityController<ChangedCoursesActivity> controller = Robolectric.buildActivity(ChangedCoursesActivity.class).setup();
        ViewGroup list = controller.get().findViewById(R.id.recyclerView);

        // The first page holds 5 rows. The newest row is the refund, shown as +1 and 取消返还, and the
        // row after it is a booking shown as 预约成功.
        Backend.waitFor(() -> list.getChildCount() == 5);
        assertEquals("+1", text(list.getChildAt(0), R.id.tv_order_cost));
        assertEquals("取消返还", text(list.getChildAt(0), R.id.order_status));
        assertEquals("预约成功", text(list.getChildAt(1), R.id.order_status));
        SmartRefreshLayout refresh = controller.get().findViewById(R.id.smart_refresh_layout);
        // a load-more that fails leaves the next pull on the same page
        offline(() -> {
            refresh.autoLoadMore();
            Backend.waitFor(() -> "当前网络不可用,请检查你的网络设置".equals(ShadowToast.getTextOfLatestToast()));
        });
        // Back online, the same load-more brings the list to 7 rows, and the last row reads +10.
        refresh.autoLoadMore();
        Backend.waitFor(() -> list.getChildCount() == 7);
        assertEquals("+10", text(list.getChildAt(6), R.id.tv_order_cost));
        controller.destroy();
    }

    @Test
    public void coursePlanShowsTheTextItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursePlanActivity.class)
                .putExtra(CoursePlanActivity.REQUEST_PARAMS, "热身、基本功、组合");
        ActivityController<CoursePlanActivity> controller = Robolectric.buildActivity(CoursePlanActivity.class, intent).setup();
        assertEquals("热身、基本功、组合", text(controller.get().getWindow().getDecorView(), R.id.tv_course_plan));
        controller.destroy();
    }

    /** Runs the step with the network down: the app's requests fail to connect. */
    private static void offline(Runnable step) throws ReflectiveOperationException {
        // This replaces the private static studentApi through reflection with a service pointed at
        // port 1 on localhost. The finally block puts the original back even if the step throws.
        Field api = HttpApi.class.getDeclaredField("studentApi");
        api.setAccessible(true);
        Object online = api.get(null);
        api.set(null, RetrofitHelper.createService(StudentApi.class, "http://localhost:1/", new OkHttpClient()));
        try {
            step.run();
        } finally {
            api.set(null, online);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int at(LocalDate day, String time) {
        // This returns epoch seconds in the system zone; for example, (today, "03:07") gives
        // today's 03:07 as seconds since 1970.
        return (int) day.atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** The calendar's day cell showing the text (a marked day ends in a dot), or null. */
    private static View day(View view, String cell) {
        // The search is depth-first and returns the first match in child order. contentEquals
        // compares the cell text with the CharSequence that getText returns.
        if (view instanceof TextView && cell.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = day(((ViewGroup) view).getChildAt(i), cell);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
