/*
 * Answers the baby-skill questionnaire and checks which groups are required, how the answers are
 * stored and that they come back on reopening. The option helper finds buttons by index in each
 * choice layout, and Click taps them. The saved answers are read from the API as a JSON string and
 * parsed into DanceSkillEntity.
 */
package com.brilafen.adult.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.brilafen.adult.Backend;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.DanceSkillEntity;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.profile.ui.BabySkillActivity;
import com.brilafen.mvp.utils.json.JsonParseUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BabySkillActivityTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    private static ActivityController<BabySkillActivity> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BabySkillActivity.class);
        // The router target is this activity itself; after submitting, no further activity is
        // expected to start.
        intent.putExtra("fd_router_page", BabySkillActivity.class.getName());
        return Robolectric.buildActivity(BabySkillActivity.class, intent).setup();
    }

    /** The index-th option of a choice layout: its title comes first, a single choice holds them in a group. */
    private static CompoundButton option(Activity activity, int layoutId, int index) {
        ViewGroup layout = activity.findViewById(layoutId);
        View second = layout.getChildAt(1);
        // When the second child is a group, it holds the options of a single choice, so index
        // counts inside it. Otherwise the options follow the title directly, so index 3 is child
        // 4.
        return (CompoundButton) (second instanceof ViewGroup ? ((ViewGroup) second).getChildAt(index) : layout.getChildAt(index + 1));
    }

    @Test
    public void answersAreRequiredButFrogAndAreSavedAsDanceBaseSkill() {
        UserEntity user = Backend.login("小红");
        ActivityController<BabySkillActivity> controller = start();
        BabySkillActivity activity = controller.get();
        View submit = activity.findViewById(R.id.btn_submit_skill);
        // An empty submit is refused, and the waist toast comes first.
        Click.on(submit);
        assertEquals("请选择腰部技能", ShadowToast.getTextOfLatestToast());
        Click.on(option(activity, R.id.multi_waist, 1));
        Click.on(option(activity, R.id.multi_waist, 3));
        Click.on(option(activity, R.id.single_leg, 2));
        Click.on(submit);
        // With the waist answered, a leg group still lacks an answer, so the toast now names the
        // leg group.
        assertEquals("请选择腿部技能", ShadowToast.getTextOfLatestToast());
        // The frog question is left unanswered, and the submit still succeeds.
        Click.on(option(activity, R.id.single_2_leg, 0));
        Click.on(option(activity, R.id.single_situp, 1));
        Click.on(submit);
        Backend.waitFor(activity::isFinishing);
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.destroy();

        String json = HttpApi.getStudentApi().getUserInfo(user.getUid(), GlobalSetting.getFdUserToken()).blockingFirst().body().getDance_base_skill();
        DanceSkillEntity skill = JsonParseUtil.fromJsonObject(json, DanceSkillEntity.class);
        assertEquals(2, skill.getWaist().size());
        // Each stored id is the option index plus one: waist index 3 gives 4, single_leg index 2
        // gives 3, single_2_leg index 0 gives 1, single_situp index 1 gives 2.
        assertEquals(4, skill.getWaist().get(1).getId());
        assertEquals(3, skill.getLeg_vertical().getId());
        assertEquals(1, skill.getLeg_horizontal().getId());
        assertEquals(2, skill.getSitup().getId());
        // The unanswered optional question is stored as null.
        assertNull(skill.getLeg_frog());

        // Reopening the screen restores the saved choices; waist index 2 was never chosen and
        // stays unchecked.
        controller = start();
        activity = controller.get();
        assertTrue(option(activity, R.id.multi_waist, 1).isChecked());
        assertFalse(option(activity, R.id.multi_waist, 2).isChecked());
        assertTrue(option(activity, R.id.single_leg, 2).isChecked());
        assertTrue(option(activity, R.id.single_situp, 1).isChecked());
        controller.destroy();
    }
}
