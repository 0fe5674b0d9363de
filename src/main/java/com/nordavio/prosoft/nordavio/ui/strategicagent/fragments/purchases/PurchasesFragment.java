/*
 * Hosts a two-page pager of purchase lists, pending and history, under a tab strip. onCreateView
 * reads the right-to-left flag first, because both the page order built in setupViewPager and the
 * tab indexes labelled in setupTabs depend on it. setupTabs then binds the views, fills the pager,
 * links the tabs to it and gives each tab a custom title view. The binding made there is released
 * in onDestroyView.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.purchases;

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

public class PurchasesFragment extends Fragment {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private Unbinder unbinder;
    /**
     * Read from a boolean resource so it follows the configuration's layout direction; it must be
     * set before setupTabs runs.
     */
    private boolean rightToLeft;

    public PurchasesFragment() {

    }

    private void initRightToLeft() {
        getContext();
        rightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
    }

    private void setupTabs(View view) {
        unbinder = ButterKnife.bind(this, view);

        setupViewPager(viewPager);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views below must be
        // set after this call or they would be discarded.
        tabLayout.setupWithViewPager(viewPager);

        // Left-to-right puts pending at tab 0 and history at tab 1; right-to-left swaps them to
        // match the reversed pages.
        TabLayout.Tab tab = tabLayout.getTabAt(rightToLeft ? 1 : 0);
        tab.setCustomView(R.layout.layout_tab);
        TextView title = tab.getCustomView().findViewById(R.id.textView);
        title.setText(R.string.pending);

        tab = tabLayout.getTabAt(rightToLeft ? 0 : 1);
        tab.setCustomView(R.layout.layout_tab);
        title = tab.getCustomView().findViewById(R.id.textView);
        title.setText(R.string.history);
    }

    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new PurchasesPendingFragment(), getString(R.string.pending));
        adapter.addFragment(new PurchasesHistoryFragment(), getString(R.string.history));
        // Right-to-left layouts show the tabs in reverse and start on the last page
        if (rightToLeft) {
            adapter.reverseOrder();
        }
        // With two pages a limit of 2 keeps both list fragments' views alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // Example: with two pages the current item becomes 1, which after reversal is the pending
        // page.
        if (rightToLeft && adapter.getCount() > 0) {
            viewPager.setCurrentItem(adapter.getCount() - 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchases, container, false);

        initRightToLeft();
        setupTabs(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null)
            unbinder.unbind();
    }
}
