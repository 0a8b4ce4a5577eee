/*
 * Checks the companion report list. With seeded reports it covers paging, the new mark, and the
 * two row buttons that open the detail and plan screens. With no reports it covers the empty view.
 * Each test builds the activity with setup, waits on the RecyclerView's child count for the server
 * answers, and destroys the controller at the end.
 */
package com.brilafen.adult.companion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.R;
import com.brilafen.adult.companion.entity.CompanionEntity;
import com.brilafen.adult.companion.ui.CompanionDetailActivity;
import com.brilafen.adult.companion.ui.CompanionListActivity;
import com.brilafen.adult.course.ui.CoursePlanActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CompanionListActivityTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void listsReportsByPagesAndOpensDetailAndPlan() {
        // This seeded student ends up with six listed reports. The first page shows five, and
        // autoLoadMore fetches the remaining one, so the count goes from 5 to 6.
        String uid = Reports.student(6, 3);
        CompanionEntity newest = Reports.list(uid).get(0);
        ActivityController<CompanionListActivity> controller = Robolectric.buildActivity(CompanionListActivity.class).setup();
        CompanionListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> list.getChildCount() == 5);
        ((SmartRefreshLayout) activity.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        Backend.waitFor(() -> list.getChildCount() == 6);

        View item = list.getChildAt(0);
        assertEquals(newest.getTch_name(), ((TextView) item.findViewById(R.id.tv_teacher_name)).getText().toString());
        // tv_new shows on the first row and must hide after its detail button is clicked; the wait
        // covers the delay before the row updates.
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_new).getVisibility());
        item.findViewById(R.id.btn_view_comment).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the whole report as a parcelable, checked by id against the
        // first report fetched directly.
        assertEquals(newest.getId(), ((CompanionEntity) detail.getParcelableExtra(CompanionDetailActivity.COMPANION_ENTITY_PARAMS)).getId());
        Backend.waitFor(() -> list.getChildAt(0).findViewById(R.id.tv_new).getVisibility() == View.GONE);

        // The row is looked up again instead of reusing item, and its plan button must pass the
        // report's schedule_plan string unchanged.
        list.getChildAt(0).findViewById(R.id.btn_view_course_content).performClick();
        Intent plan = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoursePlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(newest.getSchedule_plan(), plan.getStringExtra(CoursePlanActivity.REQUEST_PARAMS));
        controller.destroy();
    }

    @Test
    public void noReportsShowsEmptyView() {
        Reports.student(0, 0);
        ActivityController<CompanionListActivity> controller = Robolectric.buildActivity(CompanionListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // With no reports the list holds a single child, the empty view, and the text sits in the
        // first child nested inside it.
        Backend.waitFor(() -> list.getChildCount() == 1);
        ViewGroup empty = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertEquals("还没有伴学记录", ((TextView) empty.getChildAt(0)).getText().toString());
        controller.destroy();
    }
}
