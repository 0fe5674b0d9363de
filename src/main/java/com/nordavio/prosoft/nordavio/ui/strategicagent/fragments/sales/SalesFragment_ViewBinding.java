/*
 * Connects SalesFragment's six view fields to the views with matching ids in an inflated layout
 * and clears them again on unbind. The constructor does all lookups at once, and each binding
 * allows one unbind call.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.sales;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class SalesFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which marks the binding as used.
     */
    private SalesFragment target;

    public SalesFragment_ViewBinding(final SalesFragment target,
                                     final View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name goes into that error's message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.linearLayoutNoInternet = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
        target.linearLayoutLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
        target.scrollViewSales = Utils.findRequiredViewAsType(source, R.id.scrollViewSales, "field 'scrollViewSales'", NestedScrollView.class);
        target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textViewCount, "field 'textViewCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        final SalesFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind throw instead of running again.
        this.target = null;

        target.swipeRefreshLayout = null;
        target.linearLayoutNoInternet = null;
        target.linearLayoutLoading = null;
        target.scrollViewSales = null;
        target.textViewCount = null;
        target.recyclerView = null;
    }
}
