/*
 * Lays three fixed 40x10 items into a 100-pixel-wide RecyclerView that uses FlowLayoutManager. It
 * checks that an item which doesn't fit on the current row starts a new row.
 */
package com.brilafen.adult.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutManagerTest {

    @Test
    public void itemsWrapToTheNextRow() {
        final Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity, null);
        list.setLayoutManager(new FlowLayoutManager());
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View label = new View(activity);
                label.setLayoutParams(new RecyclerView.LayoutParams(40, 10));
                return new RecyclerView.ViewHolder(label) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Runs the bind that setAdapter posts to the main looper, so the item views exist before
        // measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // An unspecified height lets the rows decide the measured height.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 100, list.getMeasuredHeight());
        // Item 0 spans 0-40 and item 1 spans 40-80. Item 2 would end at 120, past 100, so it wraps
        // to left 0 and top 10, and two 10-pixel rows give a height of 20.
        assertEquals(40, list.getChildAt(1).getLeft());
        assertEquals(0, list.getChildAt(2).getLeft());
        assertEquals(10, list.getChildAt(2).getTop());
        assertEquals(20, list.getMeasuredHeight());
    }
}
