/*
 * Hosts the events and courses lists as two tabs of a ViewPager. onCreateView reads the
 * right-to-left flag first, because both the pager setup and the tab labelling depend on it. It
 * then binds the views, fills the pager and relabels both tabs with a custom layout. In
 * right-to-left mode the adapter's order is reversed and the pager starts on the last page, so
 * events still come first in reading order.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.ui.client.adapters.TabPagerAdapter;

import java.util.Objects;

public class EventsAndCoursesFragment extends Fragment {

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private Unbinder unbinder;
    /**
     * Stays false until readRightToLeft loads it from resources in onCreateView.
     */
    private boolean rightToLeft = false;

    private void setupAdapter(ViewPager viewPager) {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        tabPagerAdapter.addFragment(new EventsFragment(), getString(R.string.events));
        tabPagerAdapter.addFragment(new CoursesFragment(), getString(R.string.courses));

        // Applied only after both pages are added, so it works on the full list.
        if (rightToLeft) {
            tabPagerAdapter.applyRightToLeft();
        }

        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate a list and trigger a fresh load from its onViewCreated.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(tabPagerAdapter);

        // In right-to-left layouts the first page is the last one
        if (rightToLeft && tabPagerAdapter.getCount() > 0) {
            // With two pages, getCount() - 1 is index 1, the events page once the order is
            // reversed.
            viewPager.setCurrentItem(tabPagerAdapter.getCount() - 1);
        }
    }

    private void readRightToLeft() {
        getContext();
        rightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
    }

    private void initViews(View view) {
        unbinder = ButterKnife.bind(this, view);

        setupAdapter(viewPager);

        // This creates one tab per adapter page; the custom views set below then replace how each
        // tab is shown.
        tabLayout.setupWithViewPager(viewPager);
        // Tab positions are swapped in right-to-left layouts
        TabLayout.Tab firstTab = tabLayout.getTabAt(rightToLeft ? 1 : 0);
        firstTab.setCustomView(R.layout.layout_tab);

        TextView firstItem = Objects.requireNonNull(firstTab.getCustomView()).findViewById(R.id.textView);
        firstItem.setText(R.string.events);

        TabLayout.Tab secondTab = tabLayout.getTabAt(!rightToLeft ? 1 : 0);
        secondTab.setCustomView(R.layout.layout_tab);

        TextView secondItem = Objects.requireNonNull(secondTab.getCustomView()).findViewById(R.id.textView);
        secondItem.setText(R.string.courses);
    }

    /**
     * The index is a raw tab position, so in right-to-left mode index 0 selects the courses tab.
     */
    public void selectTab(int index) {
        Objects.requireNonNull(tabLayout.getTabAt(index)).select();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_service_provider_events_and_courses, container, false);
        // Must run before initViews, which reads rightToLeft in setupAdapter and when choosing
        // tabs.
        readRightToLeft();
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
