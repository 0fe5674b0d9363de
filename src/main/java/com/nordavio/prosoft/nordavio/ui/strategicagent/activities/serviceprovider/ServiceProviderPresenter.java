package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.serviceprovider;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;
import com.nordavio.prosoft.nordavio.model.ServiceProvider;

import okhttp3.MultipartBody;

/**
 * Requests behind the service provider screen. Every method takes the token first and reports
 * results to a ServiceProviderView. refresh comes from Refreshable.
 */
public interface ServiceProviderPresenter extends Refreshable {

    void uploadCommerceRegisterImage(String token, MultipartBody.Part documentInfo, int agentId, ServiceProvider serviceProvider);

    void fetchServiceProviderStatus(String token, boolean forceRequest);

    void uploadLegalDocument(String token, int agentId, int binaryId, MultipartBody.Part documentInfo);

    void fetchServiceProviderDetails(String token, int agentId);

    void uploadContractFirstPage(String token, MultipartBody.Part documentInfo, int agentId, ServiceProvider serviceProvider);

    void uploadContractSecondPage(String token, MultipartBody.Part documentInfo, int agentId, ServiceProvider serviceProvider);

    void uploadContractThirdPage(String token, MultipartBody.Part documentInfo, int agentId, ServiceProvider serviceProvider);

    void deleteLegalDocument(String token, int selectedDocId, int serviceProviderId);
}
