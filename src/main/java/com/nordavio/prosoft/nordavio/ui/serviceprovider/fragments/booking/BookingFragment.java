/*
 * Hosts the provider's bookings as two tabs, pending and history, in a ViewPager linked to a
 * TabLayout. onCreateView reads the layout direction first, since setupPager and initViews both
 * depend on it. In right-to-left the pager opens on its last page, and initViews treats pending as
 * index 1 and history as index 0. Each tab then gets a custom view whose label comes from string
 * resources.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.ui.client.adapters.TabPagerAdapter;

import java.util.Objects;

public class BookingFragment extends Fragment {
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private Unbinder unbinder;
    /**
     * Set by initDirection on each view creation and read by both setupPager and initViews.
     */
    private boolean rightToLeft;

    private void setupPager(ViewPager pager) {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        tabPagerAdapter.addFragment(new BookingPendingFragment(), getString(R.string.pending));
        tabPagerAdapter.addFragment(new BookingHistoryFragment(), getString(R.string.history));
        if (rightToLeft) tabPagerAdapter.reverseOrder();
        // A limit of 2 keeps the pages on either side alive, so with two pages neither fragment is
        // destroyed when switching tabs.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(tabPagerAdapter);
        if (rightToLeft) {
            // With two pages this selects index 1, which initViews labels pending in
            // right-to-left, so pending is the opening tab in either direction.
            if (tabPagerAdapter.getCount() > 0) pager.setCurrentItem(tabPagerAdapter.getCount() - 1);
        }
    }
    private void initDirection(){
        getContext();
        rightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
    }
    private void initViews(View view){
        unbinder = ButterKnife.bind(this,view);
        setupPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt gives null for a missing index, so both lookups assume two tabs; in
        // left-to-right pending is index 0.
        TabLayout.Tab firstTab = tabLayout.getTabAt(rightToLeft ? 1 : 0);
        // The custom view replaces the tab's default layout, which is why the label is set again
        // here instead of coming from the page title.
        firstTab.setCustomView(R.layout.layout_tab);
        TextView tabName = firstTab.getCustomView().findViewById(R.id.textView);
        tabName.setText(R.string.pending);
        TabLayout.Tab secondTab = tabLayout.getTabAt(rightToLeft ? 0 : 1);
        secondTab.setCustomView(R.layout.layout_tab);
        TextView tabName2 = secondTab.getCustomView().findViewById(R.id.textView);
        tabName2.setText(R.string.history);
    }
    /**
     * position is a raw tab index, so in right-to-left 0 selects history; an index with no tab
     * throws NullPointerException from requireNonNull.
     */
    public void selectTab(int position) {
        Objects.requireNonNull(tabLayout.getTabAt(position)).select();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_service_provider_booking, container, false);
        initDirection();
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null){
            unbinder.unbind();
        }
    }
}
