/*
 * Checks that the learning-report screen compares the student's last lesson with the report of the
 * lesson before it in the same course, and that it works for both orderings of the two report
 * templates. Each run seeds lessons on the backend and fetches the last report's detail over HTTP.
 * It passes that detail to the activity in its intent. It then waits for the quality list to fill
 * before reading its rows.
 */
package com.brilafen.adult.companion;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.R;
import com.brilafen.adult.companion.ui.LearningReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LearningReportActivityTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void comparesTheLastLessonWithThePreviousOneOfItsCourse() {
        // With lastParity 1 the last lesson's template gives higher grades than the third
        // lesson's, so the first two quality rows read 提升 (improved).
        ActivityController<LearningReportActivity> controller = open(1);
        LearningReportActivity activity = controller.get();
        RecyclerView quality = activity.findViewById(R.id.rv_quality_list);
        // The rows arrive asynchronously, so the test waits for all three before reading any of
        // them.
        Backend.waitFor(() -> quality.getChildCount() == 3);

        assertEquals("小明", ((TextView) activity.findViewById(R.id.tv_student_name)).getText().toString());
        String[] promotion = {"提升", "提升", "未变"};
        for (int i = 0; i < 3; i++) {
            assertEquals(promotion[i], ((TextView) quality.getChildAt(i).findViewById(R.id.tv_item_status)).getText().toString());
        }
        RecyclerView labels = activity.findViewById(R.id.rv_practice_list);
        assertEquals("手位正确", ((TextView) labels.getChildAt(1).findViewById(R.id.tv_problems)).getText().toString());
        assertEquals("需加强", ((TextView) labels.getChildAt(1).findViewById(R.id.tv_check_result)).getText().toString());
        // The first activity is destroyed before the second one is built, so only one report
        // screen exists at a time.
        controller.destroy();

        // 模板反过来（末节课偶数、第 3 节奇数）：等级下降
        controller = open(0);
        RecyclerView lower = controller.get().findViewById(R.id.rv_quality_list);
        Backend.waitFor(() -> lower.getChildCount() == 3);
        String[] decline = {"下降", "下降", "未变"};
        for (int i = 0; i < 3; i++) {
            assertEquals(decline[i], ((TextView) lower.getChildAt(i).findViewById(R.id.tv_item_status)).getText().toString());
        }
        controller.destroy();
    }

    /**
     * first is 19:00 on a Friday at least five weeks back. Plan 804 then meets weekly four times,
     * so its last lesson falls 21 days later. The single lesson at first + 20 × 86400 seconds is
     * therefore the day before it. If the booked id's parity differs from lastParity, one more
     * single lesson is booked 7200 seconds (two hours) later.
     */
    private static ActivityController<LearningReportActivity> open(int lastParity) {
        // This logs in 小明 and buys, but books no lessons of its own (n = 0).
        String uid = Reports.student(0, 0);
        int first = Reports.friday(5);
        // 末节课前一天约一节单次课（别的课程）：上一份报告须是同一课程的第 3 节。
        // 报告内容按 id 的奇偶取自 data.json 的两个模板：末节课和单次课的 id 奇偶相同（lastParity），第 3 节相反
        if (Backend.server().book(uid, first + 20 * 86400) % 2 != lastParity) {
            Backend.server().book(uid, first + 20 * 86400 + 7200);
        }
        // The id that enrol returns is used as the report id when the report detail is fetched.
        int id = Backend.server().enrol(uid, 804, first);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearningReportActivity.class)
                .putExtra(LearningReportActivity.LAST_REPORT_KEY, Reports.detail(uid, id));
        return Robolectric.buildActivity(LearningReportActivity.class, intent).setup();
    }
}
