package com.nordavio.prosoft.nordavio.ui.client.fragments.notifications;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

public interface NotificationsPresenter extends Refreshable {

    /**
     * Fetches one page of notifications for user_id. The result arrives through showDetails.
     */
    void loadDetails(String token, int user_id, String type, int page);
    /**
     * Sends is_accept for notification_id; the result arrives through showNotifications.
     */
    void loadNotifications(String token, int notification_id,boolean is_accept);
}
