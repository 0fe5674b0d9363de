/*
 * Binds six view fields of the pending fragment and sets click listeners on four filter radio
 * buttons, each calling the matching fragment method. It keeps the button references so unbind can
 * clear those listeners. ButterKnife's DebouncingOnClickListener ignores clicks that repeat in
 * quick succession. The required lookups throw if a view is absent or of the wrong type, naming
 * the field or method in the message.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments.purchases;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class PurchasesPendingFragment_ViewBinding implements Unbinder {
	private PurchasesPendingFragment target;

	/**
	 * Kept only so unbind can remove the listeners from these four buttons.
	 */
	private View viewFilterAll;
	private View viewFilterSilver;
	private View viewFilterGold;
	private View viewFilterDiamond;

	/**
	 * target is final because the anonymous listeners capture it. They keep calling it even after
	 * this.target is nulled, which is why unbind also removes them.
	 */
	public PurchasesPendingFragment_ViewBinding(final PurchasesPendingFragment target,
	                                            View source) {
		this.target = target;

		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field " +
				"'swipeRefreshLayout'", SwipeRefreshLayout.class);
		target.linearLayoutNoInternet = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field " +
				"'linearLayoutNoInternet'", LinearLayout.class);
		target.linearLayoutLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field " +
				"'linearLayoutLoading'", LinearLayout.class);
		target.scrollViewPending = Utils.findRequiredViewAsType(source, R.id.scrollViewPending, "field 'scrollViewPending'", NestedScrollView.class);
		target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textViewCount, "field 'textViewCount'",
				TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
				RecyclerView.class);
		// One local variable is reused for each button lookup in turn.
		View view;
		view = Utils.findRequiredView(source, R.id.radioButtonFilterAll, "method " +
				"'onClickRadioButtonFilterAll'");
		viewFilterAll = view;
		// The All button calls onClickRadioButtonFilterAll, which does nothing until the fragment
		// has an adapter.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickRadioButtonFilterAll();
			}
		});
		view = Utils.findRequiredView(source, R.id.radioButtonFilterSilver, "method 'onClickRadioButtonFilterSilver'");
		viewFilterSilver = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickRadioButtonFilterSilver();
			}
		});
		// The Gold button forwards to the method that filters by "golden".
		view = Utils.findRequiredView(source, R.id.radioButtonFilterGold, "method 'onClickRadioButtonFilterGold'");
		viewFilterGold = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickRadioButtonFilterGold();
			}
		});
		view = Utils.findRequiredView(source, R.id.radioButtonFilterDiamond, "method 'onClickRadioButtonFilterDiamond'");
		viewFilterDiamond = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickRadioButtonFilterDiamond();
			}
		});
	}

	@Override
	public void unbind() {
		PurchasesPendingFragment target = this.target;
		// A second unbind throws, because target was nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields means later fragment callbacks see null views, which its try/catch
		// blocks absorb.
		target.swipeRefreshLayout = null;
		target.linearLayoutNoInternet = null;
		target.linearLayoutLoading = null;
		target.scrollViewPending = null;
		target.textViewCount = null;
		target.recyclerView = null;

		// Removing listeners drops each button's reference to the captured fragment, so clicks
		// after unbind no longer reach it.
		viewFilterAll.setOnClickListener(null);
		viewFilterAll = null;
		viewFilterSilver.setOnClickListener(null);
		viewFilterSilver = null;
		viewFilterGold.setOnClickListener(null);
		viewFilterGold = null;
		viewFilterDiamond.setOnClickListener(null);
		viewFilterDiamond = null;
	}
}
