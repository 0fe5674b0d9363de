package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.documents;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.UploadDocumentResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import g.e.t;
import g.e.w.a;
import g.e.w.b;

import j.b0;

/**
 * Sends document load, upload and delete requests through ApiService and reports each outcome to
 * DocumentsView. After refresh() the presenter cannot be reused.
 */
public class DocumentsPresenterImpl implements DocumentsPresenter{

    private DocumentsView view;
    private ApiService api;
    private a disposables = new a();

    /**
     * Package-private, so only this package creates it. view and api must stay non-null until
     * refresh().
     */
    DocumentsPresenterImpl(DocumentsView view,ApiService api){
        this.view = view;
        this.api = api;
    }

    @Override
    public void loadDocumentImage(String lng, int documentId, int fileType) {
        api.deleteServiceDocuments(lng,documentId,fileType)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<UploadDocumentResponse>() {
                    @Override
                    public void a(Throwable e) {
                        // Every failure, whatever its cause, gets the same
                        // could_not_connect_to_server message.
                        e.printStackTrace();
                        if (view!=null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void c(UploadDocumentResponse document) {
                        // The null check drops a result that arrives after refresh() has cleared
                        // view.
                        if (view!=null){
                            view.showDocument(document);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void d(b d) {
                        disposables.c(d);
                        view.onSuccess();
                    }
                });
    }

    @Override
    public void uploadIdentityCard(String lng, int documentId, int fileType, b0.c_2 image) {
        // Identity cards go through addAgentDocuments, while contracts go through
        // addServiceDocuments. Both report through onDocumentUploaded.
        api.addAgentDocuments(lng,documentId,fileType,image)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<UploadDocumentResponse>() {
                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        if (view!=null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void c(UploadDocumentResponse document) {
                        if (view!=null){
                            view.onDocumentUploaded(document);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void d(b d) {
                        disposables.c(d);
                        view.onSuccess();
                    }
                });
    }

    @Override
    public void uploadContract(String lng, int documentId, int fileType, b0.c_2 image) {
        api.addServiceDocuments(lng,documentId,fileType,image)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<UploadDocumentResponse>() {
                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        if (view!=null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void c(UploadDocumentResponse document) {
                        if (view!=null){
                            view.onDocumentUploaded(document);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void d(b d) {
                        disposables.c(d);
                        view.onSuccess();
                    }
                });
    }

    @Override
    public void deleteDocument(String lng, int documentId, int fileType) {
        // Deletion calls deleteAgentDocuments and reports the returned document through
        // showDocument, the same way loadDocumentImage does.
        api.deleteAgentDocuments(lng,documentId,fileType)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<UploadDocumentResponse>() {
                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        if (view!=null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void c(UploadDocumentResponse document) {
                        if (view!=null){
                            view.showDocument(document);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void d(b d) {
                        disposables.c(d);
                        view.onSuccess();
                    }
                });
    }

    /**
     * Ends this presenter. view and api become null, so any later load, upload or delete call
     * throws NullPointerException at api.
     */
    @Override
    public void refresh() {
        disposables.d();
        view = null;
        api = null;
    }
}
