/*
 * Builds the sub-agent home screen. Six fragments are added to one TabPagerAdapter in
 * left-to-right order, then the adapter is attached to the ViewPager and TabLayout together with
 * the direction flag. Once the pages exist, the launching intent's shortcut extra may move the
 * pager to the profile page. The order in onCreate matters: pages must be added before showIn, and
 * openShortcut relies on getCount after both.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.ui.client.adapters.TabPagerAdapter;
import com.nordavio.prosoft.nordavio.ui.client.fragments.notifications.NotificationsFragment;
import com.nordavio.prosoft.nordavio.ui.client.fragments.profile.ProfileFragment;
import com.nordavio.prosoft.nordavio.ui.subagent.fragments.BottomSheetFragment;
import com.nordavio.prosoft.nordavio.ui.subagent.fragments.dashboard.DashboardFragment;
import com.nordavio.prosoft.nordavio.ui.subagent.fragments.purchases.PurchasesFragment;
import com.nordavio.prosoft.nordavio.ui.subagent.fragments.sales.SalesFragment;

/**
 * The sub-agent's home. Its pages sit in a ViewPager under tabs, in reverse order when
 * R.bool.is_right_to_left; the extra "shortcut"="profile" opens the profile page.
 */
public class SubAgentMainActivity extends BaseActivity {

    ViewPager viewPager;
    TabLayout tabLayout;
    TabPagerAdapter adapter;
    boolean isRightToLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_agent_main);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        // Read once from resources. addPages always lists pages left to right, and only showIn and
        // openShortcut use this flag.
        isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left);

        adapter = new TabPagerAdapter(getSupportFragmentManager());
        addPages();
        adapter.showIn(viewPager, tabLayout, isRightToLeft);
        // A missing extra yields null, which the equals check in openShortcut treats as no
        // shortcut.
        openShortcut(getIntent().getStringExtra("shortcut"));
    }

    /** The pages, in left-to-right order. */
    private void addPages() {
        adapter.addFragment(new DashboardFragment(), getString(R.string.dashboard));
        adapter.addFragment(new PurchasesFragment(), getString(R.string.my_purchases));
        adapter.addFragment(new BottomSheetFragment(), getString(R.string.create));
        adapter.addFragment(new SalesFragment(), getString(R.string.my_sales));
        adapter.addFragment(new NotificationsFragment(), getString(R.string.notifications));
        adapter.addFragment(new ProfileFragment(), getString(R.string.tab_profile));
    }

    /** "profile" shows the profile page, the last one in left-to-right. */
    private void openShortcut(String shortcut) {
        // Example: with six pages, left-to-right selects index 5, while right-to-left selects
        // index 0, where the reversed order puts profile.
        if ("profile".equals(shortcut))
            viewPager.setCurrentItem(isRightToLeft ? 0 : adapter.getCount() - 1);
    }
}
