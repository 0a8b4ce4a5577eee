/*
 * Tests the basic-course path from summary entry 0: its level tabs, the course types under one
 * level, and the course detail with its appoint button. A second test opens the detail screen
 * straight from an API item whose test field is blanked. Screens are chained by building each
 * activity from the intent the previous one started. Lists are read only after polling until their
 * rows arrive.
 */
package com.brilafen.adult.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.R;
import com.brilafen.adult.adapter.fragment.FragmentStatePagerAdapter;
import com.brilafen.adult.course.entity.BasicTypeItemEntity;
import com.brilafen.adult.course.entity.SummaryEntity;
import com.brilafen.adult.course.ui.CourseDetailActivity;
import com.brilafen.adult.course.ui.CourseTeacherActivity;
import com.brilafen.adult.course.ui.SummaryDetailActivity;
import com.brilafen.adult.net.HttpApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SummaryDetailActivityTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void levelTabsListCourseTypesAndOpenTheCourse() {
        // Summary entry 0 is the basic course, shown with the title 基础课.
        SummaryEntity basic = HttpApi.getStudentApi().getSummary().blockingFirst().body().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummaryDetailActivity.class)
                .putExtra(SummaryDetailActivity.REQUEST_SUMMARY, basic);
        ActivityController<SummaryDetailActivity> controller = Robolectric.buildActivity(SummaryDetailActivity.class, intent).setup();
        SummaryDetailActivity activity = controller.get();
        ViewGroup tabs = activity.findViewById(R.id.tbl_summary);
        // Four tabs load, and tab 2 is 初级.
        Backend.waitFor(() -> tabs.getChildCount() == 4);
        assertEquals("基础课", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("初级", ((TextView) tabs.getChildAt(2)).getText().toString());

        tabs.getChildAt(2).performClick();
        ViewPager pager = activity.findViewById(R.id.vp_detail);
        // This is tab 2's fragment, taken from the pager's adapter after the click selects it.
        RecyclerView list = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.rcv_detail);
        Backend.waitFor(() -> list.getChildCount() == 2);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_special_title);
        assertEquals("初级爵士舞初级", title.getText().toString());

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        ActivityController<CourseDetailActivity> detailController = Robolectric.buildActivity(CourseDetailActivity.class, detail).setup();
        CourseDetailActivity course = detailController.get();
        assertEquals("初级爵士舞初级", ((TextView) course.findViewById(R.id.tv_detail_title)).getText().toString());
        course.findViewById(R.id.btn_appoint).performClick();
        // Appointing passes category 503 to the class list as an int extra, and 0 is the default
        // used when it is missing.
        assertEquals(503, shadowOf(course).getNextStartedActivity().getIntExtra(CourseTeacherActivity.REQUEST_PARAMS, 0));
        // runs ButterKnife's posted re-enable of clicks, which a later test needs
        shadowOf(Looper.getMainLooper()).idle();
        detailController.destroy();
        controller.destroy();
    }

    @Test
    public void aCourseWithoutItsTestOpens() {
        // The test takes the first item of type list 2 and blanks its course_test, so the detail
        // screen opens with an empty test text.
        BasicTypeItemEntity course = HttpApi.getStudentApi().getBasicTypeList(2).blockingFirst().body().get(0);
        course.setCourse_test("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra(CourseDetailActivity.REQUEST_PARAMS, course)
                .putExtra(CourseDetailActivity.FROM_PAGE, CourseDetailActivity.PAGE_SUMMARY_DETAIL_ITEM_FRAGMENT);
        ActivityController<CourseDetailActivity> controller = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup();
        assertEquals("初级爵士舞初级", ((TextView) controller.get().findViewById(R.id.tv_detail_title)).getText().toString());
        assertEquals("", ((TextView) controller.get().findViewById(R.id.tv_course_check)).getText().toString());
        controller.destroy();
    }
}
