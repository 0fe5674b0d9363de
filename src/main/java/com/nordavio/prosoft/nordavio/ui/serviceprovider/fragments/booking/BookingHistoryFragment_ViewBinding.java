/*
 * Fills the five view fields BookingHistoryFragment uses for its list and status panels, and nulls
 * them on unbind. The constructor runs when the fragment calls ButterKnife.bind in initViews, so
 * the fields are set only from then until onDestroyView unbinds.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.booking;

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

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the text names the field in that error.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.linearLayoutNoInternet = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
        target.linearLayoutNoBookings = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoBookings, "field 'linearLayoutNoBookings'", LinearLayout.class);
        target.linearLayoutLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BookingHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a second unbind into the IllegalStateException above instead
        // of a silent repeat.
        this.target = null;

        // From here the fragment's view fields are null until the next bind.
        target.swipeRefreshLayout = null;
        target.linearLayoutNoInternet = null;
        target.linearLayoutNoBookings = null;
        target.linearLayoutLoading = null;
        target.recyclerView = null;
    }
}
