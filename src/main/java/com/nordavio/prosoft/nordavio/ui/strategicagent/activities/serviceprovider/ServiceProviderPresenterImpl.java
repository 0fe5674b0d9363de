package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.serviceprovider;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.ServiceProvider;
import com.nordavio.prosoft.nordavio.model.ServiceProvidersResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.UploadDocumentResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import g.e.t;
import g.e.w.a;
import g.e.w.b;

import j.a0;
import j.b0;
import j.f0;

/**
 * Runs each ApiService request and passes the outcome to the view. Every handle received in d is
 * given to disposables, and refresh calls disposables.d() before it drops view and api. The result
 * and error callbacks check view for null because a response can arrive after refresh has cleared
 * it.
 */
public class ServiceProviderPresenterImpl implements ServiceProviderPresenter {

    private a disposables = new a();
    private ServiceProviderView view;
    private ApiService api;

    public ServiceProviderPresenterImpl(ServiceProviderView view, ApiService api) {
        this.view = view;
        this.api = api;
    }
    @Override
    public void uploadCommerceRegisterImage(String token, b0.c_2 documentInfo, int serviceProviderId, ServiceProvider serviceProvider) {
        // The id is sent as its decimal string with the media type text/plain. For example, 42 is
        // sent as "42", and a negative id keeps its minus sign.
        f0 requestBody = f0.d(a0.g("text/plain"), String.valueOf(serviceProviderId));
        api.updateServiceProvider(token, documentInfo,requestBody,serviceProvider)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<SuccessResponse>() {
                    @Override
                    public void d(b d) {
                        disposables.c(d);
                        view.onSuccess();
                    }

                    @Override
                    public void c(SuccessResponse serviceProvidersResponse) {
                        if (view != null)
                            view.showUpdatedServiceProvider(serviceProvidersResponse);
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }
                });
    }

    @Override
    public void fetchServiceProviderStatus(String token, boolean forceRequest) {

        // forceRequest is passed to the api unchanged. Unlike the upload methods, this method
        // never calls onSuccess or onFailure, so the view's progress state is left alone. An error
        // only shows the could_not_connect_to_server message.
        api.getAllServiceProviders(token,forceRequest)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<ServiceProvidersResponse>() {
                    @Override
                    public void d(b d) {
                        disposables.c(d);
                    }

                    @Override
                    public void c(ServiceProvidersResponse serviceProvidersResponse) {
                        if (view != null)
                            view.showServiceProviderStatus(serviceProvidersResponse);
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void uploadLegalDocument(String token, int bookId, int binaryId, b0.c_2 documentInfo) {

        // bookId and binaryId go to addAgentDocuments in that order, followed by the document.
        api.addAgentDocuments(token, bookId, binaryId, documentInfo)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<UploadDocumentResponse>() {
                    @Override
                    public void d(b d) {
                        disposables.c(d);
                    }

                    @Override
                    public void c(UploadDocumentResponse uploadDocumentResponse) {
                        if (view != null) {
                            view.showCommerceRegisterResult(uploadDocumentResponse);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void fetchServiceProviderDetails(String token, int serviceProviderId) {
        api.deleteServiceProvider(token,serviceProviderId)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<SuccessResponse>() {
                    @Override
                    public void d(b d) {
                        disposables.c(d);
                        view.onSuccess();
                    }

                    @Override
                    public void c(SuccessResponse serviceProvider) {
                        if (view != null)
                            view.showServiceProvider(serviceProvider);
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }
                });
    }

    @Override
    public void uploadContractFirstPage(String token, b0.c_2 documentInfo, int serviceProviderId, ServiceProvider serviceProvider) {
        // The request has the same shape as uploadCommerceRegisterImage, with the id as
        // text/plain. Only the api method differs, and the reply goes to
        // showUpdatedServiceProvider.
        f0 requestBody = f0.d(a0.g("text/plain"), String.valueOf(serviceProviderId));
        api.updateHotelServiceProvider(token, documentInfo,requestBody,serviceProvider)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<SuccessResponse>() {
                    @Override
                    public void d(b d) {
                        disposables.c(d);
                        view.onSuccess();
                    }

                    @Override
                    public void c(SuccessResponse serviceProvidersResponse) {
                        if (view != null)
                            view.showUpdatedServiceProvider(serviceProvidersResponse);
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }
                });
    }

    @Override
    public void uploadContractSecondPage(String token, b0.c_2 documentInfo, int serviceProviderId, ServiceProvider serviceProvider) {
        // This is the second-page variant of the same request, sent through
        // updateRestaurantServiceProvider.
        f0 requestBody = f0.d(a0.g("text/plain"), String.valueOf(serviceProviderId));
        api.updateRestaurantServiceProvider(token, documentInfo,requestBody,serviceProvider)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<SuccessResponse>() {
                    @Override
                    public void d(b d) {
                        disposables.c(d);
                        view.onSuccess();
                    }

                    @Override
                    public void c(SuccessResponse serviceProvidersResponse) {
                        if (view != null)
                            view.showUpdatedServiceProvider(serviceProvidersResponse);
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }
                });
    }

    @Override
    public void uploadContractThirdPage(String token, b0.c_2 documentInfo, int serviceProviderId, ServiceProvider serviceProvider) {
        // This is the third-page variant, sent through updateTeahouseServiceProvider.
        f0 requestBody = f0.d(a0.g("text/plain"), String.valueOf(serviceProviderId));
        api.updateTeahouseServiceProvider(token, documentInfo,requestBody,serviceProvider)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<SuccessResponse>() {
                    @Override
                    public void d(b d) {
                        disposables.c(d);
                        view.onSuccess();
                    }

                    @Override
                    public void c(SuccessResponse serviceProvidersResponse) {
                        if (view != null)
                            view.showUpdatedServiceProvider(serviceProvidersResponse);
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }
                });
    }

    @Override
    public void deleteLegalDocument(String token, int bookId, int binaryId) {

        // The ids are passed in the order bookId, then binaryId. The result goes to
        // showLegalDocumentResult.
        api.deleteAgentDocuments(token, bookId, binaryId)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<UploadDocumentResponse>() {
                    @Override
                    public void d(b d) {
                        disposables.c(d);
                    }

                    @Override
                    public void c(UploadDocumentResponse uploadDocumentResponse) {
                        if (view != null) {
                            view.showLegalDocumentResult(uploadDocumentResponse);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void refresh() {
        disposables.d();
        this.view = null;
        this.api = null;
    }

}
