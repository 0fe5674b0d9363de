package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.documents;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

import okhttp3.MultipartBody;

/**
 * Requests for one provider document. accessToken, centerId and documentType are passed to the
 * api unchanged, and uploads add the image.
 */
public interface DocumentsPresenter extends Detachable {

    void deleteServiceDocument(String accessToken, int centerId, int documentType);
    void uploadEducationDocument(String accessToken, int centerId, int documentType, MultipartBody.Part image);
    void uploadServiceDocument(String accessToken, int centerId, int documentType, MultipartBody.Part image);
    void deleteEducationDocument(String accessToken, int centerId, int documentType);

}
