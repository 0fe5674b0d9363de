/*
 * Assigns the fragment's tabLayout and viewPager fields from the inflated layout, and nulls them
 * on unbind. ButterKnife's required lookups throw if either view is missing or has another type.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments.purchases;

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
		// Unbinding works once: target is nulled, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tabLayout = null;
		target.viewPager = null;
	}
}
