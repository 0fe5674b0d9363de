package com.nordavio.prosoft.nordavio.ui.client.fragments.notifications;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.NotificationResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

public interface NotificationsView extends ViewContract.ViewListener {

    /**
     * Receives the page requested by loadDetails.
     */
    void showDetails(NotificationResponse notificationResponse);
    /**
     * Receives the answer to loadNotifications.
     */
    void showNotifications(SuccessResponse successResponse);
}
