/*
 * Checks the package purchase screen after a login. The list is expected to hold eight rows,
 * mixing section headers (type names) and package rows with price, hours and discount. Pressing
 * buy with nothing chosen only shows a toast. Choosing a row and pressing buy starts the pay
 * activity carrying that package. Clicks go through a helper that runs the main looper afterwards
 * so the next click is accepted.
 */
package com.brilafen.adult.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.R;
import com.brilafen.adult.transaction.entity.PackageEntity;
import com.brilafen.adult.transaction.ui.BuyActivity;
import com.brilafen.adult.transaction.ui.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {

    @Before
    public void setUp() {
        Backend.server();
        Backend.login("小舞");
    }

    @Test
    public void packagesInSectionsAndTheChosenOneGoesToPay() {
        ActivityController<BuyActivity> controller = Robolectric.buildActivity(BuyActivity.class).setup();
        BuyActivity buy = controller.get();
        RecyclerView list = buy.findViewById(R.id.recyclerView);
        // Eight children are expected: row 0 is the 1v6 header and row 1 its first package, while
        // row 2 is the 1v3 header and row 4 is a 1v3 package showing a discount.
        Backend.waitFor(() -> list.getChildCount() == 8);
        assertEquals("1v6", text(list.getChildAt(0), R.id.tv_today_time));
        assertEquals("¥500", text(list.getChildAt(1), R.id.tv_goods_price));
        assertEquals("10课时", text(list.getChildAt(1), R.id.tv_goods_desc));
        assertEquals("1v3", text(list.getChildAt(2), R.id.tv_today_time));
        assertEquals("85折", text(list.getChildAt(4), R.id.tv_discount));

        // With no package chosen, buy must show the prompt toast and start nothing.
        click(buy.findViewById(R.id.btn_buy));
        assertEquals("请选择要购买的课时", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(buy).getNextStartedActivity());

        // Row 4 is chosen, so the extra sent to the pay activity is expected to be package id 4 of
        // type 1v3.
        list.getChildAt(4).performClick();
        click(buy.findViewById(R.id.btn_buy));
        Intent pay = shadowOf(buy).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        PackageEntity chosen = pay.getParcelableExtra("request_buy_goods_info");
        assertEquals(4, chosen.getId());
        assertEquals("1v3", chosen.getType());
        controller.destroy();
    }

    // ButterKnife's click listener takes the next click once the main looper has run
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
