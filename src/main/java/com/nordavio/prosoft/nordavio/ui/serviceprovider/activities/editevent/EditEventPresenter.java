package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.editevent;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

import okhttp3.RequestBody;

/**
 * Only updateEventStatus takes an event id; loadEvent takes just the token.
 */
public interface EditEventPresenter extends Refreshable {
    void updateEventStatus(String accessToken, int eventId);

    void uploadEventCover(String accessToken, RequestBody requestBody);

    void updateEventDetails(String accessToken, RequestBody requestBody);

    void loadEvent(String accessToken);
}
