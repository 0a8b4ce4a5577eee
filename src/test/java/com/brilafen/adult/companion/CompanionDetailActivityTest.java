/*
 * Seeds a student and an enrolment through Reports and the backend, then opens the first listed
 * report on the detail screen. Shown values are checked against a detail fetched directly for the
 * same report. The test then rates the teacher and checks the lesson-type texts and report link
 * for the last and the first lesson. open() builds the screen from a report and waits until the
 * teacher name matches, which marks the end of loading. The Events subscriber is registered only
 * while the screen is created, so it sees the count event posted then.
 */
package com.brilafen.adult.companion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.R;
import com.brilafen.adult.companion.entity.CompanionEntity;
import com.brilafen.adult.companion.entity.DetailEntity;
import com.brilafen.adult.companion.ui.CompanionDetailActivity;
import com.brilafen.adult.companion.ui.LearningReportActivity;
import com.brilafen.adult.util.eventbus.CommunicateEntity;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.adult.view.FDRatingBar;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CompanionDetailActivityTest {

    /**
     * A separate subscriber object, so registration can be limited to the screen's creation
     * without registering the test class itself.
     */
    public static class Events {
        final List<String> actions = new ArrayList<>();

        @Subscribe
        public void onMessageEvent(CommunicateEntity event) {
            actions.add(event.getAction());
        }
    }

    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void showsReportRatesTeacherAndOpensLearningReport() {
        String uid = Reports.student(0, 0);
        Backend.server().enrol(uid, 804, Reports.friday(5));
        List<CompanionEntity> reports = Reports.list(uid);
        // Index 0 is treated below as the course's last lesson and index 3 as its first, so the
        // list must hold at least four reports.
        CompanionEntity report = reports.get(0);
        Events events = new Events();
        FDEventBus.register(events);
        ActivityController<CompanionDetailActivity> controller = open(report);
        CompanionDetailActivity activity = controller.get();
        // Unregistered right after open, so actions from rating or clicks later in the test are
        // not collected.
        FDEventBus.unRegister(events);
        assertTrue(events.actions.contains("fd_get_companion_count"));

        DetailEntity detail = Reports.detail(uid, report.getId());
        // Expected values come from a direct detail fetch rather than constants, so the checks
        // follow whatever the backend generated.
        assertEquals(detail.getPerformance().get(0).getValue(), ((FDRatingBar) activity.findViewById(R.id.rb_comment_discipline)).getRating());
        RecyclerView labels = activity.findViewById(R.id.rv_practice_list);
        assertEquals(detail.getPractice().size(), labels.getChildCount());
        assertEquals(detail.getPractice().get(0).getName(), ((TextView) labels.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        RecyclerView quality = activity.findViewById(R.id.rv_quality_list);
        assertEquals(detail.getComprehensive_quality().get(0).getValue_desc(),
                ((TextView) quality.getChildAt(0).findViewById(R.id.tv_item_status)).getText().toString());

        // 评分：表情被拒绝，不发出请求；去掉表情后提交，评价锁定
        activity.findViewById(R.id.rb_satisfied).performClick();
        EditText comment = activity.findViewById(R.id.et_comment_teacher);
        View submit = activity.findViewById(R.id.btn_submit_score);
        // rb_satisfied was clicked above; once the emoji-free comment is accepted, that choice is
        // stored as score "4".
        comment.setText("老师很耐心😀");
        submit.performClick();
        assertEquals("评价内容不能包含表情", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Reports.detail(uid, report.getId()).getTch_score());
        comment.setText("老师很耐心");
        submit.performClick();
        // The submit button hiding is the sign that the request finished and the rating is locked.
        Backend.waitFor(() -> submit.getVisibility() == View.GONE);
        DetailEntity rated = Reports.detail(uid, report.getId());
        assertEquals("4", rated.getTch_score());
        assertEquals("老师很耐心", rated.getTch_comment());
        assertEquals("老师很耐心", ((TextView) activity.findViewById(R.id.tv_comment_show)).getText().toString());

        // 常规课的末节课：学“我”检查和“查看报告”，点它打开学习报告
        assertEquals("学“我”检查", ((TextView) activity.findViewById(R.id.tv_power_words)).getText().toString());
        View check = activity.findViewById(R.id.rl_check_report);
        assertEquals(View.VISIBLE, check.getVisibility());
        // The row passes the loaded DetailEntity as a parcelable extra, and its id must equal the
        // opened report's id.
        check.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LearningReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(report.getId(), ((DetailEntity) next.getParcelableExtra(LearningReportActivity.LAST_REPORT_KEY)).getId());
        // Destroyed before the same helper opens a second screen for another report.
        controller.destroy();

        // 首节课：能力测评，没有“查看报告”
        controller = open(reports.get(3));
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.cv_quality_view).getVisibility());
        assertEquals("能力测评", ((TextView) controller.get().findViewById(R.id.tv_power_words)).getText().toString());
        assertEquals(View.GONE, controller.get().findViewById(R.id.rl_check_report).getVisibility());
        controller.destroy();
    }

    /**
     * Waits on the teacher name, which is filled from the report during loading. A null
     * getTch_name throws inside the condition, and waitFor turns that into a failure at once.
     */
    private static ActivityController<CompanionDetailActivity> open(CompanionEntity report) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanionDetailActivity.class)
                .putExtra(CompanionDetailActivity.COMPANION_ENTITY_PARAMS, report);
        ActivityController<CompanionDetailActivity> controller = Robolectric.buildActivity(CompanionDetailActivity.class, intent).setup();
        TextView teacher = controller.get().findViewById(R.id.tv_teacher_name);
        Backend.waitFor(() -> report.getTch_name().equals(teacher.getText().toString()));
        return controller;
    }
}
