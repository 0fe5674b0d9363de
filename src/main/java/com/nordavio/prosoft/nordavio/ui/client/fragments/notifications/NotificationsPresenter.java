package com.nordavio.prosoft.nordavio.ui.client.fragments.notifications;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface NotificationsPresenter extends Detachable {

    /**
     * Fetches one page of notifications for user_id. The result arrives through showNotifications.
     */
    void loadNotifications(String token, int user_id, String type, int page);
    /**
     * Accepts or declines the booking bookingId; the result arrives through onBookingAnswered.
     */
    void answerBooking(String token, int bookingId, boolean accept);
}
