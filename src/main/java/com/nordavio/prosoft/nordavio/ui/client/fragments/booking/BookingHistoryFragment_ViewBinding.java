/*
 * Binds BookingHistoryFragment's five view fields (the refresh layout, the list and the three
 * status panels) to views found by id in the page's root view, and clears them on unbind.
 * ButterKnife.bind in initViews creates it, and onDestroyView calls unbind after detaching the
 * presenter.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.booking;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class BookingHistoryFragment_ViewBinding implements Unbinder {

    private BookingHistoryFragment target;

    public BookingHistoryFragment_ViewBinding(BookingHistoryFragment target, View source) {
        this.target = target;

        // Every lookup fails at once if the id is missing or names a view of another type; the
        // quoted text labels the field in that error.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.linearLayoutNoInternet = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
        target.linearLayoutNoBookings = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoBookings, "field 'linearLayoutNoBookings'", LinearLayout.class);
        target.linearLayoutLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BookingHistoryFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.linearLayoutNoInternet = null;
        target.linearLayoutNoBookings = null;
        target.linearLayoutLoading = null;
        target.recyclerView = null;
    }
}
