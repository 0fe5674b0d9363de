/*
 * Binds BookingFragment's four view fields to views found by id in the fragment's root view and
 * clears them again on unbind. ButterKnife.bind in BookingFragment.initViews creates it and keeps
 * it as the Unbinder.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.booking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nordavio.prosoft.nordavio.R;

public class BookingFragment_ViewBinding implements Unbinder {

    private BookingFragment target;

    public BookingFragment_ViewBinding(BookingFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has another type; the quoted
        // text names the field in that error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.relativeLayoutFragments = Utils.findRequiredViewAsType(source, R.id.relativeLayoutFragments, "field 'relativeLayoutFragments'", RelativeLayout.class);
        target.linearLayoutLogin = Utils.findRequiredViewAsType(source, R.id.linearLayoutLogin, "field 'linearLayoutLogin'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BookingFragment target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.relativeLayoutFragments = null;
        target.linearLayoutLogin = null;
        target.viewPager = null;
    }
}
