/*
 * Runs four document requests, upload and delete for service documents and for education
 * documents, each as an RxJava Single from ApiService, with the network work on
 * AppUtils.ioScheduler and the callbacks on AppUtils.mainScheduler. Each request's Disposable
 * joins one shared CompositeDisposable as soon as it subscribes. detach() disposes that composite
 * and clears view and api. The view gets onRequestStarted at subscribe, then onDocumentDeleted or
 * onDocumentUploaded on success, or showStatus with a connection message on error, and onFailure
 * on both outcomes.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.documents;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.UploadDocumentResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

/**
 * Sends document upload and delete requests through ApiService and reports each outcome to
 * DocumentsView. After detach() the presenter cannot be reused.
 */
public class DocumentsPresenterImpl implements DocumentsPresenter{

    /**
     * Receives every callback. It is null after detach(), which is why the result callbacks check
     * it before use.
     */
    private DocumentsView view;
    /**
     * Builds the four Single requests. It is null after detach(), so no new request can be built.
     */
    private ApiService api;
    /**
     * Holds the Disposable of every request started here, so one dispose() in detach() cancels all
     * that are still running. A disposed CompositeDisposable stays disposed and disposes anything
     * added to it later.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-private, so only this package creates it. view and api must stay non-null until
     * detach().
     */
    DocumentsPresenterImpl(DocumentsView view,ApiService api){
        this.view = view;
        this.api = api;
    }

    @Override
    public void deleteServiceDocument(String accessToken, int centerId, int documentType) {
        // subscribeOn moves the network call onto the io scheduler, and observeOn brings the
        // result back to the main scheduler, so every view method below runs on that thread.
        api.deleteServiceDocuments(accessToken,centerId,documentType)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<UploadDocumentResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any Throwable ends the same way, whether it is an HTTP error or a lost
                        // connection: the stack trace is printed and could_not_connect_to_server
                        // is shown.
                        e.printStackTrace();
                        if (view!=null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(UploadDocumentResponse document) {
                        // The null check drops a result that arrives after detach() has cleared
                        // view.
                        if (view!=null){
                            view.onDocumentDeleted(document);
                            // onFailure is called here on success as well as in onError, so it
                            // runs once for every result that reaches a non-null view.
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the calling thread when subscribe() is called,
                        // before the request is sent, so the Disposable is registered before any
                        // result can arrive. view is not null-checked here, because a call after
                        // detach() has already failed at api.
                        disposables.add(d);
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void uploadEducationDocument(String accessToken, int centerId, int documentType, MultipartBody.Part image) {
        // Education centre documents go through addAgentDocuments, while service documents go
        // through addServiceDocuments. Both report through onDocumentUploaded.
        api.addAgentDocuments(accessToken,centerId,documentType,image)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<UploadDocumentResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view!=null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(UploadDocumentResponse document) {
                        if (view!=null){
                            view.onDocumentUploaded(document);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void uploadServiceDocument(String accessToken, int centerId, int documentType, MultipartBody.Part image) {
        // This is the same flow as uploadEducationDocument. Only the endpoint differs, and the
        // response reaches the same onDocumentUploaded.
        api.addServiceDocuments(accessToken,centerId,documentType,image)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<UploadDocumentResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view!=null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(UploadDocumentResponse document) {
                        if (view!=null){
                            view.onDocumentUploaded(document);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void deleteEducationDocument(String accessToken, int centerId, int documentType) {
        // Deletion calls deleteAgentDocuments and reports the returned document through
        // onDocumentDeleted, the same way deleteServiceDocument does.
        api.deleteAgentDocuments(accessToken,centerId,documentType)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<UploadDocumentResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view!=null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(UploadDocumentResponse document) {
                        if (view!=null){
                            view.onDocumentDeleted(document);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }
                });
    }

    /**
     * Ends this presenter. view and api become null, so any later upload or delete call
     * throws NullPointerException at api.
     */
    @Override
    public void detach() {
        // Disposing first cancels the requests still held. The null checks on view in the result
        // callbacks cover any callback that still runs after view is cleared.
        disposables.dispose();
        view = null;
        api = null;
    }
}
