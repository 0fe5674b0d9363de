/*
 * Callbacks the presenter uses for the verification result and the Next button state. They sit on
 * top of the ViewContract.ViewListener methods it also calls: onRequestStarted, showStatus and
 * onFailure.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.LoginStepResponse;

public interface AddServiceProviderView extends ViewContract.ViewListener {
    void onRegistrationResponse(LoginStepResponse response);

    void enableNextButton();

    void disableNextButton();
}
