package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.editevent;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.CurrenciesResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

/**
 * onCurrenciesLoaded receives a CurrenciesResponse; the other three receive the SuccessResponse of
 * their request.
 */
public interface EditEventView extends ViewContract.ViewListener {
    void onCurrenciesLoaded(CurrenciesResponse response);

    void onEventDetailsUpdated(SuccessResponse successResponse);

    void onEventAdded(SuccessResponse successResponse);

    void onEventDeleted(SuccessResponse successResponse);
}
