package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.serviceprovider;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.ServiceProvidersResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.UploadDocumentResponse;

/**
 * Callbacks that receive request results. The presenter skips every result callback once its own
 * view reference has been cleared.
 */
public interface ServiceProviderView extends ViewContract.ViewListener {

    void showServiceProvider(SuccessResponse serviceProvidersResponse);

    void showServiceProviderStatus(ServiceProvidersResponse serviceProvidersResponse);

    void showCommerceRegisterResult(UploadDocumentResponse serviceProvidersResponse);

    void showLegalDocumentResult(UploadDocumentResponse serviceProvidersResponse);

    void showUpdatedServiceProvider(SuccessResponse serviceProvidersResponse);
}
