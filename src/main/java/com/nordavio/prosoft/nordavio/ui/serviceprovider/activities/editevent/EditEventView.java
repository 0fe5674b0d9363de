package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.editevent;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.CurrenciesResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

/**
 * onEventLoaded receives a CurrenciesResponse; the other three receive the SuccessResponse of
 * their request.
 */
public interface EditEventView extends ViewContract.ViewListener {
    void onEventLoaded(CurrenciesResponse response);

    void onEventDetailsUpdated(SuccessResponse successResponse);

    void onCoverUploaded(SuccessResponse successResponse);

    void onEventStatusUpdated(SuccessResponse successResponse);
}
