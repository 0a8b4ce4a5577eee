/*
 * Seeds six purchases for a logged-in student, then checks the transaction list loads in pages.
 * The first load is expected to show five rows, with the first row being the package-1 purchase at
 * ¥500 and credited. A load-more then adds the sixth row, a package-5 purchase at ¥1200.
 */
package com.brilafen.adult.transaction;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.R;
import com.brilafen.adult.transaction.ui.OrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void transactionsArePaged() {
        String uid = Backend.login("小舞").getUid();
        // Purchase 0 is package 1 and the other five are package 5, so the one ¥500 order is told
        // apart from the ¥1200 ones.
        for (int i = 0; i < 6; i++) {
            Backend.server().buy(uid, i == 0 ? 1 : 5);
        }
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class).setup();
        OrderActivity order = controller.get();
        RecyclerView list = order.findViewById(R.id.recyclerView);
        // Five rows after the first load means the sixth purchase is held back for the next page.
        Backend.waitFor(() -> list.getChildCount() == 5);
        assertEquals("购买10课时", text(list.getChildAt(0), R.id.tv_order_title));
        assertEquals("¥500", text(list.getChildAt(0), R.id.tv_order_cost));
        assertEquals("已到账", text(list.getChildAt(0), R.id.order_status));

        ((SmartRefreshLayout) order.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        // autoLoadMore requests the next page; the count reaching 6 shows it was appended, not
        // replacing the first five.
        Backend.waitFor(() -> list.getChildCount() == 6);
        assertEquals("¥1200", text(list.getChildAt(5), R.id.tv_order_cost));
        controller.destroy();
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
