/*
 * Feeds a tabbed pager: each page is the fragment at the same index in the supplied list, and each
 * tab title comes from the matching tab entity. The page count follows the fragment list, so the
 * title list needs at least as many entries as there are fragments.
 */
package com.brilafen.adult.course.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.annotation.Nullable;

import com.brilafen.adult.adapter.fragment.FragmentStatePagerAdapter;
import com.brilafen.adult.course.entity.ProductTabEntity;

import java.util.List;

public class ProductTabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private List<ProductTabEntity> mTabNames;

    public ProductTabAdapter(FragmentManager fm, List<Fragment> fragments, List<ProductTabEntity> names) {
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
        // A null name gives an empty title instead of null.
        return mTabNames.get(position).getName() != null ? mTabNames.get(position).getName() : "";
    }
}
