/*
 * Shows pending and history purchases as two pages of a ViewPager with matching tabs, and reverses
 * page order for right-to-left layouts. onCreateView inflates the layout and reads the
 * right-to-left flag from resources. It then binds the views, fills the pager adapter, links the
 * tabs and gives each tab a custom label view. The flag must be read before setupViews, because
 * both the page order and the tab indexes depend on it.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments.purchases;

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
     * Read from the is_right_to_left boolean resource; it decides page order, tab indexes and the
     * starting page.
     */
    private boolean rightToLeft;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchases, container, false);

        readRtlSetting();
        setupViews(view);

        return view;
    }

    private void readRtlSetting() {
        getContext();
        rightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
    }

    private void setupViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        // In right-to-left mode the adapter order is reversed, so pending sits at index 1 and
        // history at index 0; otherwise pending is 0 and history is 1.
        TabLayout.Tab tabPending = tabLayout.getTabAt(rightToLeft ? 1 : 0);
        tabPending.setCustomView(R.layout.layout_tab);
        TextView textViewPending = tabPending.getCustomView().findViewById(R.id.textView);
        textViewPending.setText(R.string.pending);

        TabLayout.Tab tabHistory = tabLayout.getTabAt(rightToLeft ? 0 : 1);
        tabHistory.setCustomView(R.layout.layout_tab);
        TextView textViewHistory = tabHistory.getCustomView().findViewById(R.id.textView);
        textViewHistory.setText(R.string.history);
    }

    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new PurchasesPendingFragment(), getString(R.string.pending));
        adapter.addFragment(new PurchasesHistoryFragment(), getString(R.string.history));

        // In right-to-left layouts the pages are reversed, so the first page is the last one
        if (rightToLeft)
            adapter.reverseOrder();

        // With only two pages, a limit of 2 keeps both page fragments alive while swiping between
        // them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

        // In right-to-left mode the last index holds the first-added page (pending). With two
        // pages, getCount() - 1 = 1 selects pending at start.
        if (rightToLeft && adapter.getCount() > 0)
            viewPager.setCurrentItem(adapter.getCount() - 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if setupViews never ran; unbind clears the bound tab and pager
        // fields.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
