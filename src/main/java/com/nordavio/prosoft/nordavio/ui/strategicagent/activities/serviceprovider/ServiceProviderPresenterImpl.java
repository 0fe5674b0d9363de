/*
 * Carries out the service provider screen's network requests through ApiService and reports each
 * outcome to a ServiceProviderView. Every method follows one pattern: it builds an RxJava Single
 * from the api, runs it on AppUtils.ioScheduler, delivers on AppUtils.mainScheduler, and turns
 * success into a typed view callback and any error into the could_not_connect_to_server message.
 * The four update methods send the same multipart request and differ only in which api method they
 * call. detach ends the presenter's life by cancelling outstanding requests and dropping view and
 * api, so no request method may be called after it.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.serviceprovider;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.ServiceProvider;
import com.nordavio.prosoft.nordavio.model.ServiceProvidersResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.UploadDocumentResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Runs each ApiService request and passes the outcome to the view. Every handle received in d is
 * given to disposables, and refresh calls disposables.dispose() before it drops view and api. The result
 * and error callbacks check view for null because a response can arrive after refresh has cleared
 * it.
 */
public class ServiceProviderPresenterImpl implements ServiceProviderPresenter {

    /**
     * Once detach has disposed this container it is spent. RxJava disposes any Disposable added to
     * it later straight away instead of keeping it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ServiceProviderView view;
    private ApiService api;

    /**
     * The presenter holds view until detach, so its owner has to call detach to let the view be
     * released.
     */
    public ServiceProviderPresenterImpl(ServiceProviderView view, ApiService api) {
        this.view = view;
        this.api = api;
    }
    /**
     * This is the education variant of the shared update request, sent through
     * updateServiceProvider.
     */
    @Override
    public void updateEducationProvider(String token, MultipartBody.Part documentInfo, int serviceProviderId, ServiceProvider serviceProvider) {
        // The id travels as its decimal text in a text/plain body, so 42 becomes the body "42".
        // The update api methods take it as a RequestBody rather than an int.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(serviceProviderId));
        // Arguments go in the order token, document part, id body, ServiceProvider. onSuccess and
        // onError are delivered on the main scheduler, while onSubscribe runs during subscribe on
        // the calling thread.
        api.updateServiceProvider(token, documentInfo,requestBody,serviceProvider)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // The start signal fires as soon as the request is subscribed, before any
                        // reply. On success no onFailure follows, so showUpdatedServiceProvider is
                        // then the only closing callback.
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(SuccessResponse response) {
                        // The SuccessResponse is passed on unchecked, whatever its body says.
                        if (view != null)
                            view.showUpdatedServiceProvider(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is only printed. The view gets the same generic message
                        // whatever the cause.
                        e.printStackTrace();
                        if (view != null) {
                            // showStatus receives a string resource id, not text. onFailure comes
                            // after the message.
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }
                });
    }

    @Override
    public void loadServiceProviders(String token, boolean recent) {

        // recent is passed to the api unchanged. Unlike the upload methods, this method
        // never calls onRequestStarted or onFailure, so the view's progress state is left alone. An error
        // only shows the could_not_connect_to_server message.
        api.getAllServiceProviders(token,recent)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<ServiceProvidersResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ServiceProvidersResponse response) {
                        if (view != null)
                            view.showServiceProviders(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void uploadLegalDocument(String token, int serviceProviderId, int documentType, MultipartBody.Part documentInfo) {

        // serviceProviderId and documentType go to addAgentDocuments in that order, followed by the
        // document.
        api.addAgentDocuments(token, serviceProviderId, documentType, documentInfo)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<UploadDocumentResponse>() {
                    // No onRequestStarted is sent here, unlike the update and delete-provider
                    // methods, so this presenter starts no progress state for an upload.
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(UploadDocumentResponse uploadDocumentResponse) {
                        if (view != null) {
                            view.onDocumentUploaded(uploadDocumentResponse);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            // On error, onFailure runs before the message, the reverse of the
                            // update methods.
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void deleteServiceProvider(String token, int serviceProviderId) {
        // The id goes to the api as an int, without the text body that the update methods build.
        api.deleteServiceProvider(token,serviceProviderId)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // This uses the same start signal as the update methods. The view then
                        // gets either onServiceProviderDeleted, or the message followed by
                        // onFailure.
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(SuccessResponse serviceProvider) {
                        if (view != null)
                            view.onServiceProviderDeleted(serviceProvider);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }
                });
    }

    @Override
    public void updateHotelProvider(String token, MultipartBody.Part documentInfo, int serviceProviderId, ServiceProvider serviceProvider) {
        // The request has the same shape as updateEducationProvider, with the id as
        // text/plain. Only the api method differs, and the reply goes to
        // showUpdatedServiceProvider.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(serviceProviderId));
        api.updateHotelServiceProvider(token, documentInfo,requestBody,serviceProvider)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(SuccessResponse response) {
                        if (view != null)
                            view.showUpdatedServiceProvider(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }
                });
    }

    @Override
    public void updateRestaurantProvider(String token, MultipartBody.Part documentInfo, int serviceProviderId, ServiceProvider serviceProvider) {
        // This is the restaurant variant of the same request, sent through
        // updateRestaurantServiceProvider.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(serviceProviderId));
        api.updateRestaurantServiceProvider(token, documentInfo,requestBody,serviceProvider)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(SuccessResponse response) {
                        if (view != null)
                            view.showUpdatedServiceProvider(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }
                });
    }

    @Override
    public void updateTeahouseProvider(String token, MultipartBody.Part documentInfo, int serviceProviderId, ServiceProvider serviceProvider) {
        // This is the teahouse variant, sent through updateTeahouseServiceProvider.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(serviceProviderId));
        api.updateTeahouseServiceProvider(token, documentInfo,requestBody,serviceProvider)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(SuccessResponse response) {
                        if (view != null)
                            view.showUpdatedServiceProvider(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }
                });
    }

    @Override
    public void deleteLegalDocument(String token, int serviceProviderId, int documentType) {

        // The id and the type are passed in the order serviceProviderId, then documentType. The
        // result goes to onDocumentDeleted.
        api.deleteAgentDocuments(token, serviceProviderId, documentType)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<UploadDocumentResponse>() {
                    // No start signal is sent, as in uploadLegalDocument.
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(UploadDocumentResponse uploadDocumentResponse) {
                        if (view != null) {
                            view.onDocumentDeleted(uploadDocumentResponse);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error order matches uploadLegalDocument: onFailure first, then the
                        // message.
                        e.printStackTrace();
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    /**
     * Disposing first cancels outstanding requests, so their callbacks normally never run, and the
     * view null checks cover any that are already delivering. With api cleared, any later request
     * method would throw a NullPointerException, so detach has to be the last call.
     */
    @Override
    public void detach() {
        disposables.dispose();
        this.view = null;
        this.api = null;
    }

}
