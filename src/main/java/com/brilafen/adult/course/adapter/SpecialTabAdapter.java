/*
 * Pairs fragments with special-course tab entities by index to drive a tabbed pager. The page
 * count is the fragment count, so the tab list must have an entry for every fragment position.
 */
package com.brilafen.adult.course.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.annotation.Nullable;

import com.brilafen.adult.adapter.fragment.FragmentStatePagerAdapter;
import com.brilafen.adult.course.entity.SpecialTabEntity;

import java.util.List;

public class SpecialTabAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private List<SpecialTabEntity> mTabNames;

    public SpecialTabAdapter(FragmentManager fm, List<Fragment> fragments, List<SpecialTabEntity> names) {
        super(fm);
        this.mFragments = fragments;
        this.mTabNames = names;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title when the entity's name is null. A tab list shorter than the
        // position makes List.get throw here.
        return mTabNames.get(position).getName() != null ? mTabNames.get(position).getName() : "";
    }
}
