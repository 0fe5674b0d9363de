/*
 * Looks up the purchases fragment's tab strip and pager by id and stores them into its fields, and
 * unbind clears them again. A lookup throws when the view is missing or has another type, naming
 * the field in the error.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.purchases;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nordavio.prosoft.nordavio.R;

public class PurchasesFragment_ViewBinding implements Unbinder {
    private PurchasesFragment target;

    public PurchasesFragment_ViewBinding(PurchasesFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PurchasesFragment target = this.target;
        // Because target is cleared on the first call, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
