/*
 * Horizontal bar of equally wide text tabs that mirrors a ViewPager. setupWithViewPager links the
 * two both ways: page changes call selectTab, tab clicks call setCurrentItem, and adapter swaps go
 * to setAdapter, which moves mObserver to the new adapter and rebuilds the tabs. populate reads
 * mViewPager, so setupWithViewPager must run before any rebuild.
 */
package com.brilafen.adult.view.tablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilafen.adult.R;

/**
 * 标签栏：标签为 ViewPager 适配器的页标题；点标签翻页，翻页选中标签；
 * 适配器后设或数据变化时重建标签
 */
public class TabLayout extends LinearLayout {
    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    /**
     * Registered only on the current adapter, so notifyDataSetChanged on that adapter rebuilds the
     * tabs.
     */
    private DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                setAdapter(newAdapter);
            }
        });
        setAdapter(viewPager.getAdapter());
    }

    private void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            // The old adapter is unregistered, so its later changes no longer rebuild this bar.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        populate();
    }

    private void populate() {
        removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(mAdapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the bar evenly; with four tabs, each takes a quarter.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Restores the highlight after the rebuild; with no tabs, nothing is selected.
        selectTab(mViewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // Only the tab at position is selected and coloured; a position out of range leaves
            // every tab unselected.
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.tab_checked_color : R.color.primaryBlack));
        }
    }
}
