/*
 * Contract for loading one booking and sending the accept or decline decision; detach comes from
 * Detachable.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.offerbooking;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface OfferBookingPresenter extends Detachable {
    void loadBookingDetails(String accessToken, int bookingID);

    void updateBookingStatus(String accessToken, int bookingID, boolean isAccepted);
}
