package com.nordavio.prosoft.nordavio.ui.client.fragments.booking;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * detach(), inherited here, releases the presenter when its view is destroyed.
 */
public interface BookingPresenter extends Detachable {

    /**
     * Load bookings from data store. Pass in filter (upcoming or history).
     *
     * @param accessToken access token
     * @param filter  Upcoming||History.
     */
    void loadBookings(String accessToken, String filter);
}
