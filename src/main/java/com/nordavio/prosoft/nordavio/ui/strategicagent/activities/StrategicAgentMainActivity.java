package com.nordavio.prosoft.nordavio.ui.strategicagent.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.ui.client.adapters.TabPagerAdapter;
import com.nordavio.prosoft.nordavio.ui.client.fragments.notifications.NotificationsFragment;
import com.nordavio.prosoft.nordavio.ui.client.fragments.profile.ProfileFragment;
import com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.BottomSheetFragment;
import com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.BottomSheetPacksFragment;
import com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.dashboard.DashboardFragment;
import com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.purchases.PurchasesFragment;
import com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.sales.SalesFragment;

/**
 * The strategic agent's home. Its pages sit in a ViewPager under tabs, in reverse order when
 * R.bool.is_right_to_left; the extra "shortcut"="profile" opens the profile page. The actions button opens the action sheet; "request cards" there swaps
 * it for the packs sheet, whose dismissal brings the action sheet back.
 */
public class StrategicAgentMainActivity extends BaseActivity implements BottomSheetFragment.BottomSheetListener {

    ViewPager viewPager;
    TabLayout tabLayout;
    TabPagerAdapter adapter;
    boolean isRightToLeft;
    FrameLayout frameLayoutSheet;
    Button buttonActions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategic_agent_main);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        frameLayoutSheet = findViewById(R.id.frameLayoutSheet);
        buttonActions = findViewById(R.id.buttonActions);
        isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left);

        adapter = new TabPagerAdapter(getSupportFragmentManager());
        addPages();
        adapter.showIn(viewPager, tabLayout, isRightToLeft);
        buttonActions.setOnClickListener(v -> {
            if (frameLayoutSheet.getVisibility() == View.VISIBLE) hideSheet();
            else showSheet(new BottomSheetFragment());
        });
        openShortcut(getIntent().getStringExtra("shortcut"));
    }

    /** The pages, in left-to-right order. */
    private void addPages() {
        adapter.addFragment(new DashboardFragment(), getString(R.string.dashboard));
        adapter.addFragment(new PurchasesFragment(), getString(R.string.my_purchases));
        adapter.addFragment(new SalesFragment(), getString(R.string.my_sales));
        adapter.addFragment(new NotificationsFragment(), getString(R.string.notifications));
        adapter.addFragment(new ProfileFragment(), getString(R.string.tab_profile));
    }

    /** "profile" shows the profile page, the last one in left-to-right. */
    private void openShortcut(String shortcut) {
        if ("profile".equals(shortcut))
            viewPager.setCurrentItem(isRightToLeft ? 0 : adapter.getCount() - 1);
    }

    private void showSheet(Fragment sheet) {
        frameLayoutSheet.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutSheet, sheet).commitNow();
    }

    private void hideSheet() {
        Fragment sheet = getSupportFragmentManager().findFragmentById(R.id.frameLayoutSheet);
        if (sheet != null)
            getSupportFragmentManager().beginTransaction().remove(sheet).commitNow();
        frameLayoutSheet.setVisibility(View.GONE);
    }

    @Override
    public void onClickRequestCards() {
        showSheet(new BottomSheetPacksFragment());
    }

    @Override
    public void onSheetDismissed() {
        showSheet(new BottomSheetFragment());
    }

    @Override
    public void onBackPressed() {
        if (frameLayoutSheet.getVisibility() == View.VISIBLE) hideSheet();
        else super.onBackPressed();
    }
}
