/*
 * Walks the special-course flow from summary entry 2: its tabs, one tab's list, the course detail
 * with its video length and playback, and the appointment that opens the class list. Each screen
 * is built from the intent that the previous one started. Waits poll until asynchronous loads
 * land. The video length comes from metadata registered on the retriever shadow before the detail
 * screen opens.
 */
package com.brilafen.adult.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.R;
import com.brilafen.adult.adapter.fragment.FragmentStatePagerAdapter;
import com.brilafen.adult.course.entity.SummaryEntity;
import com.brilafen.adult.course.ui.CourseTeacherActivity;
import com.brilafen.adult.course.ui.SpecialCourseActivity;
import com.brilafen.adult.course.ui.SpecialCourseDetailActivity;
import com.brilafen.adult.net.HttpApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class SpecialCourseTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void tabCoursesDetailThenTeachers() {
        // Summary entry 2 is passed to the screen as a parcelable extra.
        SummaryEntity special = HttpApi.getStudentApi().getSummary().blockingFirst().body().get(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialCourseActivity.class)
                .putExtra(SpecialCourseActivity.REQUEST_PARAMS, special);
        ActivityController<SpecialCourseActivity> controller = Robolectric.buildActivity(SpecialCourseActivity.class, intent).setup();
        SpecialCourseActivity activity = controller.get();
        ViewGroup tabs = activity.findViewById(R.id.tbl_summary);
        // Three tabs load, and tab 1 is 形体.
        Backend.waitFor(() -> tabs.getChildCount() == 3);
        assertEquals("形体", ((TextView) tabs.getChildAt(1)).getText().toString());

        tabs.getChildAt(1).performClick();
        ViewPager pager = activity.findViewById(R.id.vp_detail);
        RecyclerView list = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rcv_detail);
        Backend.waitFor(() -> list.getChildCount() == 2);
        assertEquals("形体塑造", ((TextView) list.getChildAt(0).findViewById(R.id.tv_special_title)).getText().toString());

        // the decoder (a device) reads the demo's length
        ShadowMediaMetadataRetriever.addMetadata("https://video.brilafen.invalid/demo.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "180000");
        list.getChildAt(0).performClick();
        ActivityController<SpecialCourseDetailActivity> detailController =
                Robolectric.buildActivity(SpecialCourseDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        SpecialCourseDetailActivity detail = detailController.get();
        assertEquals("形体塑造", ((TextView) detail.findViewById(R.id.tv_course_name)).getText().toString());
        TextView length = detail.findViewById(R.id.tv_video_length);
        Backend.waitFor(() -> length.getText().length() > 0);
        assertEquals("00:03:00", length.getText().toString());
        // Play is clicked twice, with the main looper run after each click. After that, the length
        // block is gone.
        for (int play = 0; play < 2; play++) {
            detail.findViewById(R.id.ibtn_play_video).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, detail.findViewById(R.id.ll_video_length).getVisibility());

        // Appointing opens the class list, and building it from that intent shows one class,
        // taught by 王芳.
        detail.findViewById(R.id.btn_appoint).performClick();
        ActivityController<CourseTeacherActivity> teachers =
                Robolectric.buildActivity(CourseTeacherActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        RecyclerView classes = teachers.get().findViewById(R.id.recyclerView);
        Backend.waitFor(() -> classes.getChildCount() == 1);
        assertEquals("王芳", ((TextView) classes.getChildAt(0).findViewById(R.id.tv_teacher_name)).getText().toString());
        // The screens are destroyed in reverse order of creation, with the detail screen stepped
        // through pause and stop first.
        teachers.destroy();
        detailController.pause().stop().destroy();
        controller.destroy();
    }
}
