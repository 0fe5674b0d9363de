/*
 * Declares the requests the service provider screen can start. Each method returns nothing, so
 * results reach the screen only through ServiceProviderView callbacks. The four update methods
 * share one signature and differ by provider kind.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.serviceprovider;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;
import com.nordavio.prosoft.nordavio.model.ServiceProvider;

import okhttp3.MultipartBody;

/**
 * Requests behind the service provider screen. Every method takes the token first and reports
 * results to a ServiceProviderView. refresh comes from Detachable.
 */
public interface ServiceProviderPresenter extends Detachable {

    void updateEducationProvider(String token, MultipartBody.Part documentInfo, int serviceProviderId, ServiceProvider serviceProvider);

    void loadServiceProviders(String token, boolean recent);

    /**
     * deleteLegalDocument takes the same serviceProviderId and documentType pair, so uploads and
     * deletes are addressed by the same two ints.
     */
    void uploadLegalDocument(String token, int serviceProviderId, int documentType, MultipartBody.Part documentInfo);

    void deleteServiceProvider(String token, int serviceProviderId);

    void updateHotelProvider(String token, MultipartBody.Part documentInfo, int serviceProviderId, ServiceProvider serviceProvider);

    void updateRestaurantProvider(String token, MultipartBody.Part documentInfo, int serviceProviderId, ServiceProvider serviceProvider);

    void updateTeahouseProvider(String token, MultipartBody.Part documentInfo, int serviceProviderId, ServiceProvider serviceProvider);

    void deleteLegalDocument(String token, int serviceProviderId, int documentType);
}
