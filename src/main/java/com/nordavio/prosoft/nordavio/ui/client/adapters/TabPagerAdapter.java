/*
 * Holds pager pages and their titles in two parallel lists that getItem, getCount and getPageTitle
 * read by index. Pages are added in left-to-right order; any reversal must happen before the
 * adapter is set on the pager.
 */
package com.nordavio.prosoft.nordavio.ui.client.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pages of a ViewPager with their tab titles. The pages get setUserVisibleHint as they are
 * shown, which is when they load. In a right-to-left layout the pages are reversed.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index i here and index i in titles belong together; addFragment and reverseOrder keep them
     * aligned.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @SuppressWarnings("deprecation")
    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public void reverseOrder() {
        Collections.reverse(fragments);
        Collections.reverse(titles);
    }

    public void applyRightToLeft() {
        // Reverses each time it is called, so two calls restore the original order.
        reverseOrder();
    }

    /**
     * The homes' pagers: every page kept alive, under the tabs, in reverse order in a right-to-left
     * layout, the first page (left-to-right) shown.
     */
    public void showIn(ViewPager viewPager, TabLayout tabLayout, boolean rightToLeft) {
        if (rightToLeft) reverseOrder();
        // The offscreen limit equals the page count, at least 1, so with 3 pages none is destroyed
        // when swiping.
        viewPager.setOffscreenPageLimit(Math.max(1, getCount()));
        viewPager.setAdapter(this);
        tabLayout.setupWithViewPager(viewPager);
        // After reversal the first left-to-right page sits last: with 3 pages, a right-to-left
        // layout opens item 2.
        if (getCount() > 0) viewPager.setCurrentItem(rightToLeft ? getCount() - 1 : 0);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
