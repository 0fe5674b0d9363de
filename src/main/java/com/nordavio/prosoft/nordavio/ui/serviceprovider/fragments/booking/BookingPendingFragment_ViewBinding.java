/*
 * Looks up the pending-bookings fragment's five views in its inflated layout and assigns them to
 * the fragment's fields, then clears them on unbind. Construction and unbind pair one to one: the
 * stored target is the only record that bindings are live, so a second unbind finds it null and
 * throws.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.booking;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class BookingPendingFragment_ViewBinding implements Unbinder {
  private BookingPendingFragment target;

  public BookingPendingFragment_ViewBinding(BookingPendingFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent from the
    // layout or the view has another type, so a layout change shows up here rather than as a null
    // field later.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linearLayoutNoInternet = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
    target.linearLayoutNoBookings = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoBookings, "field 'linearLayoutNoBookings'", LinearLayout.class);
    target.linearLayoutLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookingPendingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.linearLayoutNoInternet = null;
    target.linearLayoutNoBookings = null;
    target.linearLayoutLoading = null;
    target.recyclerView = null;
  }
}
