/*
 * Logs in through the phone-and-code screen against the test backend and checks where each kind of
 * student is routed. The code is fetched from the server with captcha after it has been requested.
 * A student without a name is sent to baby info with the router target passed on. A named student
 * goes straight to the target.
 */
package com.brilafen.adult.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.companion.ui.CompanionListActivity;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.ui.BabyInfoActivity;
import com.brilafen.adult.profile.ui.BabySkillActivity;
import com.brilafen.adult.profile.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    /**
     * The router target goes in fd_router_page, which the activity either forwards or opens after
     * login.
     */
    private static ActivityController<LoginActivity> start(String routerPage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("fd_router_page", routerPage);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    /**
     * Sets the field's text directly.
     */
    private static void type(LoginActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void newStudentLogsInWithTheSentCodeAndGoesOnToBabyInfo() {
        String phone = "13811110001";
        ActivityController<LoginActivity> controller = start(BabySkillActivity.class.getName());
        LoginActivity activity = controller.get();
        TextView sendSms = activity.findViewById(R.id.btn_send_sms);
        type(activity, R.id.tiet_phone, phone);
        Click.on(sendSms);
        // Once the code is requested, the send button shows a 30s countdown, which is what the
        // wait looks for.
        Backend.waitFor(() -> "30s".equals(sendSms.getText().toString()));
        // The code is read back from the server for the same phone.
        String code = Backend.server().captcha(phone);
        assertNotNull(code);

        type(activity, R.id.tiet_code, code);
        Click.on(activity.findViewById(R.id.btn_login));
        Backend.waitFor(activity::isFinishing);
        // A successful login stores a token and the user's uid in GlobalSetting.
        assertNotNull(GlobalSetting.getFdUserToken());
        assertNotNull(GlobalSetting.getUserInfo().getUid());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A new student goes to baby info and carries the original router target along.
        assertEquals(BabyInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BabySkillActivity.class.getName(), next.getStringExtra("fd_router_page"));
        controller.destroy();
    }

    @Test
    public void invalidPhoneIsRefusedAndANamedStudentGoesToTheRouterTarget() {
        ActivityController<LoginActivity> controller = start(CompanionListActivity.class.getName());
        LoginActivity activity = controller.get();
        // A seven-digit number is refused: the phone error shows in the layout's last child, and
        // the server holds no code for it.
        type(activity, R.id.tiet_phone, "1381111");
        Click.on(activity.findViewById(R.id.btn_send_sms));
        ViewGroup tilPhone = activity.findViewById(R.id.til_phone);
        assertEquals(activity.getString(R.string.phone_error),
                ((TextView) tilPhone.getChildAt(tilPhone.getChildCount() - 1)).getText().toString());
        assertNull(Backend.server().captcha("1381111"));

        String phone = "13811110002";
        // The second student is created and named straight through the API, using the values
        // server.login returns, so the screen sees a named student.
        String[] session = Backend.server().login(phone);
        HttpApi.getStudentApi().patchStudentInfo(session[0], session[0], "小明", null, 1, 0, 0, null, null, session[1]).blockingFirst();
        // Here the code is requested through the API rather than the button, then typed in.
        HttpApi.getStudentApi().captcha(phone).blockingFirst();
        type(activity, R.id.tiet_phone, phone);
        type(activity, R.id.tiet_code, Backend.server().captcha(phone));
        Click.on(activity.findViewById(R.id.btn_login));
        Backend.waitFor(activity::isFinishing);
        // A named student skips baby info and opens the router target directly.
        assertEquals("小明", GlobalSetting.getUserInfo().getName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanionListActivity.class.getName(), next.getComponent().getClassName());
        controller.destroy();
    }
}
