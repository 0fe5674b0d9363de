package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.booking;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * Booking contract; refresh from Refreshable is the teardown hook.
 */
public interface BookingPendingPresenter extends Refreshable {
    void answerBooking(String accessToken, int bookingId,boolean accept);

    void loadBookings(String accessToken, String type);
}
