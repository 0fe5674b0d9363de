package com.nordavio.prosoft.nordavio.ui.client.fragments.notifications;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.NotificationResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

public interface NotificationsView extends ViewContract.ViewListener {

    /**
     * Receives the page requested by loadNotifications.
     */
    void showNotifications(NotificationResponse notificationResponse);
    /**
     * Receives the answer to answerBooking.
     */
    void onBookingAnswered(SuccessResponse successResponse);
}
