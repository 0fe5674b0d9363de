package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.documents;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.UploadDocumentResponse;

/**
 * onDocumentDeleted receives both kinds of delete response. onDocumentUploaded receives both
 * kinds of upload response.
 */
public interface DocumentsView extends ViewContract.ViewListener {

    void onDocumentDeleted(UploadDocumentResponse document);
    void onDocumentUploaded(UploadDocumentResponse document);

}
