/*
 * Builds a DoubleConfirmDialog in single-button mode and shows it in a Robolectric activity. It
 * checks which views stay visible, what the positive button says, and that a click runs only
 * onPositive and closes the dialog.
 */
package com.brilafen.adult.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brilafen.adult.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoubleConfirmDialogTest {

    @Test
    public void singleButtonKeepsOnlyThePositiveButton() {
        final List<String> calls = new ArrayList<>();
        Activity activity = Robolectric.setupActivity(Activity.class);
        DoubleConfirmDialog dialog = new DoubleConfirmDialog.DConfirmBuilder()
                .setContext(activity)
                .setTitle("已退出")
                .setTipDesc("您已被强制退出直播间")
                .setNavigate("确认")
                .setSingleBtn(true)
                .setmClickListener(new DialogBtnClickListener() {
                    @Override
                    public void onPositive(View view) {
                        calls.add("positive");
                    }

                    @Override
                    public void onNavigate(View view) {
                        calls.add("navigate");
                    }
                })
                .build();
        dialog.show();
        // With single-button mode on, both this view and the navigate button are expected to be
        // GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_dialog_tip_main).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_dialog_navigate).getVisibility());
        TextView positive = dialog.findViewById(R.id.btn_dialog_positive);
        assertEquals("确认", positive.getText().toString());
        positive.performClick();
        assertEquals(List.of("positive"), calls);
        // Clicking the positive button is expected to dismiss the dialog as well as call
        // onPositive.
        assertFalse(dialog.isShowing());
    }
}
