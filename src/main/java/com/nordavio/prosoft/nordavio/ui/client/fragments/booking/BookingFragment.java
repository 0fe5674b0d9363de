/*
 * Shows a user's bookings as two tabs, upcoming and history, each a child fragment in a ViewPager,
 * or a login prompt when the stored "loginstatus" preference is false. onCreateView drives it:
 * initContext reads the right-to-left flag, then initViews binds the views and builds the pager
 * and tabs. After that, the tabs, the pager container and the login layout are shown or hidden by
 * login state. The login button is tinted and opens the login screen.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.booking;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.ui.client.activities.login.LoginActivity;
import com.nordavio.prosoft.nordavio.ui.client.adapters.TabPagerAdapter;

public class BookingFragment extends Fragment {

    /**
     * Read from the is_right_to_left bool resource in initContext; both pager setup and tab lookup
     * depend on it.
     */
    private boolean isRightToLeft;
    private Unbinder unbinder;

    private Context context;

    @BindView(R.id.linearLayoutLogin)
    LinearLayout linearLayoutLogin;

    @BindView(R.id.relativeLayoutFragments)
    RelativeLayout relativeLayoutFragments;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private boolean loaded = false;

    public BookingFragment() {
    }

    /**
     * Pages are added upcoming, then history. In right-to-left mode the order becomes history,
     * upcoming and the pager starts at index 2 − 1 = 1, so upcoming is shown first either way. An
     * offscreen limit of 2 keeps both pages alive.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new BookingUpcomingFragment(), getString(R.string.upcoming));
        adapter.addFragment(new BookingHistoryFragment(), getString(R.string.history));
        if (isRightToLeft) {
            adapter.reverseOrder();
        }
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        if (isRightToLeft && adapter.getCount() > 0) {
            viewPager.setCurrentItem(adapter.getCount() - 1);
        }
    }

    private void initContext() {

        context = getContext();

        Resources resources = getResources();
        isRightToLeft = resources.getBoolean(R.bool.is_right_to_left);
    }

    private void initViews(View view) {

        unbinder = ButterKnife.bind(this, view);

        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        // setupWithViewPager made one tab per page in adapter order, so upcoming is tab 1 in
        // right-to-left mode and tab 0 otherwise. The label goes on the custom layout's text view.
        TabLayout.Tab upcomingTab = tabLayout.getTabAt(isRightToLeft ? 1 : 0);
        upcomingTab.setCustomView(R.layout.layout_tab);
        TextView upcomingLabel = upcomingTab.getCustomView().findViewById(R.id.textView);
        upcomingLabel.setText(R.string.upcoming);

        TabLayout.Tab historyTab = tabLayout.getTabAt(isRightToLeft ? 0 : 1);
        historyTab.setCustomView(R.layout.layout_tab);
        TextView historyLabel = historyTab.getCustomView().findViewById(R.id.textView);
        historyLabel.setText(R.string.history);

        ImageView imageIconLogin = view.findViewById(R.id.imageIconLogin);

        imageIconLogin.setImageResource(R.drawable.ic_booking);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_booking, container, false);

        // initContext must precede initViews, which reads isRightToLeft. initViews must precede
        // the visibility switch, since it binds the fields that switch uses.
        initContext();
        initViews(view);

        // show notLoginLayout
        if (!App.getPreferences().getBoolean("loginstatus")) {
            tabLayout.setVisibility(View.GONE);
            relativeLayoutFragments.setVisibility(View.GONE);
            linearLayoutLogin.setVisibility(View.VISIBLE);
        }
        /** Show bookings layout */
        else {
            tabLayout.setVisibility(View.VISIBLE);
            relativeLayoutFragments.setVisibility(View.VISIBLE);
            linearLayoutLogin.setVisibility(View.GONE);
        }

        /** Colorize button loginNow (icon, text) */
        final Button buttonLoginNow = view.findViewById(R.id.buttonLoginNow);
        // The array holds the left, top, right and bottom drawables, with null for sides the
        // button has none.
        Drawable[] drawables = buttonLoginNow.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
            }
        }

        // Finishing the host activity takes it off the back stack, so leaving the login screen
        // does not return here.
        buttonLoginNow.setOnClickListener(v -> {
            startActivity(new Intent(context, LoginActivity.class));
            getActivity().finish();
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound fields and throws if repeated on the same binding.
        if(unbinder!=null) unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag flips once, the first time the page is both added and reported visible.
        if (isVisible() && isVisibleToUser) {
            if (!loaded) {
                loaded = true;
            }
        }
    }
}
