/*
 * Checks in a Robolectric host activity that tapping the summary fragment's call-service button
 * starts an ACTION_CALL intent for the fixed service number. CALL_PHONE is granted before the tap,
 * and the controller is destroyed at the end.
 */
package com.brilafen.adult.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.brilafen.adult.Backend;
import com.brilafen.adult.R;
import com.brilafen.adult.course.ui.SummaryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SummaryFragmentTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void callServiceDialsThePhoneFromTheBackend() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        // commitNow attaches the fragment synchronously, so its button already exists for the
        // lookup that follows.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, new SummaryFragment()).commitNow();

        activity.findViewById(R.id.btn_call_service).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number to dial travels as the intent's tel: data URI.
        assertEquals("tel:400-820-8820", call.getDataString());
        controller.destroy();
    }
}
