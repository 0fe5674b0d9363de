/*
 * Panel callbacks for the files screen; onRequestStarted, onFailure, showMessage and showStatus
 * come through ViewContract.ViewListener.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.files;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.PartnerFile;

import java.util.List;

public interface PartnerFilesView extends ViewContract.ViewListener {
    void showNoInternet();

    void showFiles(List<PartnerFile> partnerFiles);
}
