/*
 * Walks the product-course flow from summary entry 1: its tabs, one tab's course list, the course
 * detail, the trial video and a sign-up after it. Data comes from the backend over HTTP. The
 * screens are chained by taking each started intent and building the next activity from it. The
 * student logs in only after the trial, so the logged-out behaviour is seen first.
 */
package com.brilafen.adult.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.adapter.fragment.FragmentStatePagerAdapter;
import com.brilafen.adult.appointment.ui.RegularStatusActivity;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.entity.SummaryEntity;
import com.brilafen.adult.course.ui.ProductCourseActivity;
import com.brilafen.adult.course.ui.ProductCourseDetailActivity;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.UserEntity;

import cn.jzvd.JZMediaManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProductCourseTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void tabPlansDetailTrialVideoAndSignUp() {
        // Summary entry 1 is passed to the screen whole, as a parcelable extra.
        SummaryEntity custom = HttpApi.getStudentApi().getSummary().blockingFirst().body().get(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductCourseActivity.class)
                .putExtra(ProductCourseActivity.REQUEST_PRODUCT, custom);
        ActivityController<ProductCourseActivity> controller = Robolectric.buildActivity(ProductCourseActivity.class, intent).setup();
        ProductCourseActivity activity = controller.get();
        ViewGroup tabs = activity.findViewById(R.id.tbl_summary);
        // The tabs load asynchronously; there are three of them, and tab 1 is 流行热舞.
        Backend.waitFor(() -> tabs.getChildCount() == 3);
        assertEquals("流行热舞", ((TextView) tabs.getChildAt(1)).getText().toString());

        tabs.getChildAt(1).performClick();
        ViewPager pager = activity.findViewById(R.id.vp_detail);
        // The fragment for tab 1 is taken from the pager's adapter, and its list is searched once
        // the click has selected that tab.
        RecyclerView list = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rcv_detail);
        Backend.waitFor(() -> list.getChildCount() == 2);
        assertEquals("《热浪》编舞", ((TextView) list.getChildAt(0).findViewById(R.id.tv_product_title)).getText().toString());

        list.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        ActivityController<ProductCourseDetailActivity> detailController = Robolectric.buildActivity(ProductCourseDetailActivity.class, detailIntent).setup();
        ProductCourseDetailActivity detail = detailController.get();
        TextView name = detail.findViewById(R.id.tv_course_name);
        Backend.waitFor(() -> name.getText().length() > 0);
        assertEquals("《热浪》编舞", name.getText().toString());
        assertEquals("林晓", ((TextView) detail.findViewById(R.id.tv_teacher_name)).getText().toString());

        // a logged-out student sees the trial; its end shows the sign-up overlay
        View attempt = detail.findViewById(R.id.fl_attempt);
        detail.findViewById(R.id.ibtn_play_video).performClick();
        // Starting playback hides the overlay until the trial ends.
        assertEquals(View.GONE, attempt.getVisibility());
        // Robolectric draws no TextureView: the display surface comes up here
        JZMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1, 1);
        Backend.waitFor(() -> attempt.getVisibility() == View.VISIBLE);
        // Replay hides the overlay again.
        detail.findViewById(R.id.btn_replay).performClick();
        assertEquals(View.GONE, attempt.getVisibility());

        // Logging in as 小美 with base skill "[1]" and a purchase lets the sign-up after the video
        // pass its checks.
        UserEntity user = Backend.login("小美");
        user.setDance_base_skill("[1]");
        GlobalSetting.setUserInfo(user);
        Backend.server().buy(user.getUid(), 1);
        detail.findViewById(R.id.btn_appoint_after_video).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        // The sign-up completes asynchronously, so the test waits until a start is queued and then
        // reads the status screen's course, plan 804.
        Backend.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent status = shadowOf(detail).getNextStartedActivity();
        assertEquals(RegularStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(804, ((ScheduleCourseEntity) status.getParcelableExtra(RegularStatusActivity.REQUEST_PARAMS)).getTch_course_plan_id());
        // The detail screen is stepped through pause and stop before it is destroyed, and the list
        // screen is destroyed last.
        detailController.pause().stop().destroy();
        controller.destroy();
    }
}
