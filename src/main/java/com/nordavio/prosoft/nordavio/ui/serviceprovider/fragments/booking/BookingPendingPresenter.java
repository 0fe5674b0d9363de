package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.booking;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * Booking contract; refresh from Detachable is the teardown hook.
 */
public interface BookingPendingPresenter extends Detachable {
    void answerBooking(String accessToken, int bookingId,boolean accept);

    void loadBookings(String accessToken, String type);
}
