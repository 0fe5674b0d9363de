/*
 * Declares the per-reply callbacks the presenter calls on success. onRequestStarted, onFailure and
 * showStatus, which the presenter also calls, come from ViewContract.ViewListener.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.serviceprovider;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.ServiceProvidersResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.UploadDocumentResponse;

public interface ServiceProviderView extends ViewContract.ViewListener {

    void onServiceProviderDeleted(SuccessResponse response);

    void showServiceProviders(ServiceProvidersResponse response);

    /**
     * Uploading and deleting a document both reply with UploadDocumentResponse.
     */
    void onDocumentUploaded(UploadDocumentResponse response);

    void onDocumentDeleted(UploadDocumentResponse response);

    void showUpdatedServiceProvider(SuccessResponse response);
}
