/*
 * Binds BookingUpcomingFragment's five view fields (refresh layout, list and three status panels)
 * to views found by id in the page's root view, and nulls them on unbind. ButterKnife.bind in
 * initViews creates it, and unbind runs in onDestroyView after the presenter is detached.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.booking;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class BookingUpcomingFragment_ViewBinding implements Unbinder {

    private BookingUpcomingFragment target;

    public BookingUpcomingFragment_ViewBinding(BookingUpcomingFragment target, View source) {
        this.target = target;

        // A lookup fails immediately when the id is absent or the view has a different type; the
        // quoted text names the field in the error.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.linearLayoutNoInternet = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
        target.linearLayoutNoBookings = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoBookings, "field 'linearLayoutNoBookings'", LinearLayout.class);
        target.linearLayoutLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BookingUpcomingFragment target = this.target;
        // The first call clears target, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.linearLayoutNoInternet = null;
        target.linearLayoutNoBookings = null;
        target.linearLayoutLoading = null;
        target.recyclerView = null;
    }
}
