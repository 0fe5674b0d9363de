/*
 * Callbacks through which the presenter delivers the replies to the details step and to each
 * document upload or deletion.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.upgradeinformations;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.UploadDocumentResponse;

public interface UpgradeInformationView extends ViewContract.ViewListener {
    void onUpgradeSent(SuccessResponse response);
    void onDocumentAdded(UploadDocumentResponse response);
    void onDocumentDeleted(UploadDocumentResponse response);
}
