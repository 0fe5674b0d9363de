/*
 * Callbacks the booking presenter sends: the loaded booking response, and the server's reply to an
 * accept or decline. It also extends ViewContract.ViewListener.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.offerbooking;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.BookingsResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

public interface OfferBookingView extends ViewContract.ViewListener {
    void showBookingDetails(BookingsResponse bookingsResponse);

    void onBookingStatusUpdated(SuccessResponse successResponse);
}
