package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.documents;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

import okhttp3.MultipartBody;

/**
 * Requests for one provider document. lng, documentId and fileType are passed to the api
 * unchanged, and uploads add the image.
 */
public interface DocumentsPresenter extends Refreshable {

    void loadDocumentImage(String lng, int documentId, int fileType);
    void uploadIdentityCard(String lng, int documentId, int fileType, MultipartBody.Part image);
    void uploadContract(String lng, int documentId, int fileType, MultipartBody.Part image);
    void deleteDocument(String lng, int documentId, int fileType);

}
