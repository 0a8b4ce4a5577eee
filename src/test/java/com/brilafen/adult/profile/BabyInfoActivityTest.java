/*
 * Completes the baby-info form for a freshly logged-in user and checks validation, saving and
 * routing. The birthday is set by confirming the date dialog and the sex by a radio button. Two
 * bad names are refused before a good one is saved. The user is then read back from the API and
 * from GlobalSetting.
 */
package com.brilafen.adult.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.profile.ui.BabyInfoActivity;
import com.brilafen.adult.profile.ui.BabySkillActivity;
import com.brilafen.adult.util.CalendarUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BabyInfoActivityTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void nameSexAndBirthdayAreSavedOnTheBackendAndTheRouterTargetOpens() {
        UserEntity user = Backend.login(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BabyInfoActivity.class);
        // fd_router_page names the activity to start once the form is saved.
        intent.putExtra("fd_router_page", BabySkillActivity.class.getName());
        ActivityController<BabyInfoActivity> controller = Robolectric.buildActivity(BabyInfoActivity.class, intent).setup();
        BabyInfoActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.et_nickname);
        TextView birthday = activity.findViewById(R.id.tv_birthday);
        Click.on(activity.findViewById(R.id.btn_choose_day));
        Click.on(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive));
        ((RadioGroup) activity.findViewById(R.id.rg_sex_choose)).check(R.id.rb_boy);
        ViewGroup tilName = activity.findViewById(R.id.til_name);
        // Each pair is a name and the error it should raise: first an empty name, then one with an
        // emoji.
        String[][] refused = {{"", activity.getString(R.string.name_error)}, {"小红😀", activity.getString(R.string.name_emoji_error)}};
        for (String[] input : refused) {
            name.setText(input[0]);
            Click.on(activity.findViewById(R.id.btn_finish));
            // The error text is read from the last child of the text-input layout, where it is
            // shown.
            assertEquals(input[1], ((TextView) tilName.getChildAt(tilName.getChildCount() - 1)).getText().toString());
        }

        name.setText("小红");
        Click.on(activity.findViewById(R.id.btn_finish));
        // Waiting on isFinishing lets the save complete before the backend is read.
        Backend.waitFor(activity::isFinishing);
        UserEntity saved = HttpApi.getStudentApi().getUserInfo(user.getUid(), GlobalSetting.getFdUserToken()).blockingFirst().body();
        assertEquals("小红", saved.getName());
        assertEquals(BabyInfoActivity.SEX_BOY, saved.getSex());
        // The stored birthday is the displayed date converted by CalendarUtil.getModifyUnixTime.
        assertEquals(CalendarUtil.getModifyUnixTime(birthday.getText().toString()), saved.getBirthday());
        // The local copy of the user in GlobalSetting is updated too.
        assertEquals("小红", GlobalSetting.getUserInfo().getName());
        assertEquals(BabySkillActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }
}
