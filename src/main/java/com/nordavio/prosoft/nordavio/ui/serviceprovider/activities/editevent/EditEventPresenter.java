package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.editevent;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

import okhttp3.RequestBody;

/**
 * Only deleteEvent takes an event id; loadCurrencies takes just the token.
 */
public interface EditEventPresenter extends Detachable {
    void deleteEvent(String accessToken, int eventId);

    void addEvent(String accessToken, RequestBody requestBody);

    void updateEventDetails(String accessToken, RequestBody requestBody);

    void loadCurrencies(String accessToken);
}
