package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.booking;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.BookingsResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

/**
 * The answer to an accept or decline arrives as SuccessResponse; the bookings list arrives as
 * BookingsResponse.
 */
public interface BookingPendingView extends ViewContract.ViewListener {
    void onBookingAnswered(SuccessResponse response);

    void showBookings(BookingsResponse response);
}
