package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.ui.client.adapters.TabPagerAdapter;
import com.nordavio.prosoft.nordavio.ui.client.fragments.notifications.NotificationsFragment;
import com.nordavio.prosoft.nordavio.ui.client.fragments.profile.ProfileFragment;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.BottomSheetFragment;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.booking.BookingFragment;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.dashboard.DashboardFragment;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.events.EventsAndCoursesFragment;

/**
 * The service provider's home. Its pages sit in a ViewPager under tabs, in reverse order when
 * R.bool.is_right_to_left; the extra "shortcut"="profile" opens the profile page.
 */
public class ServiceProviderMainActivity extends BaseActivity {

    ViewPager viewPager;
    TabLayout tabLayout;
    TabPagerAdapter adapter;
    boolean isRightToLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provider_main);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left);

        adapter = new TabPagerAdapter(getSupportFragmentManager());
        addPages();
        adapter.showIn(viewPager, tabLayout, isRightToLeft);
        openShortcut(getIntent().getStringExtra("shortcut"));
    }

    /**
     * The pages, in left-to-right order. Six pages, so that the reversal in right-to-left swaps
     * the events (2) and bookings (3) pages, as DashboardFragment's openSection calls expect.
     */
    private void addPages() {
        adapter.addFragment(new DashboardFragment(), getString(R.string.dashboard));
        adapter.addFragment(new NotificationsFragment(), getString(R.string.notifications));
        adapter.addFragment(new EventsAndCoursesFragment(), getString(R.string.events_and_courses));
        adapter.addFragment(new BookingFragment(), getString(R.string.bookings));
        adapter.addFragment(new BottomSheetFragment(), getString(R.string.create));
        adapter.addFragment(new ProfileFragment(), getString(R.string.tab_profile));
    }

    /**
     * Shows the page at the raw pager position and, on the bookings or events page, the tab named
     * by tab ("pending"/"history", "events"/"courses"), whose raw index is mirrored in
     * right-to-left too.
     */
    public void openSection(int position, String tab) {
        viewPager.setCurrentItem(position);
        Fragment page = adapter.getItem(position);
        if (page.getView() == null || tab == null) return;
        int tabIndex = ("pending".equals(tab) || "events".equals(tab)) == isRightToLeft ? 1 : 0;
        if (page instanceof BookingFragment)
            ((BookingFragment) page).selectTab(tabIndex);
        else if (page instanceof EventsAndCoursesFragment)
            ((EventsAndCoursesFragment) page).selectTab(tabIndex);
    }

    /** "profile" shows the profile page, the last one in left-to-right. */
    private void openShortcut(String shortcut) {
        if ("profile".equals(shortcut))
            viewPager.setCurrentItem(isRightToLeft ? 0 : adapter.getCount() - 1);
    }
}
