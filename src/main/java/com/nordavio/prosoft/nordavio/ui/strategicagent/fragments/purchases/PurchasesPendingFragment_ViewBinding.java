/*
 * Connects the pending fragment to its layout. The constructor fills six view fields from the
 * inflated hierarchy and attaches listeners on four filter radio buttons that call the fragment's
 * filter methods. unbind undoes both steps and throws if it is called a second time.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.purchases;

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
     * Kept only so that unbind can detach the listener from each filter button.
     */
    private View viewFilterAll;
    private View viewFilterSilver;
    private View viewFilterGold;
    private View viewFilterDiamond;

    public PurchasesPendingFragment_ViewBinding(final PurchasesPendingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text is used in that error message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.linearLayoutNoInternet = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
        target.linearLayoutLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
        // The content container is bound under its pending id, unlike the history layout.
        target.scrollViewPending = Utils.findRequiredViewAsType(source, R.id.scrollViewPending, "field 'scrollViewPending'", NestedScrollView.class);
        target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textViewCount, "field 'textViewCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // The filter buttons need no typed field, only a view to attach a listener to.
        view = Utils.findRequiredView(source, R.id.radioButtonFilterAll, "method 'onClickRadioButtonFilterAll'");
        viewFilterAll = view;
        // The debouncing listener drops a click that follows another one too closely, so one tap
        // runs one filter call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The final target parameter is what this anonymous listener calls into.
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

        view = Utils.findRequiredView(source, R.id.radioButtonFilterGold, "method 'onClickRadioButtonFilterGold'");
        viewFilterGold = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRadioButtonFilterGold();
            }
        });

        // The last of the four filter bindings; each has a matching cleanup in unbind.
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
        // target is cleared on the first call, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields lets the fragment release the views of a destroyed layout.
        target.swipeRefreshLayout = null;
        target.linearLayoutNoInternet = null;
        target.linearLayoutLoading = null;
        target.scrollViewPending = null;
        target.textViewCount = null;
        target.recyclerView = null;

        // Each listener is removed so that a click after unbinding cannot call into the fragment.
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
