/*
 * Opens the purchase-status screen for two status codes and checks its texts and the button that
 * leaves it. Code 1 shows waiting text and its result button posts fd_show_profile, while code 3
 * shows credited text and its home button posts fd_to_home_page. Each button starts the main
 * activity and finishes the status screen. One subscriber stays registered across both screens, so
 * the recorded actions come in click order.
 */
package com.brilafen.adult.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brilafen.adult.R;
import com.brilafen.adult.main.ui.MainActivity;
import com.brilafen.adult.transaction.ui.BuyStatusActivity;
import com.brilafen.adult.util.eventbus.CommunicateEntity;
import com.brilafen.adult.util.eventbus.FDEventBus;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BuyStatusActivityTest {

    public static class Events {
        /**
         * Only the action is recorded, unlike the profile-tab subscriber, since these buttons post
         * no string value.
         */
        final List<String> actions = new ArrayList<>();

        @Subscribe
        public void onMessageEvent(CommunicateEntity entity) {
            actions.add(entity.getAction());
        }
    }

    @Test
    public void statusTextsAndButtonsRouteBack() {
        Events events = new Events();
        FDEventBus.register(events);
        // Status code 1 is the waiting state, in which payment may still be pending.
        ActivityController<BuyStatusActivity> first = open(1);
        BuyStatusActivity waiting = first.get();
        assertEquals("等待中…", ((TextView) waiting.findViewById(R.id.tv_pay_status)).getText().toString());
        assertEquals("系统繁忙，您可以稍后在【课时明细】中查看课时到账状态~",
                ((TextView) waiting.findViewById(R.id.tv_package_course_times)).getText().toString());
        click(waiting.findViewById(R.id.btn_pay_result));
        assertRoutedToMain(waiting);

        // Status code 3 is the credited state, the same code the pay screen sends after a
        // confirmed payment.
        ActivityController<BuyStatusActivity> second = open(3);
        BuyStatusActivity credited = second.get();
        assertEquals("已到账", ((TextView) credited.findViewById(R.id.tv_pay_status)).getText().toString());
        assertEquals("课时已充入您的账户，请及时查看~",
                ((TextView) credited.findViewById(R.id.tv_package_course_times)).getText().toString());
        click(credited.findViewById(R.id.btn_to_home));
        assertRoutedToMain(credited);
        // Both screens are destroyed before unregistering, so any action posted during teardown
        // would also appear in the list.
        first.destroy();
        second.destroy();
        FDEventBus.unRegister(events);
        assertEquals(List.of("fd_show_profile", "fd_to_home_page"), events.actions);
    }

    private static ActivityController<BuyStatusActivity> open(int status) {
        // The extra key must match exactly the one the status activity and the pay activity use.
        Intent intent = new Intent().putExtra("fd_cousre_pay_status", status);
        return Robolectric.buildActivity(BuyStatusActivity.class, intent).setup();
    }

    // ButterKnife's click listener takes the next click once the main looper has run
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertRoutedToMain(BuyStatusActivity activity) {
        // Each exit both starts the main activity and finishes the status screen; checking only
        // one would let a screen that stays on the back stack pass.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
