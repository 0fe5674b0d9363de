/*
 * Fills BookingFragment's tabLayout and viewPager from the inflated layout and clears them on
 * unbind; each lookup throws if the id is missing or the view has another type.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.booking;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nordavio.prosoft.nordavio.R;

public class BookingFragment_ViewBinding implements Unbinder {
    private BookingFragment target;

    public BookingFragment_ViewBinding(BookingFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BookingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the field first makes a repeated unbind throw at the check above.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
