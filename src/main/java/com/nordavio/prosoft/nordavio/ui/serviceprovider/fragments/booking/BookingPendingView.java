package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.booking;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.BookingsResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

/**
 * Booking results arrive as SuccessResponse; details arrive as BookingsResponse.
 */
public interface BookingPendingView extends ViewContract.ViewListener {
    void showBookings(SuccessResponse response);

    void showBookingDetails(BookingsResponse response);
}
