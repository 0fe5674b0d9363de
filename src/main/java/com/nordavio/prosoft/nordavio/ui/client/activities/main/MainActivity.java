/*
 * Builds the client's tabbed home. onCreate fills a TabPagerAdapter with seven fragments, then
 * hands it the ViewPager, the TabLayout and the direction flag read from resources. Last, it
 * applies the launch intent's shortcut extra. The activity also receives the personal plan
 * fragment's callback but leaves the screen as it is.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.main;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.ui.client.adapters.TabPagerAdapter;
import com.nordavio.prosoft.nordavio.ui.client.fragments.booking.BookingFragment;
import com.nordavio.prosoft.nordavio.ui.client.fragments.development.DevelopmentFragment;
import com.nordavio.prosoft.nordavio.ui.client.fragments.exploredevelopment.ExploreDevelopmentFragment;
import com.nordavio.prosoft.nordavio.ui.client.fragments.news.NewsFragment;
import com.nordavio.prosoft.nordavio.ui.client.fragments.MyPersonalPlanFragment;
import com.nordavio.prosoft.nordavio.ui.client.fragments.notifications.NotificationsFragment;
import com.nordavio.prosoft.nordavio.ui.client.fragments.profile.ProfileFragment;

/**
 * The client's home. Its pages sit in a ViewPager under tabs, in reverse order when
 * R.bool.is_right_to_left; the extra "shortcut"="profile" opens the profile page.
 */
public class MainActivity extends BaseActivity implements MyPersonalPlanFragment.MyPersonalPlanFragmentListener {

    ViewPager viewPager;
    TabLayout tabLayout;
    TabPagerAdapter adapter;
    boolean isRightToLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left);

        adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Pages are added before showIn, so the adapter already holds all seven when it is
        // attached to the pager and tabs.
        addPages();
        adapter.showIn(viewPager, tabLayout, isRightToLeft);
        // Applied last, after the pager is set up. A missing extra arrives as null and leaves the
        // pager on the page showIn chose.
        openShortcut(getIntent().getStringExtra("shortcut"));
    }

    /** The pages, in left-to-right order. */
    private void addPages() {
        adapter.addFragment(new ExploreDevelopmentFragment(), getString(R.string.tab_explore));
        adapter.addFragment(new DevelopmentFragment(), getString(R.string.tab_development));
        adapter.addFragment(new BookingFragment(), getString(R.string.tab_booking));
        adapter.addFragment(new NewsFragment(), getString(R.string.news));
        adapter.addFragment(new MyPersonalPlanFragment(), getString(R.string.tab_personal_plan));
        adapter.addFragment(new NotificationsFragment(), getString(R.string.notifications));
        adapter.addFragment(new ProfileFragment(), getString(R.string.tab_profile));
    }

    /** The personal plan page opened MyPersonalPlanActivity itself; the home stays as it is. */
    @Override
    public void onGetStarted() {
    }

    /**
     * "profile" (the app shortcut, a profile link or push) selects the profile page.
     */
    private void openShortcut(String shortcut) {
        // Calling equals on the literal lets a null extra simply fail the test and return.
        if (!"profile".equals(shortcut)) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            // The page is found by its class's simple name, so this string must follow any rename
            // of ProfileFragment. With the pages as added, it is the seventh page added.
            if (adapter.getItem(i).getClass().getSimpleName().equals("ProfileFragment")) {
                // Only the first match is selected. If no page matches, the loop ends and the
                // current page stays as it is.
                viewPager.setCurrentItem(i);
                return;
            }
        }
    }
}
